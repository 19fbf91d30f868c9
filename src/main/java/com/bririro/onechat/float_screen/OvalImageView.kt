/*
 * Clips the drawn image to the ellipse inscribed in the view's bounds, rebuilding one reused Path
 * on every draw so it follows size changes; a square view gives a circle.
 */
package com.bririro.onechat.float_screen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image clipped to the oval of its bounds. */
class OvalImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.addOval(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
