/*
 * Collects the three pickers of the dt_notice_picker_view layout under a RelativeLayout root: a
 * StrPicker for the date, an HourPicker and a MinutePicker. inflate creates the tree and hands its
 * root to bind. bind fetches the pickers by id and builds the binding only when all three exist.
 * Otherwise it throws with the name of the first missing id.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.HourPicker;
import com.drararen.dbbq.view.MinutePicker;
import com.drararen.dbbq.view.StrPicker;

public final class DtNoticePickerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StrPicker dtNoticeDatePick;

  @NonNull
  public final HourPicker dtNoticeHourPick;

  @NonNull
  public final MinutePicker dtNoticeMinutePick;

  private DtNoticePickerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull StrPicker dtNoticeDatePick, @NonNull HourPicker dtNoticeHourPick,
      @NonNull MinutePicker dtNoticeMinutePick) {
    this.rootView = rootView;
    this.dtNoticeDatePick = dtNoticeDatePick;
    this.dtNoticeHourPick = dtNoticeHourPick;
    this.dtNoticeMinutePick = dtNoticeMinutePick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtNoticePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtNoticePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the explicit addView below attaches the root, so
    // false is always passed here.
    View root = inflater.inflate(R.layout.dt_notice_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtNoticePickerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Date, then hour, then minute: this order fixes which id an error reports when more than one
    // is absent.
    missingId: {
      id = R.id.dt_notice_date_pick;
      StrPicker dtNoticeDatePick = rootView.findViewById(id);
      if (dtNoticeDatePick == null) {
        break missingId;
      }

      id = R.id.dt_notice_hour_pick;
      HourPicker dtNoticeHourPick = rootView.findViewById(id);
      if (dtNoticeHourPick == null) {
        break missingId;
      }

      id = R.id.dt_notice_minute_pick;
      MinutePicker dtNoticeMinutePick = rootView.findViewById(id);
      if (dtNoticeMinutePick == null) {
        break missingId;
      }

      // The cast means the layout's top element must be a RelativeLayout, or ClassCastException is
      // thrown instead of a binding.
      return new DtNoticePickerViewBinding((RelativeLayout) rootView, dtNoticeDatePick,
          dtNoticeHourPick, dtNoticeMinutePick);
    }
    // Example: a layout lacking only the minute picker falls through here with id equal to
    // R.id.dt_notice_minute_pick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
