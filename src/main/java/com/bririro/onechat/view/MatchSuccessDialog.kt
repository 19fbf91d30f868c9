/*
 * A centred popup that back and outside taps can't close. It dismisses itself when a 3 s animator
 * has taken a progress bar from 0 to 100, then runs the callback. The animator belongs to the
 * popup: its listeners are added in onCreate, and dismissal removes them and stops it.
 */
package com.bririro.onechat.view

import android.animation.ValueAnimator
import android.content.Context
import androidx.core.animation.doOnEnd
import com.bririro.onechat.R
import com.bririro.onechat.databinding.DialogMatchSuccessBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.valralix.base.ktx.loadImage
import popup.PopupBuilder

/** "It's a match": the other user's head and name while the ring fills for 3 s, then [callback]. */
class MatchSuccessDialog(context: Context, private val headImg: String?, private val nickName: String?, private val callback: () -> Unit) :
    CenterPopupView(context) {
    /**
     * ValueAnimator's default interpolator eases in and out, so the bar fills slowly at both ends
     * rather than at a steady rate.
     */
    private val animator = ValueAnimator.ofInt(0, 100).setDuration(3000)

    override fun getImplLayoutId() = R.layout.dialog_match_success

    override fun onCreate() {
        super.onCreate()
        val vb = DialogMatchSuccessBinding.bind(popupImplView)
        vb.ivHead.loadImage(context, headImg)
        vb.tvNickName.text = nickName
        // Values run from 0 to 100, so the bar fills completely only if its max is 100.
        animator.addUpdateListener { vb.progress.progress = it.animatedValue as Int }
        // The popup is dismissed before the callback runs, so the callback starts with the popup
        // already closing.
        animator.doOnEnd {
            dismiss()
            callback()
        }
        animator.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Listeners come off before cancel because cancel also ends the animator and would fire
        // doOnEnd. Without this, an early dismissal would still run the callback.
        animator.removeAllListeners()
        animator.cancel()
    }

    companion object {
        fun show(
            context: Context, linkAppId: String?, linkUserId: String?, cname: String?, headImg: String?,
            nickName: String?, linkType: Int?, callback: () -> Unit
        ): BasePopupView = MatchSuccessDialog(context, headImg, nickName, callback).apply {
            // Back and outside taps are off, so the popup closes only when the animator ends or
            // when whoever holds the returned popup dismisses it.
            popupInfo = PopupBuilder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).popupInfo
        }.show()
    }
}
