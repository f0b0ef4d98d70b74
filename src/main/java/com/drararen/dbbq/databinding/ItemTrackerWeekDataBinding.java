/*
 * Binds the item_tracker_week_data layout, a LinearLayout root with a RecyclerView and a
 * MediumBold03TextView. inflate creates the views and calls bind. bind looks up the two children
 * in order and throws a NullPointerException naming the first absent one. On success the private
 * constructor stores all three views. The binding sets no adapter, so filling the list is left to
 * callers.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold03TextView;

public final class ItemTrackerWeekDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemTrackerWeekDataRvClockIn;

  @NonNull
  public final MediumBold03TextView itemTrackerWeekDataTvTaskName;

  /**
   * Private: instances exist only after bind has found both children.
   */
  private ItemTrackerWeekDataBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemTrackerWeekDataRvClockIn,
      @NonNull MediumBold03TextView itemTrackerWeekDataTvTaskName) {
    this.rootView = rootView;
    this.itemTrackerWeekDataRvClockIn = itemTrackerWeekDataRvClockIn;
    this.itemTrackerWeekDataTvTaskName = itemTrackerWeekDataTvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerWeekDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerWeekDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root the layout root that bind needs; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_tracker_week_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerWeekDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The RecyclerView is looked up first, so when both children are absent the message names
    // item_tracker_week_data_rv_clock_in.
    missingId: {
      id = R.id.item_tracker_week_data_rv_clock_in;
      RecyclerView itemTrackerWeekDataRvClockIn = rootView.findViewById(id);
      if (itemTrackerWeekDataRvClockIn == null) {
        break missingId;
      }

      id = R.id.item_tracker_week_data_tv_task_name;
      MediumBold03TextView itemTrackerWeekDataTvTaskName = rootView.findViewById(id);
      if (itemTrackerWeekDataTvTaskName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemTrackerWeekDataBinding((LinearLayout) rootView, itemTrackerWeekDataRvClockIn,
          itemTrackerWeekDataTvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
