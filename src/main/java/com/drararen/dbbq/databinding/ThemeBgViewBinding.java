/*
 * Binds the theme_bg_view layout, a RelativeLayout root holding a ThemeBackground view and an
 * ImageView, and exposes both as fields. bind looks them up in that order and throws with the
 * resource name of the first one absent.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.ThemeBackground;

public final class ThemeBgViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThemeBackground themeBackground;

  /**
   * Found by its own id, independently of themeBackground, so the code assumes nothing about how
   * the two are nested under the RelativeLayout.
   */
  @NonNull
  public final ImageView themePhotoBg;

  private ThemeBgViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ThemeBackground themeBackground, @NonNull ImageView themePhotoBg) {
    this.rootView = rootView;
    this.themeBackground = themeBackground;
    this.themePhotoBg = themePhotoBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeBgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeBgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theme_bg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeBgViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.theme_background;
      ThemeBackground themeBackground = rootView.findViewById(id);
      if (themeBackground == null) {
        break missingId;
      }

      id = R.id.theme_photo_bg;
      ImageView themePhotoBg = rootView.findViewById(id);
      if (themePhotoBg == null) {
        break missingId;
      }

      return new ThemeBgViewBinding((RelativeLayout) rootView, themeBackground, themePhotoBg);
    }
    // Reached only by a break, with id still set to the failed lookup. If theme_background is
    // missing, theme_photo_bg is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
