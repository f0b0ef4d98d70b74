/*
 * Draws a filled circle of the set colour in a square view. While the view is selected it adds a
 * stroked ring at 70% of the radius, coloured to contrast with the fill.
 */
package com.drararen.dbbq.view.colorpicker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A square view showing a colour as a circle, with a ring inside it while selected.
 */
public class SelectableCircleColorView extends View {

    private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRing = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SelectableCircleColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRing.setStyle(Paint.Style.STROKE);
        // The ring's stroke is 2 dp, turned into pixels by the screen density.
        mRing.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setColor(int color) {
        mFill.setColor(color);
        // Light colours get a dark ring, dark colours a white one.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        // Example: pure yellow gives (0.299*255 + 0.587*255)/255 = 0.886, above 0.7, so the ring
        // is black. Pure red gives 0.299, so the ring is white. Alpha is ignored.
        mRing.setColor(luminance > 0.7 ? Color.BLACK : Color.WHITE);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is forced to the measured width, so the view is always square whatever height the
        // parent offered.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float c = getWidth() / 2f;
        // The left padding alone sets the inset on every side, since the circle is centred at (c,
        // c).
        float radius = c - getPaddingLeft();
        canvas.drawCircle(c, c, radius, mFill);
        if (isSelected()) {
            canvas.drawCircle(c, c, radius * 0.7f, mRing);
        }
    }
}
