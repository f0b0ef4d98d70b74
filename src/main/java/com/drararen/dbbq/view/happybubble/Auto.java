package com.drararen.dbbq.view.happybubble;

/**
 * How a BubbleDialog picks its side of the clicked view by itself.
 */
public enum Auto {
    /** Below the clicked view when the bubble fits there, otherwise above it. */
    UP_AND_DOWN
}
