/*
 * Fills a centred popup from one award and an expiry time. Its button closes the popup, then sends
 * action_match through LocalBroadcastManager, which reaches only receivers registered in this
 * app's process. The popup holds no other state.
 */
package com.bririro.onechat.view

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bririro.onechat.R
import com.bririro.onechat.databinding.DialogMatchCardGetSuccessBinding
import com.bririro.onechat.model.MatchCardGetInfo
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.valralix.base.utils.click
import com.valralix.base.utils.format
import popup.PopupBuilder
import java.util.Date

/** Free match cards received; Match starts a match (local broadcast action_match). */
class MatchCardGetSuccessDialog(
    context: Context,
    private val award: MatchCardGetInfo.Extra.ReceivedAward,
    private val cardExpireTime: Long
) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_match_card_get_success

    override fun onCreate() {
        super.onCreate()
        val vb = DialogMatchCardGetSuccessBinding.bind(popupImplView)
        // Shows goodsNum after a multiplication sign: goodsNum 3 reads ×3.
        vb.tvMatchCardGetCount.text = "×${award.goodsNum}"
        vb.tvInfo.text = "Free match card"
        // Date(long) reads cardExpireTime as epoch milliseconds, so the value has to be in
        // milliseconds.
        vb.tvExpireTime.text = "Expires ${Date(cardExpireTime).format("yyyy-MM-dd HH:mm")}"
        vb.btnMatch.click {
            // Dismissal starts before the broadcast, so the popup is already closing when a
            // receiver acts.
            dismiss()
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action_match"))
        }
    }

    companion object {
        /**
         * Gets default settings from a new PopupBuilder's popupInfo and returns the shown popup so
         * the caller can close it.
         */
        fun show(context: Context, award: MatchCardGetInfo.Extra.ReceivedAward, cardExpireTime: Long): BasePopupView =
            MatchCardGetSuccessDialog(context, award, cardExpireTime).apply { popupInfo = PopupBuilder(context).popupInfo }.show()
    }
}
