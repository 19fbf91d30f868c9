/*
 * Shows a centered popup reporting how many coins a charge added. The back key and outside taps
 * are turned off, so the continue button is the way out. On create it binds the layout, fills in
 * the coin label and launches refreshAccountAfterPay in the popup's lifecycle scope. The button
 * runs onContinue before dismissing.
 */
package com.bririro.onechat.ui.pay

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.valralix.base.utils.click
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.bririro.onechat.R
import com.bririro.onechat.databinding.DialogCoinChargeSuccessBinding
import kotlinx.coroutines.launch
import popup.PopupBuilder

@SuppressLint("ViewConstructor")
class CoinChargeSuccessDialog(
    context: Context,
    private val coinCount: Int,
    private val onContinue: () -> Unit
) : CenterPopupView(context) {

    companion object {
        fun show(context: Context, coinCount: Int, onContinue: () -> Unit) {
            val builder = PopupBuilder(context)
            builder.dismissOnBackPressed(false)
            builder.dismissOnTouchOutside(false)
            builder.hasShadowBg(true)
            val view: BasePopupView = CoinChargeSuccessDialog(context, coinCount, onContinue)
            view.popupInfo = builder.popupInfo
            view.show()
        }
    }

    private lateinit var vb: DialogCoinChargeSuccessBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_coin_charge_success

    override fun onCreate() {
        vb = DialogCoinChargeSuccessBinding.bind(popupImplView)
        // With coinCount 50 the label reads "+ 50".
        vb.tvCoinCount.text = "+ $coinCount"

        vb.btnContinue.click {
            onContinue.invoke()
            dismiss()
        }

        lifecycleScope.launch {
            refreshAccountAfterPay()
        }
    }
}
