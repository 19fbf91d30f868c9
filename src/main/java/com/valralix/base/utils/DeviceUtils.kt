/*
 * Device helpers: a looping vibration that runs until cancelVibrate stops it, and a check for
 * whether the soft keyboard is showing.
 */
package com.valralix.base.utils

import android.app.Activity
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object DeviceUtils {
    private fun vibrator(context: Context) = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /** Rings like an incoming call until [cancelVibrate]. */
    fun vibrateWave(context: Context) {
        // Timings alternate off and on: no delay, an 800 ms buzz, then a 600 ms pause. Repeat
        // index 1 loops the buzz and the pause.
        vibrator(context).vibrate(VibrationEffect.createWaveform(longArrayOf(0, 800, 600), 1))
    }

    fun cancelVibrate(context: Context) {
        vibrator(context).cancel()
    }

    fun isKeyboardShow(context: Context?): Boolean {
        // Only an Activity has a window to inspect, so any other context, or null, reads as
        // hidden.
        val decor = (context as? Activity)?.window?.decorView ?: return false
        return ViewCompat.getRootWindowInsets(decor)?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }
}
