/*
 * Binds the item_tracker_week layout, distinct from item_tracker_week_1, to a SquareRelativeLayout
 * root and its MediumBold03TextView. Either inflate overload creates the views and calls bind.
 * bind finds the text view by id and throws a NullPointerException with its resource name when it
 * is absent.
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

public final class ItemTrackerWeekBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final MediumBold03TextView itemTrackerWeekTvName;

  /**
   * Reachable only from bind, which guarantees a non-null text view.
   */
  private ItemTrackerWeekBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull MediumBold03TextView itemTrackerWeekTvName) {
    this.rootView = rootView;
    this.itemTrackerWeekTvName = itemTrackerWeekTvName;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the layout root rather than the parent; the
    // optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tracker_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerWeekBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.item_tracker_week_tv_name;
      MediumBold03TextView itemTrackerWeekTvName = rootView.findViewById(id);
      if (itemTrackerWeekTvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is any other view class.
      return new ItemTrackerWeekBinding((SquareRelativeLayout) rootView, itemTrackerWeekTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
