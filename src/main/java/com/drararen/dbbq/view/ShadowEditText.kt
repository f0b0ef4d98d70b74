/*
 * Sets the shadow once, in the init block, which runs after whichever constructor is used. The
 * values scale with density: on a 3x screen the blur radius is 6 px and the shadow drops 3 px.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit text whose text casts a soft shadow below it.
 */
class ShadowEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
        setShadowLayer(2 * dp, 0f, dp, Color.argb(0x40, 0, 0, 0))
    }
}
