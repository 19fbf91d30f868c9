/*
 * Forwards each ValueAnimator frame to DailySignDialog.updateSpinAngle for the given sign-in cell,
 * and ignores frames for any type other than 3.
 */
package com.bririro.onechat.ui.match

import android.animation.ValueAnimator
import com.bririro.onechat.databinding.ItemDailySignBinding
import com.bririro.onechat.ui.sign.DailySignDialog

/** Turns a daily sign-in cell's glow; [type] 3 is the sign-in spin. */
class RotateUpdateListener(private val item: ItemDailySignBinding, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (type == 3) DailySignDialog.updateSpinAngle(item, animation)
    }
}
