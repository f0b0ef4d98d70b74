package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.drararen.dbbq.util.FontHelper

/**
 * A date in the HYZhuZiMuTouRenW font (the font the app gives the task list's date).
 */
class MfTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        FontHelper.applyFont(this, "fonts/HYZhuZiMuTouRenW.ttf", true)
    }
}
