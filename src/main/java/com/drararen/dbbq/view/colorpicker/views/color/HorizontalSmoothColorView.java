/*
 * Paints the view in one colour. On each setColor it runs a 250 ms animation that moves a boundary
 * from left to right, with the new colour to its left and the previous colour to its right.
 */
package com.drararen.dbbq.view.colorpicker.views.color;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fills itself with a colour; a new colour sweeps in from the left over the old one.
 */
public class HorizontalSmoothColorView extends View {

    private final Paint mOld = new Paint();
    private final Paint mNew = new Paint();
    private float mFraction = 1f;
    private ValueAnimator mAnimator;

    public HorizontalSmoothColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        if (mAnimator != null) {
            // A running sweep is cancelled so only one animator drives mFraction, and the new
            // sweep restarts from the left edge.
            mAnimator.cancel();
        }
        // The old colour is whatever was set last, even if the previous sweep had not finished.
        mOld.setColor(mNew.getColor());
        mNew.setColor(color);
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // mFraction starts at 1, so before any setColor the whole width is drawn with mNew's
        // default Paint colour, black.
        float edge = getWidth() * mFraction;
        canvas.drawRect(edge, 0, getWidth(), getHeight(), mOld);
        canvas.drawRect(0, 0, edge, getHeight(), mNew);
    }
}
