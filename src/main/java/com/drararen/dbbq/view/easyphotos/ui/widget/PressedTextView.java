package com.drararen.dbbq.view.easyphotos.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A plain TextView, as the album layouts name it.
 */
public class PressedTextView extends TextView {

    public PressedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
