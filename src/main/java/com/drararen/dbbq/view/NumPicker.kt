package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet

/**
 * Wheel of counts (CntPickerView); the listener hears the count picked.
 */
class NumPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IntWheelPicker(context, attrs, defStyleAttr)
