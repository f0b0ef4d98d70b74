/*
 * Binds the privacy screen's RelativeLayout root to its back button, a LinearLayout bar, a WebView
 * and the theme background view. inflate builds the activity_privacy layout and passes it to bind,
 * which finds the four children by id in order and throws a NullPointerException naming the first
 * one absent. Only a full set reaches the private constructor.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.ThemeBgView;

/**
 * 隐私政策页面视图绑定
 */
public final class ActivityPrivacyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout privacyLlAb;

    @NonNull
    public final WebView privacyWebview;

    @NonNull
    public final ThemeBgView themeBgView;

    /**
     * Private, so instances come only from bind, with every view already checked non-null.
     */
    private ActivityPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull LinearLayout privacyLlAb, @NonNull WebView privacyWebview,
            @NonNull ThemeBgView themeBgView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.privacyLlAb = privacyLlAb;
        this.privacyWebview = privacyWebview;
        this.themeBgView = themeBgView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so bind receives the layout root rather than the parent;
        // addView on a null parent fails if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = (ImageView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.privacy_ll_ab;
            LinearLayout privacyLlAb = (LinearLayout) rootView.findViewById(id);
            if (privacyLlAb == null) {
                break missingId;
            }

            id = R.id.privacy_webview;
            WebView privacyWebview = (WebView) rootView.findViewById(id);
            if (privacyWebview == null) {
                break missingId;
            }

            id = R.id.theme_bg_view;
            ThemeBgView themeBgView = (ThemeBgView) rootView.findViewById(id);
            if (themeBgView == null) {
                break missingId;
            }

            // The cast needs activity_privacy's top element to be a RelativeLayout; otherwise
            // ClassCastException is thrown even though all four children were found.
            return new ActivityPrivacyBinding((RelativeLayout) rootView, btnBack, privacyLlAb, privacyWebview,
                    themeBgView);
        }
        // id still holds the failing lookup's id; for a layout without privacy_webview the message
        // ends with id/privacy_webview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
