package com.drararen.dbbq.view.easyflipview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A card with two faces: child 0 is the back, child 1 the front. The front shows first;
 * flipTheView() turns the card over with a rotation about the vertical axis.
 */
public class EasyFlipView extends FrameLayout {

    private static final int DURATION = 400;

    private View mBack;
    private View mFront;
    private boolean mFrontShown = true;
    private AnimatorSet mRunning;

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBack = getChildAt(0);
        mFront = getChildAt(1);
        mBack.setVisibility(INVISIBLE);
        float distance = 8000 * getResources().getDisplayMetrics().density;
        mBack.setCameraDistance(distance);
        mFront.setCameraDistance(distance);
    }

    /** Turns the card to its other face; ignored while a flip is running. */
    public void flipTheView() {
        if (mRunning != null && mRunning.isRunning()) {
            return;
        }
        final View out = mFrontShown ? mFront : mBack;
        final View in = mFrontShown ? mBack : mFront;
        mFrontShown = !mFrontShown;

        in.setAlpha(0f);
        in.setVisibility(VISIBLE);
        ObjectAnimator outTurn = ObjectAnimator.ofFloat(out, View.ROTATION_Y, 0f, 180f);
        outTurn.setDuration(DURATION);
        ObjectAnimator outHide = ObjectAnimator.ofFloat(out, View.ALPHA, 1f, 0f);
        outHide.setStartDelay(DURATION / 2);
        outHide.setDuration(0);
        ObjectAnimator inTurn = ObjectAnimator.ofFloat(in, View.ROTATION_Y, -180f, 0f);
        inTurn.setDuration(DURATION);
        ObjectAnimator inShow = ObjectAnimator.ofFloat(in, View.ALPHA, 0f, 1f);
        inShow.setStartDelay(DURATION / 2);
        inShow.setDuration(0);

        mRunning = new AnimatorSet();
        mRunning.playTogether(outTurn, outHide, inTurn, inShow);
        mRunning.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The hidden face stays out of the way of touches.
                out.setVisibility(INVISIBLE);
                out.setRotationY(0f);
                out.setAlpha(1f);
            }
        });
        mRunning.start();
    }
}
