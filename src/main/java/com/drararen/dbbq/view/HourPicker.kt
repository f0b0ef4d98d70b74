package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet
import java.util.Locale

/**
 * Wheel of hours 0..23, shown with two digits (DtNoticePickerView); the listener hears the hour picked.
 */
class HourPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IntWheelPicker(context, attrs, defStyleAttr) {
    override fun format(item: Int): String = String.format(Locale.US, "%02d", item)
}
