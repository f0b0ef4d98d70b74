package com.drararen.dbbq.view.easyphotos.models.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty view, as the puzzle layout names it: no puzzle screen is started.
 */
public class PuzzleView extends View {

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
