/*
 * A centred popup that shows one received call-card award, with a button that closes it. Every way
 * of closing it goes through onDismiss, which hands control back to the caller's callback.
 */
package com.bririro.onechat.view

import android.content.Context
import com.bririro.onechat.R
import com.bririro.onechat.databinding.DialogLinkCardGetSuccessBinding
import com.bririro.onechat.model.MatchCardGetInfo
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.valralix.base.utils.click
import popup.PopupBuilder

/** A free call card received; [onDismiss] runs when it closes. */
class LinkCardGetSuccessDialog(
    context: Context,
    private val award: MatchCardGetInfo.Extra.ReceivedAward,
    private val onDismiss: () -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_link_card_get_success

    override fun onCreate() {
        super.onCreate()
        val vb = DialogLinkCardGetSuccessBinding.bind(popupImplView)
        // Shows goodsNum after a multiplication sign: goodsNum 2 reads ×2.
        vb.tvLinkCardGetCount.text = "×${award.goodsNum}"
        vb.tvInfo.text = "Free call card"
        // propertyUseTime is shown as minutes: 5 reads as a 5 min call.
        vb.tvDescription.text = "A video call of ${award.propertyUseTime} min for free"
        vb.btnGotIt.click { dismiss() }
    }

    /**
     * Runs for the button and for any other dismissal, with super first and then the caller.
     */
    override fun onDismiss() {
        super.onDismiss()
        // Without parentheses, the name onDismiss means the constructor property of function type,
        // not this method, so this calls the caller's lambda.
        onDismiss.invoke()
    }

    companion object {
        /**
         * Returns the shown popup so the caller can close it.
         */
        fun show(context: Context, award: MatchCardGetInfo.Extra.ReceivedAward, onDismiss: () -> Unit): BasePopupView =
            LinkCardGetSuccessDialog(context, award, onDismiss).apply { popupInfo = PopupBuilder(context).popupInfo }.show()
    }
}
