/*
 * Binds the avatar_upload_menu layout, whose LinearLayout root holds two MediumBold06TextView
 * children looked up by id. Callers get an instance from inflate, which builds the layout and
 * passes its root to bind, or from bind on a root they already hold. When either child is absent,
 * bind throws instead of returning an instance.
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
import com.drararen.dbbq.view.MediumBold06TextView;

public final class AvatarUploadMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBold06TextView avatarUploadMenuBtnPhotoAlbum;

  @NonNull
  public final MediumBold06TextView avatarUploadMenuBtnTakePhoto;

  private AvatarUploadMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBold06TextView avatarUploadMenuBtnPhotoAlbum,
      @NonNull MediumBold06TextView avatarUploadMenuBtnTakePhoto) {
    this.rootView = rootView;
    this.avatarUploadMenuBtnPhotoAlbum = avatarUploadMenuBtnPhotoAlbum;
    this.avatarUploadMenuBtnTakePhoto = avatarUploadMenuBtnTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarUploadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarUploadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so a true value needs a non-null parent, and root
    // always refers to the inflated layout and not to the parent.
    View root = inflater.inflate(R.layout.avatar_upload_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarUploadMenuBinding bind(@NonNull View rootView) {
    int id;
    // The photo album lookup runs first. If both children are absent, only
    // avatar_upload_menu_btn_photo_album is reported, because the first break skips the second
    // lookup.
    missingId: {
      id = R.id.avatar_upload_menu_btn_photo_album;
      MediumBold06TextView avatarUploadMenuBtnPhotoAlbum = rootView.findViewById(id);
      if (avatarUploadMenuBtnPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.avatar_upload_menu_btn_take_photo;
      MediumBold06TextView avatarUploadMenuBtnTakePhoto = rootView.findViewById(id);
      if (avatarUploadMenuBtnTakePhoto == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new AvatarUploadMenuBinding((LinearLayout) rootView, avatarUploadMenuBtnPhotoAlbum,
          avatarUploadMenuBtnTakePhoto);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable name such
    // as one ending in id/avatar_upload_menu_btn_take_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
