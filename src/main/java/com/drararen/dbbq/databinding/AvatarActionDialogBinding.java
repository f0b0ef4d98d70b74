/*
 * Binds the avatar_action_dialog layout: a LinearLayout root holding one MediumBold13TextView and
 * two MediumBold03TextView children, each found by its id. inflate creates the layout and hands
 * its root to bind, or bind can be called directly on an existing root. bind throws a
 * NullPointerException naming the first of the three ids it cannot find, and the root must be a
 * LinearLayout for its casts to succeed.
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
import com.drararen.dbbq.view.MediumBold03TextView;
import com.drararen.dbbq.view.MediumBold13TextView;

public final class AvatarActionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBold13TextView avatarActionBtnCancel;

  @NonNull
  public final MediumBold03TextView avatarActionBtnSelectFromGallery;

  @NonNull
  public final MediumBold03TextView avatarActionBtnTakePhoto;

  /**
   * The same object as rootView, exposed publicly under the name main; it is not a separate child.
   */
  @NonNull
  public final LinearLayout main;

  private AvatarActionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBold13TextView avatarActionBtnCancel,
      @NonNull MediumBold03TextView avatarActionBtnSelectFromGallery,
      @NonNull MediumBold03TextView avatarActionBtnTakePhoto, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.avatarActionBtnCancel = avatarActionBtnCancel;
    this.avatarActionBtnSelectFromGallery = avatarActionBtnSelectFromGallery;
    this.avatarActionBtnTakePhoto = avatarActionBtnTakePhoto;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView below, so that
    // root stays the inflated layout rather than the parent that inflate would return with true.
    View root = inflater.inflate(R.layout.avatar_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarActionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, select from gallery, take photo, in that order, and the first null one
    // ends the block with id still naming it.
    missingId: {
      id = R.id.avatar_action_btn_cancel;
      MediumBold13TextView avatarActionBtnCancel = rootView.findViewById(id);
      if (avatarActionBtnCancel == null) {
        break missingId;
      }

      id = R.id.avatar_action_btn_select_from_gallery;
      MediumBold03TextView avatarActionBtnSelectFromGallery = rootView.findViewById(id);
      if (avatarActionBtnSelectFromGallery == null) {
        break missingId;
      }

      id = R.id.avatar_action_btn_take_photo;
      MediumBold03TextView avatarActionBtnTakePhoto = rootView.findViewById(id);
      if (avatarActionBtnTakePhoto == null) {
        break missingId;
      }

      // main is taken from rootView itself rather than looked up by id, so it cannot be missing.
      // The cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      return new AvatarActionDialogBinding((LinearLayout) rootView, avatarActionBtnCancel,
          avatarActionBtnSelectFromGallery, avatarActionBtnTakePhoto, main);
    }
    // Converts the failed id into its resource name for the message, for example one ending in
    // id/avatar_action_btn_take_photo when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
