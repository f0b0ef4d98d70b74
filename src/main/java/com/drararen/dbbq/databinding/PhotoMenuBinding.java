/*
 * Binds the photo_menu layout, a LinearLayout root with two LinearLayout rows looked up by id, and
 * exposes them as final fields. inflate builds the view tree and hands it to bind. bind resolves
 * the ids in a fixed order and either returns a complete binding or throws.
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

public final class PhotoMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout photoMenuLlFromGallery;

  @NonNull
  public final LinearLayout photoMenuLlTakePhoto;

  private PhotoMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout photoMenuLlFromGallery, @NonNull LinearLayout photoMenuLlTakePhoto) {
    this.rootView = rootView;
    this.photoMenuLlFromGallery = photoMenuLlFromGallery;
    this.photoMenuLlTakePhoto = photoMenuLlTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id always holds
    // the last id tried, so the message names exactly the view that was missing; for example, it
    // names photo_menu_ll_take_photo when only the gallery row exists.
    missingId: {
      id = R.id.photo_menu_ll_from_gallery;
      LinearLayout photoMenuLlFromGallery = rootView.findViewById(id);
      if (photoMenuLlFromGallery == null) {
        break missingId;
      }

      id = R.id.photo_menu_ll_take_photo;
      LinearLayout photoMenuLlTakePhoto = rootView.findViewById(id);
      if (photoMenuLlTakePhoto == null) {
        break missingId;
      }

      return new PhotoMenuBinding((LinearLayout) rootView, photoMenuLlFromGallery,
          photoMenuLlTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
