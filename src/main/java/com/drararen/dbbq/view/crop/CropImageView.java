/*
 * Displays a bitmap scaled to fit and keeps a crop box in bitmap pixel coordinates. Each draw maps
 * the box into view coordinates through the image matrix plus padding, dims everything outside it
 * with an even-odd path, and outlines it. Drags are turned back into bitmap-pixel movement through
 * the inverse of that matrix and clamped so the box never leaves the bitmap.
 * setImageBitmap(Bitmap, boolean) must be called first; until then drawing adds nothing and
 * touches are not consumed.
 */
package com.drararen.dbbq.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows the whole image with the crop box over it: the outside is dimmed and the box outlined.
 * The box keeps its size and can be dragged within the image.
 */
public class CropImageView extends ImageView {

    private final Paint mDimPaint = new Paint();
    private final Paint mOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mDimPath = new Path();
    private final Matrix mMatrix = new Matrix();
    private final Matrix mInverse = new Matrix();
    /**
     * Recomputed from mBox by mapToScreen before every draw and drag, so it never has to be kept
     * in sync anywhere else.
     */
    private final RectF mBoxOnScreen = new RectF();
    // The box in bitmap pixels.
    private final RectF mBox = new RectF();
    private Bitmap mBitmap;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mDimPaint.setColor(0x99000000);
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setColor(0xFFFFFFFF);
        mOutlinePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /** Shows the bitmap with the largest centred box, square or the whole image. */
    public void setImageBitmap(Bitmap bitmap, boolean square) {
        mBitmap = bitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (square) {
            int side = Math.min(w, h);
            // Example: a 400x300 bitmap with square set gives side 300 and a box of (50, 0, 350,
            // 300).
            mBox.set((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
        } else {
            mBox.set(0, 0, w, h);
        }
        setImageBitmap(bitmap);
    }

    /** The box in bitmap pixels. */
    public Rect getCropRect() {
        Rect rect = new Rect();
        mBox.round(rect);
        // Clipped to the bitmap bounds so that Bitmap.createBitmap gets a rect within range.
        rect.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        return rect;
    }

    private void mapToScreen() {
        mMatrix.set(getImageMatrix());
        // The image matrix works in content coordinates, which begin inside the padding, so the
        // padding is added to reach view coordinates.
        mMatrix.postTranslate(getPaddingLeft(), getPaddingTop());
        mMatrix.mapRect(mBoxOnScreen, mBox);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        mapToScreen();
        mDimPath.reset();
        // The even-odd fill leaves the inner box rectangle unpainted, so only the area around the
        // box is dimmed.
        mDimPath.setFillType(Path.FillType.EVEN_ODD);
        mDimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mDimPath.addRect(mBoxOnScreen, Path.Direction.CW);
        canvas.drawPath(mDimPath, mDimPaint);
        canvas.drawRect(mBoxOnScreen, mOutlinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mapToScreen();
                // The inverse turns a finger movement in view pixels into bitmap pixels; with
                // FIT_CENTER this amounts to dividing by the scale.
                mMatrix.invert(mInverse);
                float[] move = {event.getX() - mLastX, event.getY() - mLastY};
                // mapVectors ignores translation, so only the scale affects the movement.
                mInverse.mapVectors(move);
                mLastX = event.getX();
                mLastY = event.getY();
                // Clamps the step so the box stays within the bitmap. For example, with left at 10
                // a move of -25 gives dx -10, stopping at the edge.
                float dx = Math.max(-mBox.left, Math.min(mBitmap.getWidth() - mBox.right, move[0]));
                float dy = Math.max(-mBox.top, Math.min(mBitmap.getHeight() - mBox.bottom, move[1]));
                mBox.offset(dx, dy);
                invalidate();
                return true;
            default:
                // UP, CANCEL and other actions are consumed; the next DOWN resets the last
                // position.
                return true;
        }
    }
}
