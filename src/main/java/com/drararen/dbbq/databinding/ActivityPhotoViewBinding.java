/*
 * Binds the photo-view screen's RelativeLayout root to a back button, a share button, a
 * MagicIndicator, a LinearLayout bar, a ViewPager and the theme background view. Both inflate
 * overloads funnel into bind, which looks up each child by id in a fixed order. It builds the
 * binding only when all six are found, and otherwise throws a NullPointerException naming the
 * first absent id.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.ThemeBgView;

import emmo.app.common.view.magicindicator.MagicIndicator;

/**
 * 照片预览页面视图绑定
 */
public final class ActivityPhotoViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView photoViewBtnShare;

    @NonNull
    public final MagicIndicator photoViewIndicator;

    @NonNull
    public final LinearLayout photoViewLlAb;

    @NonNull
    public final ViewPager photoViewPager;

    @NonNull
    public final ThemeBgView themeBgView;

    private ActivityPhotoViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView photoViewBtnShare, @NonNull MagicIndicator photoViewIndicator,
            @NonNull LinearLayout photoViewLlAb, @NonNull ViewPager photoViewPager,
            @NonNull ThemeBgView themeBgView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.photoViewBtnShare = photoViewBtnShare;
        this.photoViewIndicator = photoViewIndicator;
        this.photoViewLlAb = photoViewLlAb;
        this.photoViewPager = photoViewPager;
        this.themeBgView = themeBgView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed false and attaching is done separately by addView, so bind always
        // receives the inflated layout itself; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btn_back;
            // Each cast assumes the view under that id has the declared class; a different widget
            // type under the same id throws ClassCastException instead of reaching the
            // missing-view report.
            ImageView btnBack = (ImageView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.photo_view_btn_share;
            ImageView photoViewBtnShare = (ImageView) rootView.findViewById(id);
            if (photoViewBtnShare == null) {
                break missingId;
            }

            id = R.id.photo_view_indicator;
            MagicIndicator photoViewIndicator = (MagicIndicator) rootView.findViewById(id);
            if (photoViewIndicator == null) {
                break missingId;
            }

            id = R.id.photo_view_ll_ab;
            LinearLayout photoViewLlAb = (LinearLayout) rootView.findViewById(id);
            if (photoViewLlAb == null) {
                break missingId;
            }

            id = R.id.photo_view_pager;
            ViewPager photoViewPager = (ViewPager) rootView.findViewById(id);
            if (photoViewPager == null) {
                break missingId;
            }

            id = R.id.theme_bg_view;
            ThemeBgView themeBgView = (ThemeBgView) rootView.findViewById(id);
            if (themeBgView == null) {
                break missingId;
            }

            // rootView itself must be a RelativeLayout; it is stored as is, not searched for by
            // id.
            return new ActivityPhotoViewBinding((RelativeLayout) rootView, btnBack, photoViewBtnShare,
                    photoViewIndicator, photoViewLlAb, photoViewPager, themeBgView);
        }
        // getResourceName gives the full package:type/entry name of the last id tried, so when
        // only the pager is absent the message ends in id/photo_view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
