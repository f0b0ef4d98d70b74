package com.drararen.dbbq.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text drawn medium bold, with a 0.3 px outline.
 */
class MediumBold03TextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        // Medium bold: the glyphs are outlined by a 0.3 px stroke as well as filled.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 0.3f
        super.onDraw(canvas)
    }
}
