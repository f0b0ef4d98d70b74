package com.drararen.dbbq.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.drararen.dbbq.util.FontHelper

/**
 * A screen title in the HYZhuZiMuTouRenW font, on one line that scrolls as a marquee while the
 * view is selected.
 */
class TitleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        FontHelper.applyFont(this, "fonts/HYZhuZiMuTouRenW.ttf", true)
        setSingleLine(true)
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
    }
}
