/*
 * Binds the hour-minute picker layout: a LinearLayout root holding two HmPicker views looked up by
 * id, hourPick first, then minutePick. inflate creates the tree and passes it to bind, which
 * builds the binding only when both pickers are found.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.HmPicker;

public final class HourMinutePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HmPicker hourPick;

  @NonNull
  public final HmPicker minutePick;

  private HourMinutePickerViewBinding(@NonNull LinearLayout rootView, @NonNull HmPicker hourPick,
      @NonNull HmPicker minutePick) {
    this.rootView = rootView;
    this.hourPick = hourPick;
    this.minutePick = minutePick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourMinutePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourMinutePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hour_minute_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourMinutePickerViewBinding bind(@NonNull View rootView) {
    int id;
    // If hour_pick is missing, id still holds hour_pick when the block is left, so the error names
    // it and minute_pick is never looked up. If only minute_pick is missing, the error names
    // minute_pick.
    missingId: {
      id = R.id.hour_pick;
      HmPicker hourPick = rootView.findViewById(id);
      if (hourPick == null) {
        break missingId;
      }

      id = R.id.minute_pick;
      HmPicker minutePick = rootView.findViewById(id);
      if (minutePick == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, or ClassCastException is thrown.
      return new HourMinutePickerViewBinding((LinearLayout) rootView, hourPick, minutePick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
