/*
 * Callback through which a colour picker reports a chosen colour, passing itself as pickerView.
 */
package com.drararen.dbbq.view.colorpicker.interfaces;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public interface OnColorPickedListener<T> {

    void onColorPicked(@Nullable T pickerView, @ColorInt int color);
}
