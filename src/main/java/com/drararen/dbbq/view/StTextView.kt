package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.drararen.dbbq.util.FontHelper

/**
 * Text in the shitoujiandaobu font (the font the app gives the day's thoughts and notes).
 */
class StTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        FontHelper.applyFont(this, "fonts/shitoujiandaobu.ttf", true)
    }
}
