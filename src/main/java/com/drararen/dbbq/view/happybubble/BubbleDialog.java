package com.drararen.dbbq.view.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that shows its content in a BubbleLayout beside the clicked view: below it, or above
 * it when asked to choose and the bubble does not fit below. A touch outside or Back closes it.
 */
public class BubbleDialog extends Dialog {

    public enum Position {
        TOP, BOTTOM
    }

    private BubbleLayout mBubbleLayout;
    private View mContentView;
    private View mClickedView;
    private Position mPosition = Position.BOTTOM;
    private Auto mAuto;
    private int mOffsetX;
    private int mOffsetY;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Coordinates are the clicked view's coordinates on the screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        setCanceledOnTouchOutside(true);
        mBubbleLayout = new BubbleLayout(context);
    }

    public void setPosition(Position... positions) {
        mAuto = null;
        mPosition = positions[0];
    }

    public void autoPosition(Auto auto) {
        mAuto = auto;
    }

    /** Shows the screen behind undimmed. */
    public void setTransParentBackground() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setBubbleLayout(BubbleLayout bubbleLayout) {
        mBubbleLayout = bubbleLayout;
    }

    public void setBubbleContentView(View contentView) {
        mContentView = contentView;
    }

    public void setOffsetX(int offsetX) {
        mOffsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        mOffsetY = offsetY;
    }

    public BubbleDialog setClickedView(View view) {
        mClickedView = view;
        return this;
    }

    @Override
    public void show() {
        if (mContentView != null && mContentView.getParent() == null) {
            mBubbleLayout.addView(mContentView);
        }
        if (mBubbleLayout.getParent() == null) {
            setContentView(mBubbleLayout);
        }
        place();
        super.show();
    }

    private void place() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int screenW = dm.widthPixels;
        int screenH = dm.heightPixels;
        int[] location = new int[2];
        int viewW = 0;
        int viewH = 0;
        if (mClickedView != null) {
            mClickedView.getLocationOnScreen(location);
            viewW = mClickedView.getWidth();
            viewH = mClickedView.getHeight();
        }

        mBubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(screenW, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenH, View.MeasureSpec.AT_MOST));
        int bubbleW = mBubbleLayout.getMeasuredWidth();
        int bubbleH = mBubbleLayout.getMeasuredHeight();

        Position position = mPosition;
        if (mAuto == Auto.UP_AND_DOWN) {
            position = location[1] + viewH + bubbleH <= screenH ? Position.BOTTOM : Position.TOP;
        }

        int centreX = location[0] + viewW / 2;
        int x = Math.max(0, Math.min(screenW - bubbleW, centreX - bubbleW / 2 + mOffsetX));
        int y;
        if (position == Position.BOTTOM) {
            mBubbleLayout.setLook(BubbleLayout.Look.TOP);
            y = location[1] + viewH + mOffsetY;
        } else {
            mBubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
            y = location[1] - bubbleH - mOffsetY;
        }
        mBubbleLayout.setLookPosition(centreX - x);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = x;
        params.y = y;
        params.width = bubbleW;
        params.height = bubbleH;
        window.setAttributes(params);
    }
}
