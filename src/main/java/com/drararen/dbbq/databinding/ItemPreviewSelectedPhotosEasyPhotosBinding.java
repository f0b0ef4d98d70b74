/*
 * Binds the item_preview_selected_photos_easy_photos layout to a FrameLayout root holding a
 * PressedImageView, a TextView and a plain View. Callers get an instance only through bind, which
 * the inflate overloads reach after inflating. bind throws a NullPointerException naming the first
 * missing ID, so the public fields are never null on a returned object.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.easyphotos.ui.widget.PressedImageView;

public final class ItemPreviewSelectedPhotosEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PressedImageView ivPhoto;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vSelector;

  private ItemPreviewSelectedPhotosEasyPhotosBinding(@NonNull FrameLayout rootView,
      @NonNull PressedImageView ivPhoto, @NonNull TextView tvType, @NonNull View vSelector) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvType = tvType;
    this.vSelector = vSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewSelectedPhotosEasyPhotosBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewSelectedPhotosEasyPhotosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated item rather than the parent, which is
    // what bind must receive. The parent still supplies layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.item_preview_selected_photos_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewSelectedPhotosEasyPhotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_photo;
      // findViewById casts to the declared type. A view with this ID that is not a
      // PressedImageView fails with ClassCastException, not the missing-view error.
      PressedImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_selector;
      // This lookup is typed as plain View, so any view type carrying the v_selector ID satisfies
      // it.
      View vSelector = rootView.findViewById(id);
      if (vSelector == null) {
        break missingId;
      }

      return new ItemPreviewSelectedPhotosEasyPhotosBinding((FrameLayout) rootView, ivPhoto, tvType,
          vSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
