/*
 * Draws a call-answer button made of a pulsing outer ring, a fixed inner disc and a centred 32 dp
 * video icon. Colours and the disc inset come from the CallAnswerView styleable. An endless
 * animator updates borderCurrentWidth and invalidates, so each frame onDraw paints the ring at a
 * new radius. onSizeChanged stores the size used for all centring. Attaching and detaching restart
 * and cancel the animator.
 */
package com.bririro.onechat.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.valralix.base.utils.getDp
import com.bririro.onechat.R
import kotlin.math.min

class CallAnswerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bgColor: Int = 0
    private var borderColor: Int = 0
    /**
     * Replaced in init by the borderWidth attribute, which defaults to 100 px. It is the inner
     * disc's inset on each side.
     */
    private var borderWidth = 160
    private var borderCurrentWidth: Int = 160
    private var pulse: ValueAnimator? = null

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CallAnswerView,
            defStyleAttr,
            0
        )
        bgColor = array.getColor(R.styleable.CallAnswerView_bgColor, Color.RED)
        borderColor = array.getColor(R.styleable.CallAnswerView_borderColor, Color.GREEN)
        borderWidth =
            array.getDimensionPixelSize(R.styleable.CallAnswerView_borderWidth, 100)
        borderCurrentWidth = borderWidth
        array.recycle()
        // Pulse the outer ring: its inset shrinks from 160 to 0 every second while attached
        pulse = ValueAnimator.ofInt(100, 0).apply {
            duration = 1000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                // Example: an animated value of 50 gives 50 * 160 / 100 = 80, so on a 200 px view
                // the ring radius is (200 - 80) / 2 = 60.
                borderCurrentWidth = (it.animatedValue as Int) * 160 / 100
                invalidate()
            }
            // The pulse runs from construction, even before the view is attached.
            start()
        }
    }

    private var width: Int = 0
    private var height: Int = 0
    /**
     * Built on first draw, so it uses the colour init read from the attributes.
     */
    private val bgPaint by lazy {
        Paint().apply {
            color = bgColor
            isAntiAlias = true
        }
    }
    private val borderPaint by lazy {
        Paint().apply {
            color = borderColor
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The smaller axis bounds the radius so the ring fits a non-square view. At an inset of 0
        // it touches the nearer edges.
        canvas?.drawCircle(
            width / 2f,
            height / 2f,
            min((width - borderCurrentWidth) / 2.0f, (height - borderCurrentWidth) / 2f),
            borderPaint
        )
        // Painted over the ring's centre. Example: a 200 px view with borderWidth 40 gives a
        // radius of (200 - 80) / 2 = 60.
        canvas?.drawCircle(
            width / 2f,
            height / 2f,
            min((width - borderWidth * 2) / 2.0f, (height - borderWidth * 2) / 2f),
            bgPaint
        )

        // The icon is loaded and rasterised on every frame. The !! throws if the drawable cannot
        // be loaded.
        canvas?.drawBitmap(
            ContextCompat.getDrawable(context, R.drawable.ic_video_white)
                ?.toBitmap(getDp(32), getDp(32))!!,
            (width - getDp(32)) / 2f,
            (height - getDp(32)) / 2f,
            bgPaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.width = w
        this.height = h
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the pulse again after a detach cancelled it. The check avoids restarting a
        // running animation.
        if (pulse?.isStarted == false) pulse?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pulse?.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
