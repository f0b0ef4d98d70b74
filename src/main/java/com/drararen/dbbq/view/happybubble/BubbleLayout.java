package com.drararen.dbbq.view.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * The bubble a BubbleDialog shows: a rounded box in the bubble colour holding the content view,
 * with an arrow on the side that faces the clicked view. A look width of 0 draws no arrow.
 */
public class BubbleLayout extends FrameLayout {

    /** The side of the bubble that carries the arrow. */
    enum Look {
        TOP, BOTTOM
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mArc = new RectF();
    private final Matrix mFlip = new Matrix();

    private Look mLook = Look.BOTTOM;
    private int mLookPosition = -1;
    private final int mLookLength;
    private int mLookWidth;
    private int mBubbleRadius;
    private int mBubbleColor = 0xFFFFFFFF;
    // Where the arrow meets the bubble.
    private int mArrowTopLeftRadius;
    private int mArrowTopRightRadius;
    // On either side of the arrow's tip.
    private int mArrowDownLeftRadius;
    private int mArrowDownRightRadius;

    public BubbleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        mLookLength = Util.dpToPx(context, 17f);
        mLookWidth = Util.dpToPx(context, 17f);
        mBubbleRadius = Util.dpToPx(context, 8f);
        mPaint.setStyle(Paint.Style.FILL);
        updatePadding();
    }

    public void setBubbleRadius(int bubbleRadius) {
        mBubbleRadius = bubbleRadius;
        invalidate();
    }

    public void setLookWidth(int lookWidth) {
        mLookWidth = lookWidth;
        invalidate();
    }

    public void setArrowTopLeftRadius(int radius) {
        mArrowTopLeftRadius = radius;
        invalidate();
    }

    public void setArrowTopRightRadius(int radius) {
        mArrowTopRightRadius = radius;
        invalidate();
    }

    public void setArrowDownLeftRadius(int radius) {
        mArrowDownLeftRadius = radius;
        invalidate();
    }

    public void setArrowDownRightRadius(int radius) {
        mArrowDownRightRadius = radius;
        invalidate();
    }

    public int getBubbleColor() {
        return mBubbleColor;
    }

    public void setBubbleColor(int bubbleColor) {
        mBubbleColor = bubbleColor;
        invalidate();
    }

    void setLook(Look look) {
        mLook = look;
        updatePadding();
    }

    /** The x of the arrow's tip, from the bubble's left edge; -1 centres it. */
    void setLookPosition(int lookPosition) {
        mLookPosition = lookPosition;
        invalidate();
    }

    private void updatePadding() {
        if (mLook == Look.TOP) {
            setPadding(0, mLookLength, 0, 0);
        } else {
            setPadding(0, 0, 0, mLookLength);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Built with the arrow at the bottom, then mirrored when it belongs on top.
        float hb = h - mLookLength;
        float r = Math.min(mBubbleRadius, Math.min(w, hb) / 2f);

        mPath.reset();
        mPath.moveTo(0, r);
        mArc.set(0, 0, 2 * r, 2 * r);
        mPath.arcTo(mArc, 180, 90);
        mPath.lineTo(w - r, 0);
        mArc.set(w - 2 * r, 0, w, 2 * r);
        mPath.arcTo(mArc, 270, 90);
        mPath.lineTo(w, hb - r);
        mArc.set(w - 2 * r, hb - 2 * r, w, hb);
        mPath.arcTo(mArc, 0, 90);
        if (mLookWidth > 0) {
            float half = mLookWidth / 2f;
            float cx = mLookPosition < 0 ? w / 2f : mLookPosition;
            float min = r + half;
            float max = w - r - half;
            cx = min > max ? w / 2f : Math.max(min, Math.min(max, cx));
            float tipY = h;
            float rightX = cx + half;
            float leftX = cx - half;
            float side = (float) Math.hypot(half, mLookLength);
            mPath.lineTo(rightX + mArrowTopRightRadius, hb);
            mPath.quadTo(rightX, hb, along(rightX, cx, mArrowTopRightRadius, side), along(hb, tipY, mArrowTopRightRadius, side));
            mPath.lineTo(along(cx, rightX, mArrowDownRightRadius, side), along(tipY, hb, mArrowDownRightRadius, side));
            mPath.quadTo(cx, tipY, along(cx, leftX, mArrowDownLeftRadius, side), along(tipY, hb, mArrowDownLeftRadius, side));
            mPath.lineTo(along(leftX, cx, mArrowTopLeftRadius, side), along(hb, tipY, mArrowTopLeftRadius, side));
            mPath.quadTo(leftX, hb, leftX - mArrowTopLeftRadius, hb);
        }
        mPath.lineTo(r, hb);
        mArc.set(0, hb - 2 * r, 2 * r, hb);
        mPath.arcTo(mArc, 90, 90);
        mPath.close();
        if (mLook == Look.TOP) {
            mFlip.setScale(1, -1, 0, h / 2f);
            mPath.transform(mFlip);
        }
        mPaint.setColor(mBubbleColor);
        canvas.drawPath(mPath, mPaint);
    }

    /** The coordinate reached going distance d from a towards b on a side of the given length. */
    private static float along(float a, float b, float d, float length) {
        return a + (b - a) * Math.min(d / length, 0.5f);
    }
}
