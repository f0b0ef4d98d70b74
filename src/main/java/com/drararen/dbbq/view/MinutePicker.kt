package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet
import java.util.Locale

/**
 * Wheel of minutes 0..59, shown with two digits (DtNoticePickerView); the listener hears the minute picked.
 */
class MinutePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IntWheelPicker(context, attrs, defStyleAttr) {
    override fun format(item: Int): String = String.format(Locale.US, "%02d", item)
}
