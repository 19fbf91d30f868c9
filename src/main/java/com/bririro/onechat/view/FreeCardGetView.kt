/*
 * A text view driven by one info object at a time: each call to setMatchCardGetInfo cancels the
 * running timer before deciding whether to count down, show tomorrow's count or hide. The timer is
 * the view's only state, and detaching from the window stops it.
 */
package com.bririro.onechat.view

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bririro.onechat.model.MatchCardGetInfo

/**
 * When the next free match card comes: counts down the info's countDown (ms from queryTime) and then
 * sends the local broadcast action_free_card_get; with none due today it tells tomorrow's cards.
 */
class FreeCardGetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var timer: CountDownTimer? = null

    fun setMatchCardGetInfo(info: MatchCardGetInfo.Extra) {
        timer?.cancel()
        // countDown was measured at queryTime, so the time elapsed since then is subtracted. A
        // countDown of 60000 queried 15 s ago leaves 45000 ms; a negative result is clamped to 0
        // below, and the timer then finishes without ticking.
        val left = info.countDown - (System.currentTimeMillis() - info.queryTime)
        // When both values are 0 the view hides, but the early return below still sets the
        // tomorrow text.
        isVisible = info.countDown > 0 || info.tomorrowRec > 0
        if (info.countDown <= 0) {
            text = "${info.tomorrowRec} free cards tomorrow"
            return
        }
        timer = object : CountDownTimer(left.coerceAtLeast(0), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 44001 ms shows 00:45, and 600000 ms shows 10:00.
                val s = (millisUntilFinished + 999) / 1000
                text = "Next free card %02d:%02d".format(s / 60, s % 60)
            }

            // Only the broadcast is sent here; the view keeps its last text until a new info is
            // set.
            override fun onFinish() {
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action_free_card_get"))
            }
        }.start()
    }

    /**
     * Cancelling here stops the timer from changing the text or broadcasting after the view has
     * left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
    }
}
