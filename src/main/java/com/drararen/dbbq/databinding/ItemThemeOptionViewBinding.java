/*
 * Holds typed references to the eight named child views of the item_theme_option_view layout,
 * whose root is a RelativeLayout. Both inflate overloads inflate the layout without letting the
 * inflater attach it, optionally add it to the parent, and pass the root to bind. bind finds each
 * child by id in a fixed order and stops at the first absent one with a NullPointerException
 * carrying its resource name. Otherwise it hands all views to the private constructor. Each field
 * uses a specific class from the app, from com.lihang, or from the platform, so a view of another
 * type at a matching id fails at assignment.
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

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.CircleView;
import com.drararen.dbbq.view.MediumBold08TextView;
import com.drararen.dbbq.view.ThemeBackground;
import com.lihang.ShadowLayout;

public final class ItemThemeOptionViewBinding implements ViewBinding {
  /**
   * Callers reach it only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleView itemThemeOptionCvDark;

  @NonNull
  public final CircleView itemThemeOptionCvLight;

  @NonNull
  public final LinearLayout itemThemeOptionLlCircle;

  /**
   * Typed as plain View, so any view class at this id passes the lookup without a cast failure.
   */
  @NonNull
  public final View itemThemeOptionProFlag;

  @NonNull
  public final ShadowLayout itemThemeOptionSlContent;

  @NonNull
  public final ThemeBackground itemThemeOptionThemeBackground;

  @NonNull
  public final ImageView itemThemeOptionThemePhotoBg;

  @NonNull
  public final MediumBold08TextView itemThemeOptionTvName;

  /**
   * Private: bind is the only source of instances, so all eight child fields are non-null once
   * constructed.
   */
  private ItemThemeOptionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleView itemThemeOptionCvDark, @NonNull CircleView itemThemeOptionCvLight,
      @NonNull LinearLayout itemThemeOptionLlCircle, @NonNull View itemThemeOptionProFlag,
      @NonNull ShadowLayout itemThemeOptionSlContent,
      @NonNull ThemeBackground itemThemeOptionThemeBackground,
      @NonNull ImageView itemThemeOptionThemePhotoBg,
      @NonNull MediumBold08TextView itemThemeOptionTvName) {
    this.rootView = rootView;
    this.itemThemeOptionCvDark = itemThemeOptionCvDark;
    this.itemThemeOptionCvLight = itemThemeOptionCvLight;
    this.itemThemeOptionLlCircle = itemThemeOptionLlCircle;
    this.itemThemeOptionProFlag = itemThemeOptionProFlag;
    this.itemThemeOptionSlContent = itemThemeOptionSlContent;
    this.itemThemeOptionThemeBackground = itemThemeOptionThemeBackground;
    this.itemThemeOptionThemePhotoBg = itemThemeOptionThemePhotoBg;
    this.itemThemeOptionTvName = itemThemeOptionTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, nothing is attached, and the
    // root's layout_ attributes stay unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind needs, not the parent. A
    // true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_theme_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeOptionViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Because each step sets id before its lookup, a break leaves id on the failing view. If both
    // cv_dark and tv_name are absent, the message names cv_dark.
    missingId: {
      id = R.id.item_theme_option_cv_dark;
      CircleView itemThemeOptionCvDark = rootView.findViewById(id);
      if (itemThemeOptionCvDark == null) {
        break missingId;
      }

      id = R.id.item_theme_option_cv_light;
      CircleView itemThemeOptionCvLight = rootView.findViewById(id);
      if (itemThemeOptionCvLight == null) {
        break missingId;
      }

      id = R.id.item_theme_option_ll_circle;
      LinearLayout itemThemeOptionLlCircle = rootView.findViewById(id);
      if (itemThemeOptionLlCircle == null) {
        break missingId;
      }

      id = R.id.item_theme_option_pro_flag;
      View itemThemeOptionProFlag = rootView.findViewById(id);
      if (itemThemeOptionProFlag == null) {
        break missingId;
      }

      id = R.id.item_theme_option_sl_content;
      // findViewById's generic result is cast on assignment, so a non-ShadowLayout at this id
      // throws ClassCastException here rather than returning null.
      ShadowLayout itemThemeOptionSlContent = rootView.findViewById(id);
      if (itemThemeOptionSlContent == null) {
        break missingId;
      }

      id = R.id.item_theme_option_theme_background;
      ThemeBackground itemThemeOptionThemeBackground = rootView.findViewById(id);
      if (itemThemeOptionThemeBackground == null) {
        break missingId;
      }

      id = R.id.item_theme_option_theme_photo_bg;
      ImageView itemThemeOptionThemePhotoBg = rootView.findViewById(id);
      if (itemThemeOptionThemePhotoBg == null) {
        break missingId;
      }

      id = R.id.item_theme_option_tv_name;
      MediumBold08TextView itemThemeOptionTvName = rootView.findViewById(id);
      if (itemThemeOptionTvName == null) {
        break missingId;
      }

      return new ItemThemeOptionViewBinding((RelativeLayout) rootView, itemThemeOptionCvDark,
          itemThemeOptionCvLight, itemThemeOptionLlCircle, itemThemeOptionProFlag,
          itemThemeOptionSlContent, itemThemeOptionThemeBackground, itemThemeOptionThemePhotoBg,
          itemThemeOptionTvName);
    }
    // The int id is turned into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
