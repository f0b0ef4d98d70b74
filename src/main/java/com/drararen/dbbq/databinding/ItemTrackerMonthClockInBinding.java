/*
 * Binds the item_tracker_month_clock_in layout, whose root is a SquareRelativeLayout holding an
 * ImageView and a MediumBold06TextView. inflate turns the layout into views and defers to bind.
 * bind looks up both children and throws a NullPointerException with the resource name of the
 * first absent one. Otherwise it stores root and children in final fields. The binding keeps no
 * other state.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold06TextView;

import emmo.app.common.view.SquareRelativeLayout;

public final class ItemTrackerMonthClockInBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView itemTrackerMonthClockImgEmj;

  @NonNull
  public final MediumBold06TextView itemTrackerMonthClockInTvDate;

  /**
   * Private, so only bind creates instances, after both children have passed the null check.
   */
  private ItemTrackerMonthClockInBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView itemTrackerMonthClockImgEmj,
      @NonNull MediumBold06TextView itemTrackerMonthClockInTvDate) {
    this.rootView = rootView;
    this.itemTrackerMonthClockImgEmj = itemTrackerMonthClockImgEmj;
    this.itemTrackerMonthClockInTvDate = itemTrackerMonthClockInTvDate;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerMonthClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerMonthClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_tracker_month_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerMonthClockInBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The image is checked before the date text, so if both are absent the message names
    // item_tracker_month_clock_img_emj.
    missingId: {
      id = R.id.item_tracker_month_clock_img_emj;
      ImageView itemTrackerMonthClockImgEmj = rootView.findViewById(id);
      if (itemTrackerMonthClockImgEmj == null) {
        break missingId;
      }

      id = R.id.item_tracker_month_clock_in_tv_date;
      MediumBold06TextView itemTrackerMonthClockInTvDate = rootView.findViewById(id);
      if (itemTrackerMonthClockInTvDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SquareRelativeLayout.
      return new ItemTrackerMonthClockInBinding((SquareRelativeLayout) rootView,
          itemTrackerMonthClockImgEmj, itemTrackerMonthClockInTvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
