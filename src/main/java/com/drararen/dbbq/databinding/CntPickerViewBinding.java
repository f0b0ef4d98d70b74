/*
 * Binds the cnt_picker_view layout, whose RelativeLayout root holds one NumPicker found by the id
 * cnt_pick. inflate creates the layout and passes its root to bind, which either returns the
 * binding or throws a NullPointerException when cnt_pick is absent.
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
import com.drararen.dbbq.view.NumPicker;

public final class CntPickerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by findViewById, so the view with id cnt_pick may be the root itself or any descendant.
   */
  @NonNull
  public final NumPicker cntPick;

  private CntPickerViewBinding(@NonNull RelativeLayout rootView, @NonNull NumPicker cntPick) {
    this.rootView = rootView;
    this.cntPick = cntPick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CntPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CntPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cnt_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CntPickerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cnt_pick;
      NumPicker cntPick = rootView.findViewById(id);
      if (cntPick == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, unlike the LinearLayout roots of the other menus,
      // or this cast throws ClassCastException.
      return new CntPickerViewBinding((RelativeLayout) rootView, cntPick);
    }
    // With a single lookup, id can only be R.id.cnt_pick at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
