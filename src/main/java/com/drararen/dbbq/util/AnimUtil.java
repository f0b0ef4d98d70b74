/*
 * Slides a section open or shut by stepping its layout height between zero and its content height
 * over DURATION ms. expand measures the content first, sets the height to 0 and grows it; collapse
 * shrinks the view from its last measured height. Both set the height back to WRAP_CONTENT at the
 * end, so later content changes resize the view as usual.
 */
package com.drararen.dbbq.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Folds a section open or shut by animating its height.
 */
public class AnimUtil {

    /**
     * Duration of each animation, in milliseconds.
     */
    private static final long DURATION = 300;

    /**
     * Shows the view and grows it from nothing to its full (wrap-content) height.
     */
    public static void expand(final View view) {
        View parent = (View) view.getParent();
        // This measures against the parent's inner width (its width less padding), because a
        // hidden view may have no width of its own. Without a parent, the view's own width is
        // used.
        int width = parent != null ? parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight() : view.getWidth();
        // An EXACTLY width with an UNSPECIFIED height gives the full content height at that width,
        // wrapped text lines included.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        final ViewGroup.LayoutParams params = view.getLayoutParams();
        // The height is set to 0 before VISIBLE, so the view does not show at full size before the
        // first frame.
        params.height = 0;
        view.setLayoutParams(params);
        view.setVisibility(View.VISIBLE);

        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Back to wrap-content, so the section follows its content again.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * Shrinks the view from its height to nothing, then hides it (GONE).
     */
    public static void collapse(final View view) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        // This starts from getMeasuredHeight, the height from the last layout. A view that was
        // never laid out gives 0 and is simply hidden at the end.
        ValueAnimator animator = ValueAnimator.ofInt(view.getMeasuredHeight(), 0);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is set to GONE before WRAP_CONTENT is restored, so it stays hidden when
                // its height returns to full.
                view.setVisibility(View.GONE);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }
}
