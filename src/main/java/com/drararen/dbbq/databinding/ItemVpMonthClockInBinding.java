/*
 * Holds typed references into the item_vp_month_clock_in layout: a PieProgressBar and a
 * MediumBold03TextView under a SquareRelativeLayout root. Creation always runs through bind,
 * called directly or through either inflate overload. bind looks up the two children by id in a
 * fixed order and hands them, with the root, to the private constructor. The fields are final, so
 * a binding never changes after that.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold03TextView;
import com.drararen.dbbq.view.PieProgressBar;

import emmo.app.common.view.SquareRelativeLayout;

public final class ItemVpMonthClockInBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final PieProgressBar itemVpMonthClockInPie;

  @NonNull
  public final MediumBold03TextView itemVpMonthClockInTvDate;

  private ItemVpMonthClockInBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull PieProgressBar itemVpMonthClockInPie,
      @NonNull MediumBold03TextView itemVpMonthClockInTvDate) {
    this.rootView = rootView;
    this.itemVpMonthClockInPie = itemVpMonthClockInPie;
    this.itemVpMonthClockInTvDate = itemVpMonthClockInTvDate;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpMonthClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpMonthClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vp_month_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpMonthClockInBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is written before each lookup, so after a break it still holds the id that failed. With
    // both views absent, the pie id is the one reported because it is tried first.
    missingId: {
      id = R.id.item_vp_month_clock_in_pie;
      PieProgressBar itemVpMonthClockInPie = rootView.findViewById(id);
      if (itemVpMonthClockInPie == null) {
        break missingId;
      }

      id = R.id.item_vp_month_clock_in_tv_date;
      MediumBold03TextView itemVpMonthClockInTvDate = rootView.findViewById(id);
      if (itemVpMonthClockInTvDate == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a SquareRelativeLayout. Any other root type fails
      // here with ClassCastException rather than the missing-view message.
      return new ItemVpMonthClockInBinding((SquareRelativeLayout) rootView, itemVpMonthClockInPie,
          itemVpMonthClockInTvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
