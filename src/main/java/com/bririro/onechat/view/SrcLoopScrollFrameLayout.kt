/*
 * Takes the frame's background drawable and clears it so the view doesn't paint it the usual way.
 * It then draws the drawable itself twice, one copy above the other, shifted up by an offset that
 * grows by one on every frame.
 */
package com.bririro.onechat.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame whose background image scrolls up in an endless loop, one pixel every 16 ms. */
class SrcLoopScrollFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Read during construction, so only a background from attributes scrolls; one set later is
     * drawn normally.
     */
    private val src = background.also { background = null }
    private var offset = 0

    init {
        // Without a source, onDraw never runs, so no frames are scheduled.
        setWillNotDraw(src == null)
    }

    override fun onDraw(canvas: Canvas) {
        val d = src ?: return
        d.setBounds(0, 0, width, height)
        canvas.save()
        canvas.translate(0f, -offset.toFloat())
        d.draw(canvas)
        // The second copy sits one height below the first and fills the strip the first leaves
        // empty. At offset 100 with a height of 800, rows 700 to 799 show the top of the second
        // copy.
        canvas.translate(0f, height.toFloat())
        d.draw(canvas)
        canvas.restore()
        // Wrapping at the height makes the loop seamless. coerceAtLeast(1) avoids a modulo by zero
        // before layout.
        offset = (offset + 1) % height.coerceAtLeast(1)
        // Asks for the next frame about 60 times a second for as long as the view is drawn.
        postInvalidateDelayed(16)
    }
}
