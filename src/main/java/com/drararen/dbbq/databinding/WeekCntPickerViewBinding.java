/*
 * Binds the week_cnt_picker_view layout's root RelativeLayout and its DayCntPicker child into one
 * holder. Both inflate overloads end in bind, and callers can also pass an already inflated view
 * straight to bind. bind looks up cnt_pick and, if it is absent, throws NullPointerException
 * naming that resource.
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

public final class WeekCntPickerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DayCntPicker cntPick;

  private WeekCntPickerViewBinding(@NonNull RelativeLayout rootView,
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
  public static WeekCntPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekCntPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout params,
    // and the view is then added by hand; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.week_cnt_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekCntPickerViewBinding bind(@NonNull View rootView) {
    DayCntPicker cntPick = rootView.findViewById(R.id.cnt_pick);
    if (cntPick == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.cnt_pick);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast without a check, so a root that is not a RelativeLayout raises
    // ClassCastException after the child lookup succeeds.
    return new WeekCntPickerViewBinding((RelativeLayout) rootView, cntPick);
  }
}
