package com.drararen.dbbq.view.colorpicker.views.picker;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import com.drararen.dbbq.view.colorpicker.interfaces.OnColorPickedListener;

/**
 * One page of the ColorPickerDialog. A subclass needs a (Context) constructor: the dialog makes
 * the pages from their classes.
 */
public abstract class PickerView extends LinearLayout {

    private OnColorPickedListener<PickerView> mListener;

    public PickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @ColorInt
    public abstract int getColor();

    /** Shows the colour, without telling the listener. */
    public abstract void setColor(@ColorInt int color);

    public void setAlphaEnabled(boolean alphaEnabled) {
    }

    public void setListener(OnColorPickedListener<PickerView> listener) {
        mListener = listener;
    }

    /** Tells the listener that the user changed the colour. */
    protected void onColorPicked() {
        if (mListener != null) {
            mListener.onColorPicked(this, getColor());
        }
    }
}
