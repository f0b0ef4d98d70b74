package com.drararen.dbbq.view.easyphotos.models.puzzle;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An empty view, as the puzzle item layout names it: no puzzle screen is started.
 */
public class SquarePuzzleView extends PuzzleView {

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
