package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet
import java.util.Locale

/**
 * Wheel of hours or minutes, shown with two digits (RemindTimePickerView); the listener hears the value picked.
 */
class HmPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IntWheelPicker(context, attrs, defStyleAttr) {
    override fun format(item: Int): String = String.format(Locale.US, "%02d", item)
}
