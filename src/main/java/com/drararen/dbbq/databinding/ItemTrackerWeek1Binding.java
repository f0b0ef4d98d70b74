/*
 * Binds the item_tracker_week_1 layout: a SquareRelativeLayout root with one MediumBold03TextView.
 * inflate builds the views and passes the root to bind. bind either returns a binding holding both
 * views or throws a NullPointerException naming the missing id.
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

import emmo.app.common.view.SquareRelativeLayout;

public final class ItemTrackerWeek1Binding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final MediumBold03TextView itemTrackerWeekTvName1;

  /**
   * Only bind calls this, after the text view was found, so both fields are non-null.
   */
  private ItemTrackerWeek1Binding(@NonNull SquareRelativeLayout rootView,
      @NonNull MediumBold03TextView itemTrackerWeekTvName1) {
    this.rootView = rootView;
    this.itemTrackerWeekTvName1 = itemTrackerWeekTvName1;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerWeek1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerWeek1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root the layout root for bind; parent only supplies layout params
    // here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_tracker_week_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerWeek1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.item_tracker_week_tv_name_1;
      MediumBold03TextView itemTrackerWeekTvName1 = rootView.findViewById(id);
      if (itemTrackerWeekTvName1 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a SquareRelativeLayout.
      return new ItemTrackerWeek1Binding((SquareRelativeLayout) rootView, itemTrackerWeekTvName1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
