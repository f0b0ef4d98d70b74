package com.drararen.dbbq.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text drawn medium bold, between regular and bold.
 */
class MediumBoldTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        // Medium bold: the glyphs are outlined by a 1.0 px stroke as well as filled.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 1.0f
        super.onDraw(canvas)
    }
}
