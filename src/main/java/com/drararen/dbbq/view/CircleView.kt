/*
 * Draws one anti-aliased filled circle centred in the area inside the padding. setCircleColor
 * changes the paint colour and redraws; the circle is white until then.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A colour swatch: a filled circle of the colour given to setCircleColor, as large as the view.
 */
class CircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    fun setCircleColor(color: Int) {
        mPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This is the content area inside the padding. The radius is half the smaller side, so a
        // 40 x 30 area gives a circle of radius 15 px at its centre.
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        canvas.drawCircle(paddingLeft + w / 2, paddingTop + h / 2, Math.min(w, h) / 2, mPaint)
    }
}
