/*
 * Binds the photo preview screen's FrameLayout root to fourteen child views: FrameLayout and
 * RelativeLayout containers, ImageViews, a PreviewRecyclerView, PressedTextViews and TextViews.
 * inflate creates the activity_preview_easy_photos layout and hands it to bind, which checks the
 * fourteen ids in order and builds the binding only when all are present. The root is held twice,
 * as the private rootView returned by getRoot and as the public mRootView field.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.easyphotos.ui.widget.PressedTextView;
import com.drararen.dbbq.view.easyphotos.ui.widget.PreviewRecyclerView;

/**
 * EasyPhotos预览照片页面视图绑定
 */
public final class ActivityPreviewEasyPhotosBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flFragment;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSelector;

    /**
     * Declared as plain View, so any widget class under m_back_line is accepted; bind does no cast
     * for it.
     */
    @NonNull
    public final View mBackLine;

    @NonNull
    public final FrameLayout mBarRootView;

    @NonNull
    public final RelativeLayout mBottomBar;

    /**
     * The same object as rootView; bind takes it from the root directly, so it can never be the
     * view reported missing.
     */
    @NonNull
    public final FrameLayout mRootView;

    @NonNull
    public final RelativeLayout mTopBar;

    @NonNull
    public final FrameLayout mTopBarLayout;

    @NonNull
    public final PreviewRecyclerView rvPhotos;

    @NonNull
    public final PressedTextView tvDone;

    @NonNull
    public final PressedTextView tvEdit;

    @NonNull
    public final PressedTextView tvNumber;

    @NonNull
    public final TextView tvOriginal;

    @NonNull
    public final TextView tvSelector;

    /**
     * Private, so instances come only from bind, which passes the same FrameLayout as both
     * rootView and mRootView.
     */
    private ActivityPreviewEasyPhotosBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFragment,
            @NonNull ImageView ivBack, @NonNull ImageView ivSelector, @NonNull View mBackLine,
            @NonNull FrameLayout mBarRootView, @NonNull RelativeLayout mBottomBar,
            @NonNull FrameLayout mRootView, @NonNull RelativeLayout mTopBar,
            @NonNull FrameLayout mTopBarLayout, @NonNull PreviewRecyclerView rvPhotos,
            @NonNull PressedTextView tvDone, @NonNull PressedTextView tvEdit,
            @NonNull PressedTextView tvNumber, @NonNull TextView tvOriginal,
            @NonNull TextView tvSelector) {
        this.rootView = rootView;
        this.flFragment = flFragment;
        this.ivBack = ivBack;
        this.ivSelector = ivSelector;
        this.mBackLine = mBackLine;
        this.mBarRootView = mBarRootView;
        this.mBottomBar = mBottomBar;
        this.mRootView = mRootView;
        this.mTopBar = mTopBar;
        this.mTopBarLayout = mTopBarLayout;
        this.rvPhotos = rvPhotos;
        this.tvDone = tvDone;
        this.tvEdit = tvEdit;
        this.tvNumber = tvNumber;
        this.tvOriginal = tvOriginal;
        this.tvSelector = tvSelector;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done afterwards by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_preview_easy_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewEasyPhotosBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.fl_fragment;
            FrameLayout flFragment = (FrameLayout) rootView.findViewById(id);
            if (flFragment == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_selector;
            ImageView ivSelector = (ImageView) rootView.findViewById(id);
            if (ivSelector == null) {
                break missingId;
            }

            id = R.id.m_back_line;
            View mBackLine = rootView.findViewById(id);
            if (mBackLine == null) {
                break missingId;
            }

            id = R.id.m_bar_root_view;
            FrameLayout mBarRootView = (FrameLayout) rootView.findViewById(id);
            if (mBarRootView == null) {
                break missingId;
            }

            id = R.id.m_bottom_bar;
            RelativeLayout mBottomBar = (RelativeLayout) rootView.findViewById(id);
            if (mBottomBar == null) {
                break missingId;
            }

            // The root becomes mRootView without a findViewById call, so there is no null check.
            // id still holds m_bottom_bar's id at this point, but nothing can break out before the
            // next assignment. A root that is not a FrameLayout throws ClassCastException at this
            // cast.
            FrameLayout mRootView = (FrameLayout) rootView;

            id = R.id.m_top_bar;
            RelativeLayout mTopBar = (RelativeLayout) rootView.findViewById(id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.m_top_bar_layout;
            FrameLayout mTopBarLayout = (FrameLayout) rootView.findViewById(id);
            if (mTopBarLayout == null) {
                break missingId;
            }

            id = R.id.rv_photos;
            // PreviewRecyclerView and PressedTextView are project widgets; these casts succeed
            // only if the layout declares those classes or their subclasses at these ids.
            PreviewRecyclerView rvPhotos = (PreviewRecyclerView) rootView.findViewById(id);
            if (rvPhotos == null) {
                break missingId;
            }

            id = R.id.tv_done;
            PressedTextView tvDone = (PressedTextView) rootView.findViewById(id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            PressedTextView tvEdit = (PressedTextView) rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_number;
            PressedTextView tvNumber = (PressedTextView) rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_original;
            TextView tvOriginal = (TextView) rootView.findViewById(id);
            if (tvOriginal == null) {
                break missingId;
            }

            id = R.id.tv_selector;
            TextView tvSelector = (TextView) rootView.findViewById(id);
            if (tvSelector == null) {
                break missingId;
            }

            // The root is cast again and passed as both rootView and mRootView, so the two fields
            // point at one view.
            return new ActivityPreviewEasyPhotosBinding((FrameLayout) rootView, flFragment, ivBack, ivSelector,
                    mBackLine, mBarRootView, mBottomBar, mRootView, mTopBar, mTopBarLayout, rvPhotos, tvDone, tvEdit,
                    tvNumber, tvOriginal, tvSelector);
        }
        // Reached only by a break, so id is the first id whose lookup returned null; if tv_done
        // and tv_edit were both absent, the message would name tv_done.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
