package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet
import java.util.Locale

/**
 * Wheel of daily reset hours, shown as "HH:00" (ResetTimePickerView); the listener hears the hour picked.
 */
class ResetTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IntWheelPicker(context, attrs, defStyleAttr) {
    override fun format(item: Int): String = String.format(Locale.US, "%02d:00", item)
}
