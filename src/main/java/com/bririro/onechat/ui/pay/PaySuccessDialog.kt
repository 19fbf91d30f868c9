/*
 * Shows a bottom-sheet confirmation after a payment that the back key and outside taps can't
 * close. On create it binds the layout and launches refreshAccountAfterPay in the popup's
 * lifecycle scope. The OK button runs the optional onConfirm, then dismisses.
 */
package com.bririro.onechat.ui.pay

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.valralix.base.utils.click
import com.lxj.xpopup.core.BottomPopupView
import com.bririro.onechat.R
import com.bririro.onechat.databinding.DialogPaySuccessBinding
import kotlinx.coroutines.launch
import popup.PopupBuilder

class PaySuccessDialog(context: Context) : BottomPopupView(context) {

    companion object {
        fun show(context: Context, onConfirm: (() -> Unit)? = null) {
            val builder = PopupBuilder(context)
            builder.dismissOnBackPressed(false)
            builder.dismissOnTouchOutside(false)
            builder.hasShadowBg(true)
            val dialog = PaySuccessDialog(context)
            // Stored before show so onCreate's click handler finds it. When it is null, OK only
            // dismisses.
            dialog.onConfirm = onConfirm
            dialog.popupInfo = builder.popupInfo
            dialog.show()
        }
    }

    private lateinit var vb: DialogPaySuccessBinding

    private var onConfirm: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_pay_success

    override fun onCreate() {
        vb = DialogPaySuccessBinding.bind(popupImplView)
        lifecycleScope.launch {
            refreshAccountAfterPay()
        }

        vb.btnOk.click {
            onConfirm?.invoke()
            dismiss()
        }
    }
}
