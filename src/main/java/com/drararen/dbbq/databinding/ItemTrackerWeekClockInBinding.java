/*
 * Binds the item_tracker_week_clock_in layout, a SquareRelativeLayout root holding one
 * PieProgressBar. inflate creates the views and passes the root to bind. bind locates the progress
 * bar by id and either wraps both in a binding or throws a NullPointerException naming the id.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.PieProgressBar;

import emmo.app.common.view.SquareRelativeLayout;

public final class ItemTrackerWeekClockInBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final PieProgressBar itemTrackerPpProgress;

  /**
   * Only bind constructs instances, so the progress bar field is never null.
   */
  private ItemTrackerWeekClockInBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull PieProgressBar itemTrackerPpProgress) {
    this.rootView = rootView;
    this.itemTrackerPpProgress = itemTrackerPpProgress;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerWeekClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerWeekClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the parent, when given, still
    // supplies layout params and must be non-null to attach.
    View root = inflater.inflate(R.layout.item_tracker_week_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerWeekClockInBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // A view of another class at this id makes the generic findViewById assignment throw
      // ClassCastException rather than reaching the null check.
      id = R.id.item_tracker_pp_progress;
      PieProgressBar itemTrackerPpProgress = rootView.findViewById(id);
      if (itemTrackerPpProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a SquareRelativeLayout.
      return new ItemTrackerWeekClockInBinding((SquareRelativeLayout) rootView,
          itemTrackerPpProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
