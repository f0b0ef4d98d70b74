/*
 * Wraps the month_cnt_picker_view layout, a RelativeLayout root holding one DayCntPicker found
 * under the id cnt_pick. inflate creates the view tree and passes it to bind. bind returns a
 * binding only when the picker is present and otherwise throws a NullPointerException naming the
 * missing id.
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
import com.drararen.dbbq.view.DayCntPicker;

public final class MonthCntPickerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DayCntPicker cntPick;

  private MonthCntPickerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull DayCntPicker cntPick) {
    this.rootView = rootView;
    this.cntPick = cntPick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthCntPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthCntPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true the view is added to parent below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.month_cnt_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthCntPickerViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.cnt_pick;
      DayCntPicker cntPick = rootView.findViewById(id);
      if (cntPick == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this binding only fits a layout whose top element
      // is that type.
      return new MonthCntPickerViewBinding((RelativeLayout) rootView, cntPick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
