package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet

/**
 * Wheel of years (DatePickerView); the listener hears the year picked.
 */
class YearPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IntWheelPicker(context, attrs, defStyleAttr)
