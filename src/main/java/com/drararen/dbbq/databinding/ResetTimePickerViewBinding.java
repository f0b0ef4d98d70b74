/*
 * Binds the reset_time_picker_view layout, whose RelativeLayout root contains one ResetTimePicker
 * found by id cnt_pick. inflate and bind together give callers the picker as a typed field, and
 * bind throws with the resource name when that id is missing.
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
import com.drararen.dbbq.view.ResetTimePicker;

public final class ResetTimePickerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ResetTimePicker cntPick;

  private ResetTimePickerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ResetTimePicker cntPick) {
    this.rootView = rootView;
    this.cntPick = cntPick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetTimePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetTimePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reset_time_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetTimePickerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cnt_pick;
      // findViewById is generic, so the result is cast to ResetTimePicker by the assignment. A
      // view with this id but of another type throws ClassCastException rather than reaching the
      // null branch.
      ResetTimePicker cntPick = rootView.findViewById(id);
      if (cntPick == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ResetTimePickerViewBinding((RelativeLayout) rootView, cntPick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
