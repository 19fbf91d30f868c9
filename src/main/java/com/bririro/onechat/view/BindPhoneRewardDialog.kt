/*
 * Shows a centred one-button dialog that neither the back key nor an outside tap can close.
 * Tapping its button runs the caller's callback and then dismisses the dialog. show() prepares
 * those options, stores the callback and displays the view.
 */
package com.bririro.onechat.view

import android.content.Context
import com.valralix.base.utils.click
import com.lxj.xpopup.core.CenterPopupView
import com.bririro.onechat.R
import com.bririro.onechat.databinding.DialogBindPhoneRewardBinding
import popup.PopupBuilder

class BindPhoneRewardDialog(context: Context) : CenterPopupView(context) {
    private lateinit var vb: DialogBindPhoneRewardBinding
    private var onGetClick: () -> Unit = {}
    override fun getImplLayoutId() = R.layout.dialog_bind_phone_reward
    override fun onCreate() {
        // Binding happens in onCreate because popupImplView holds the inflated layout only once
        // the popup has created it.
        vb = DialogBindPhoneRewardBinding.bind(popupImplView)
        vb.btnGotIt.click {
            onGetClick()
            dismiss()
        }
    }

    companion object {
        fun show(context: Context, onGetClick: () -> Unit) {
            val builder = PopupBuilder(context)
            builder.dismissOnBackPressed(false)
            builder.dismissOnTouchOutside(false)
            context.let {
                BindPhoneRewardDialog(it).apply {
                    this.onGetClick = onGetClick
                    // Settings made on builder take effect only through popupInfo, assigned before
                    // show().
                    popupInfo = builder.popupInfo
                    show()
                }
            }
        }
    }
}
