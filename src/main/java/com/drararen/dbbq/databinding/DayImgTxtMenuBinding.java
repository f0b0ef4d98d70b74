/*
 * Holds the two clickable rows of the day_img_txt_menu layout, for save and share, under a
 * LinearLayout root. inflate creates the views and bind fills the final fields. bind throws if
 * either row id is missing.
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

public final class DayImgTxtMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dayImgTxtMenuLlSave;

  @NonNull
  public final LinearLayout dayImgTxtMenuLlShare;

  private DayImgTxtMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dayImgTxtMenuLlSave, @NonNull LinearLayout dayImgTxtMenuLlShare) {
    this.rootView = rootView;
    this.dayImgTxtMenuLlSave = dayImgTxtMenuLlSave;
    this.dayImgTxtMenuLlShare = dayImgTxtMenuLlShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayImgTxtMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayImgTxtMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent size the root without adding it, so the method can return the
    // root itself.
    View root = inflater.inflate(R.layout.day_img_txt_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayImgTxtMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Save is checked before share. If both are missing, only the save id is reported.
    missingId: {
      id = R.id.day_img_txt_menu_ll_save;
      LinearLayout dayImgTxtMenuLlSave = rootView.findViewById(id);
      if (dayImgTxtMenuLlSave == null) {
        break missingId;
      }

      id = R.id.day_img_txt_menu_ll_share;
      LinearLayout dayImgTxtMenuLlShare = rootView.findViewById(id);
      if (dayImgTxtMenuLlShare == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout; otherwise the cast fails.
      return new DayImgTxtMenuBinding((LinearLayout) rootView, dayImgTxtMenuLlSave,
          dayImgTxtMenuLlShare);
    }
    // The int id becomes its resource entry name so the exception message shows which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
