/*
 * Binds the add-media item layout, whose root is a SquareRelativeLayout, to its delete button and
 * media ImageViews. inflate creates the tree and passes it to bind. bind finds both ImageViews by
 * id and returns the binding, or throws naming the first id it could not find.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;

import emmo.app.common.view.SquareRelativeLayout;

public final class ItemAddMediaBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView itemAddMediaBtnDel;

  @NonNull
  public final ImageView itemAddMediaImgMedia;

  private ItemAddMediaBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView itemAddMediaBtnDel, @NonNull ImageView itemAddMediaImgMedia) {
    this.rootView = rootView;
    this.itemAddMediaBtnDel = itemAddMediaBtnDel;
    this.itemAddMediaImgMedia = itemAddMediaImgMedia;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching happens in addView. Passing
    // attachToParent true with a null parent therefore throws there.
    View root = inflater.inflate(R.layout.item_add_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_add_media_btn_del;
      ImageView itemAddMediaBtnDel = rootView.findViewById(id);
      if (itemAddMediaBtnDel == null) {
        break missingId;
      }

      // Reached only after the delete button was found, so a missing media image reports this id.
      id = R.id.item_add_media_img_media;
      ImageView itemAddMediaImgMedia = rootView.findViewById(id);
      if (itemAddMediaImgMedia == null) {
        break missingId;
      }

      // Casting to SquareRelativeLayout fails with ClassCastException if bind is handed a view of
      // another type.
      return new ItemAddMediaBinding((SquareRelativeLayout) rootView, itemAddMediaBtnDel,
          itemAddMediaImgMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
