package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet

/**
 * Wheel of texts (DtNoticePickerView); the listener hears the index picked.
 */
class StrPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StrWheelPicker(context, attrs, defStyleAttr)
