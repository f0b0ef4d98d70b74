package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet

/**
 * Wheel of month names, January first (DatePickerView); the listener hears the index picked, as Calendar.MONTH counts.
 */
class MonthPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StrWheelPicker(context, attrs, defStyleAttr)
