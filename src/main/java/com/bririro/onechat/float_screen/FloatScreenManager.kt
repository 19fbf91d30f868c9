/*
 * Keeps a first-in, first-out queue of banners and shows one at a time by inflating a banner view
 * into the current activity's content view. A delayed callback on the main looper removes that
 * view after SHOW_MILLIS, clears showing and moves on to the next bean. While showing is set, new
 * batches only join the queue.
 */
package com.bririro.onechat.float_screen

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.valralix.base.ktx.loadImage
import com.bririro.onechat.base.YApp
import com.bririro.onechat.databinding.FloatingComScreenLayoutBinding

/** Shows floats (socket 2410) one after another at the top of the screen in front, each for [SHOW_MILLIS]. */
class FloatScreenManager private constructor() {
    private val queue = ArrayDeque<ComFloatBean>()
    private val handler = Handler(Looper.getMainLooper())
    private var showing: View? = null

    fun addComFloat2Queue(list: MutableList<ComFloatBean>) {
        queue.addAll(list)
        // Starts the chain only when nothing is on screen, so each banner keeps its full time.
        if (showing == null) showNext()
    }

    private fun showNext() {
        // With no current activity it returns before dequeuing, so the beans stay queued until the
        // next add.
        val activity = YApp.application.currentActivity ?: return
        val bean = queue.removeFirstOrNull() ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val vb = FloatingComScreenLayoutBinding.inflate(activity.layoutInflater, content, false)
        val info = bean.extraInfo
        vb.floatScreenAvatar.loadImage(context = activity, url = bean.triggerAvatar)
        vb.floatScreenSendName.text = info?.nickname ?: bean.title
        vb.floatScreenGetName.text = info?.barrageDesc ?: bean.desc
        vb.floatScreenGiftImg.loadImage(context = activity, url = info?.goodsUrl ?: bean.imageUrl)
        // A goodsNum of 3 shows "x3"; without extraInfo the text is null.
        vb.floatScreenGiftNum.text = info?.goodsNum?.let { "x$it" }
        vb.llGiftDescripition.isVisible = false
        vb.parentGame.isVisible = false
        content.addView(vb.root)
        showing = vb.root
        handler.postDelayed({
            // Removes the view from the content view captured when it was shown, then chains to
            // the next bean.
            content.removeView(vb.root)
            showing = null
            showNext()
        }, SHOW_MILLIS)
    }

    companion object {
        const val SHOW_MILLIS = 4000L
        private val instance = FloatScreenManager()

        fun getInstance() = instance
    }
}
