/*
 * Paints nothing at all until setColor has given it a theme. After that, each draw fills the whole
 * canvas, ignoring padding, and rules the grid to the current width and height, so it needs no
 * size bookkeeping.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.drararen.dbbq.model.ThemeOption

/**
 * The background of a theme without a picture: filled with the theme's bgColor, and for a grid
 * theme ruled with lines of its lineColor, like squared paper.
 */
class ThemeBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mOption: ThemeOption? = null
    private val mLinePaint = Paint().apply {
        style = Paint.Style.STROKE
        // The stroke width is 1 dp converted to px, so the lines keep the same visible thickness
        // across densities.
        strokeWidth = dp(1f)
    }
    private val mGridSize = dp(20f)

    fun setColor(option: ThemeOption) {
        mOption = option
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val option = mOption ?: return
        canvas.drawColor(option.bgColor)
        if (option.isGrid) {
            mLinePaint.color = option.lineColor
            // The lines start one cell in from each edge, so none is drawn at 0 or on the far edge
            // itself; a width of 70 dp with 20 dp cells gives vertical lines at 20, 40 and 60 dp.
            var x = mGridSize
            while (x < width) {
                canvas.drawLine(x, 0f, x, height.toFloat(), mLinePaint)
                x += mGridSize
            }
            var y = mGridSize
            while (y < height) {
                canvas.drawLine(0f, y, width.toFloat(), y, mLinePaint)
                y += mGridSize
            }
        }
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
