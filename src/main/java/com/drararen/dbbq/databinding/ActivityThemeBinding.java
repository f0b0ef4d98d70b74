/*
 * Binds the root and the eight identified child views of the activity_theme layout to final typed
 * fields, along the same inflate-then-bind path as the task detail binding. inflate builds the
 * layout, and bind looks up each view under its R.id and passes all of them to the private
 * constructor. bind throws with the resource name of the first missing view, so an instance never
 * holds a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold03TextView;
import com.drararen.dbbq.view.ThemeBgView;

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ThemeBgView themeBgView;

  @NonNull
  public final MediumBold03TextView themeBtnCustomBg;

  @NonNull
  public final LinearLayout themeLlAb;

  @NonNull
  public final RecyclerView themeRvGrid;

  @NonNull
  public final RecyclerView themeRvPhoto;

  @NonNull
  public final RecyclerView themeRvSolid;

  @NonNull
  public final NestedScrollView themeSvContent;

  /**
   * Arguments are matched by position, and three of them are RecyclerViews. Swapping their order
   * here or in bind would still compile but bind grid, photo and solid to the wrong fields.
   */
  private ActivityThemeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ThemeBgView themeBgView, @NonNull MediumBold03TextView themeBtnCustomBg,
      @NonNull LinearLayout themeLlAb, @NonNull RecyclerView themeRvGrid,
      @NonNull RecyclerView themeRvPhoto, @NonNull RecyclerView themeRvSolid,
      @NonNull NestedScrollView themeSvContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.themeBgView = themeBgView;
    this.themeBtnCustomBg = themeBtnCustomBg;
    this.themeLlAb = themeLlAb;
    this.themeRvGrid = themeRvGrid;
    this.themeRvPhoto = themeRvPhoto;
    this.themeRvSolid = themeRvSolid;
    this.themeSvContent = themeSvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root that bind needs, not the parent.
    // Parent is still passed so the root's layout_ attributes become LayoutParams.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run alphabetically by resource name, so if both theme_ll_ab and theme_sv_content are
    // absent, only theme_ll_ab is reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = rootView.findViewById(id);
      if (themeBgView == null) {
        break missingId;
      }

      id = R.id.theme_btn_custom_bg;
      MediumBold03TextView themeBtnCustomBg = rootView.findViewById(id);
      if (themeBtnCustomBg == null) {
        break missingId;
      }

      id = R.id.theme_ll_ab;
      LinearLayout themeLlAb = rootView.findViewById(id);
      if (themeLlAb == null) {
        break missingId;
      }

      id = R.id.theme_rv_grid;
      RecyclerView themeRvGrid = rootView.findViewById(id);
      if (themeRvGrid == null) {
        break missingId;
      }

      id = R.id.theme_rv_photo;
      RecyclerView themeRvPhoto = rootView.findViewById(id);
      if (themeRvPhoto == null) {
        break missingId;
      }

      id = R.id.theme_rv_solid;
      RecyclerView themeRvSolid = rootView.findViewById(id);
      if (themeRvSolid == null) {
        break missingId;
      }

      id = R.id.theme_sv_content;
      NestedScrollView themeSvContent = rootView.findViewById(id);
      if (themeSvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException after all eight lookups have succeeded.
      return new ActivityThemeBinding((RelativeLayout) rootView, btnBack, themeBgView,
          themeBtnCustomBg, themeLlAb, themeRvGrid, themeRvPhoto, themeRvSolid, themeSvContent);
    }
    // id is the lookup that missed, for example "Missing required view with ID:
    // com.drararen.dbbq:id/theme_rv_grid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
