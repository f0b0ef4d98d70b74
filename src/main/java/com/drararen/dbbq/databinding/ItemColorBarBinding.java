/*
 * Binds the color bar item layout: a RelativeLayout root holding an add ImageView and a
 * CircleView, each found by id. inflate builds the tree and passes it to bind. bind checks the add
 * button first and throws a NullPointerException naming the first absent id.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.CircleView;

public final class ItemColorBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemColorBarBtnAdd;

  @NonNull
  public final CircleView itemColorBarCvColor;

  private ItemColorBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemColorBarBtnAdd, @NonNull CircleView itemColorBarCvColor) {
    this.rootView = rootView;
    this.itemColorBarBtnAdd = itemColorBarBtnAdd;
    this.itemColorBarCvColor = itemColorBarCvColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself. addView attaches it
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_color_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_color_bar_btn_add;
      ImageView itemColorBarBtnAdd = rootView.findViewById(id);
      if (itemColorBarBtnAdd == null) {
        break missingId;
      }

      id = R.id.item_color_bar_cv_color;
      // The inferred type is CircleView, so a view with this id of another type throws
      // ClassCastException here, not the missing-view error.
      CircleView itemColorBarCvColor = rootView.findViewById(id);
      if (itemColorBarCvColor == null) {
        break missingId;
      }

      return new ItemColorBarBinding((RelativeLayout) rootView, itemColorBarBtnAdd,
          itemColorBarCvColor);
    }
    // Only reached by a break; id still holds whichever of the two ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
