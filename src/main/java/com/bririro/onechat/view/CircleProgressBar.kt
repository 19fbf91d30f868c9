/*
 * Draws circular progress: a grey full-circle track with a pink arc over it. The arc starts at the
 * top and sweeps clockwise in proportion to progress out of 100. Both shapes are sized to the
 * smaller side, anchored top-left.
 */
package com.bririro.onechat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.valralix.base.utils.getDp
import kotlin.math.min

class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }
    var size = 0
    val strokeSetWidth = getDp(3)
    /**
     * Created only in onSizeChanged, and onDraw uses it, so a size change must come before the
     * first draw.
     */
    private lateinit var rectF: RectF
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.parseColor("#FF4D67")
        strokeWidth = strokeSetWidth.toFloat()
    }
    private val bgPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = Color.parseColor("#BDBDBD")
        strokeWidth = strokeSetWidth.toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawCircle(
            size / 2f,
            size / 2f,
            size / 2.0f - strokeSetWidth / 2,
            bgPaint
        )
        // Example: a progress of 25 gives 25 * 360 / 100 = 90 degrees. A half-stroke inset keeps
        // the line inside the view.
        canvas?.drawArc(rectF, -90f, (progress) * 360 / 100f, false, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        size = min(w, h)
        rectF = RectF(
            0f + strokeSetWidth / 2,
            0f + strokeSetWidth / 2,
            size.toFloat() - strokeSetWidth / 2,
            size.toFloat() - strokeSetWidth / 2
        )
    }
}
