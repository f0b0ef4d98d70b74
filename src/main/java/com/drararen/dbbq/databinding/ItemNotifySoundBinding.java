/*
 * Holds typed references to the two child views of the item_notify_sound layout, an ImageView and
 * a MediumBold03TextView, under a LinearLayout root. Both inflate overloads end in bind; a caller
 * with an already inflated view can call bind directly. bind resolves each child by ID and throws
 * before any instance is built if one is absent, so every field of a returned binding is non-null.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold03TextView;

public final class ItemNotifySoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemNotifySoundImgSelected;

  @NonNull
  public final MediumBold03TextView itemNotifySoundTvName;

  private ItemNotifySoundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemNotifySoundImgSelected,
      @NonNull MediumBold03TextView itemNotifySoundTvName) {
    this.rootView = rootView;
    this.itemNotifySoundImgSelected = itemNotifySoundImgSelected;
    this.itemNotifySoundTvName = itemNotifySoundTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the root, while attachToRoot
    // stays false. That way inflate returns the item view itself, not the parent, and bind
    // receives the right view. Attaching, if asked for, happens separately just below.
    View root = inflater.inflate(R.layout.item_notify_sound, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifySoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_notify_sound_img_selected;
      ImageView itemNotifySoundImgSelected = rootView.findViewById(id);
      if (itemNotifySoundImgSelected == null) {
        break missingId;
      }

      id = R.id.item_notify_sound_tv_name;
      MediumBold03TextView itemNotifySoundTvName = rootView.findViewById(id);
      if (itemNotifySoundTvName == null) {
        break missingId;
      }

      return new ItemNotifySoundBinding((LinearLayout) rootView, itemNotifySoundImgSelected,
          itemNotifySoundTvName);
    }
    // id still holds the ID whose lookup failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
