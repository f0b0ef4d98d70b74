/*
 * Draws a progress pie from two values, the progress and the pie colour. Each setter stores its
 * value and calls invalidate. onDraw works out the circle's bounds again from the current size and
 * padding every time, so the pie follows any resize.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A pie that fills clockwise from twelve o'clock: progress 0..100 of a full circle in the pie
 * colour, over a pale disc of the same colour.
 */
class PieProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mProgress = 0
    private var mPieColor = Color.GRAY
    private val mPiePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val mBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val mRect = RectF()

    fun setProgress(progress: Int) {
        mProgress = progress
        invalidate()
    }

    fun setPieColor(color: Int) {
        mPieColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        // The pie is the largest circle that fits in the padded area; for example, a 100 x 60 px
        // content area gives r = 30, centred in that area.
        val r = Math.min(w, h) / 2
        val cx = paddingLeft + w / 2
        val cy = paddingTop + h / 2
        mRect.set(cx - r, cy - r, cx + r, cy + r)
        // The background keeps the pie colour's red, green and blue but uses its own alpha of
        // 0x33, whatever alpha the pie colour has.
        mBgPaint.color = Color.argb(0x33, Color.red(mPieColor), Color.green(mPieColor), Color.blue(mPieColor))
        canvas.drawOval(mRect, mBgPaint)
        mPiePaint.color = mPieColor
        // The start angle of -90 is twelve o'clock, and each unit of progress sweeps 3.6 degrees,
        // so 25 gives 90 degrees. Passing true for the centre draws a wedge rather than a bare
        // arc.
        canvas.drawArc(mRect, -90f, 360f * mProgress / 100f, true, mPiePaint)
    }
}
