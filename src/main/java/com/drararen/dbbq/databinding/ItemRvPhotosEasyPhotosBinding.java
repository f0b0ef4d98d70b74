/*
 * Binds the item_rv_photos_easy_photos layout to a ConstraintLayout root with five children: a
 * PressedImageView, an ImageView, two TextViews and a plain View. The inflate overloads inflate
 * the layout and pass its root to bind. bind resolves every child in a fixed order before calling
 * the private constructor. On the first missing child it throws, so a returned binding has all
 * five fields set.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.easyphotos.ui.widget.PressedImageView;

public final class ItemRvPhotosEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PressedImageView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvSelector;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vSelector;

  private ItemRvPhotosEasyPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressedImageView ivPhoto, @NonNull ImageView ivPlay,
      @NonNull TextView tvSelector, @NonNull TextView tvType, @NonNull View vSelector) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
    this.tvSelector = tvSelector;
    this.tvType = tvType;
    this.vSelector = vSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvPhotosEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvPhotosEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_photos_easy_photos, parent, false);
    // When attachToParent is true, parent must be non-null. Adding the view here, rather than
    // through inflate, keeps root as the item view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvPhotosEasyPhotosBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order, and id always holds the latest one tried. For example,
    // if iv_photo, iv_play and tv_selector resolve but tv_type is missing, the block exits with id
    // equal to R.id.tv_type. v_selector is then never checked, and the message names tv_type.
    missingId: {
      id = R.id.iv_photo;
      PressedImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_selector;
      TextView tvSelector = rootView.findViewById(id);
      if (tvSelector == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_selector;
      // Typed as plain View, so whatever view carries the v_selector ID is accepted.
      View vSelector = rootView.findViewById(id);
      if (vSelector == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after all five lookups pass, and
      // another root type throws ClassCastException here.
      return new ItemRvPhotosEasyPhotosBinding((ConstraintLayout) rootView, ivPhoto, ivPlay,
          tvSelector, tvType, vSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
