/*
 * Generated view binding for the day line screen layout, holding its RelativeLayout root and six
 * children, including a ViewPager2 and a share button. inflate creates the tree and delegates to
 * bind. bind runs its lookups in declaration order and ends in a NullPointerException naming the
 * first ID not found. getRoot then supplies the view that a caller attaches or sets as content.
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
import androidx.viewpager2.widget.ViewPager2;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.ThemeBgView;
import com.drararen.dbbq.view.TitleTextView;

public final class ActivityDayLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView dayLineBtnShare;

  @NonNull
  public final LinearLayout dayLineLlAb;

  @NonNull
  public final TitleTextView dayLineTvTitle;

  @NonNull
  public final ViewPager2 dayLineVpData;

  @NonNull
  public final ThemeBgView themeBgView;

  private ActivityDayLineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView dayLineBtnShare, @NonNull LinearLayout dayLineLlAb,
      @NonNull TitleTextView dayLineTvTitle, @NonNull ViewPager2 dayLineVpData,
      @NonNull ThemeBgView themeBgView) {
    // Only the constructor sets these fields, and bind calls it only after every lookup returned
    // non-null, so none is null afterwards.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.dayLineBtnShare = dayLineBtnShare;
    this.dayLineLlAb = dayLineLlAb;
    this.dayLineTvTitle = dayLineTvTitle;
    this.dayLineVpData = dayLineVpData;
    this.themeBgView = themeBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object on every call; it is never replaced.
    return rootView;
  }

  @NonNull
  public static ActivityDayLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent, when given, only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_day_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.day_line_btn_share;
      ImageView dayLineBtnShare = rootView.findViewById(id);
      if (dayLineBtnShare == null) {
        break missingId;
      }

      id = R.id.day_line_ll_ab;
      LinearLayout dayLineLlAb = rootView.findViewById(id);
      if (dayLineLlAb == null) {
        break missingId;
      }

      id = R.id.day_line_tv_title;
      TitleTextView dayLineTvTitle = rootView.findViewById(id);
      if (dayLineTvTitle == null) {
        break missingId;
      }

      id = R.id.day_line_vp_data;
      // The lookup succeeds only if the view is a ViewPager2 or a subclass; any other type fails
      // with ClassCastException, not the missing-ID error.
      ViewPager2 dayLineVpData = rootView.findViewById(id);
      if (dayLineVpData == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = rootView.findViewById(id);
      if (themeBgView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed.
      return new ActivityDayLineBinding((RelativeLayout) rootView, btnBack, dayLineBtnShare,
          dayLineLlAb, dayLineTvTitle, dayLineVpData, themeBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
