/*
 * Wraps the view tree of the profile layout so callers reach its back button, avatar, sign-out
 * controls, info rows, scroll container and text views through typed final fields instead of
 * repeated lookups. The inflate overloads turn the layout resource into a view and hand its root
 * to bind. Callers can also call bind directly on a tree they already hold. bind finds every child
 * by id, casts it to its field type and passes all of them to the private constructor in one call.
 * A binding is built only when every listed id is found, so none of its fields is null, and it
 * keeps no state beyond these references.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold03TextView;
import com.drararen.dbbq.view.MediumBold08TextView;
import com.drararen.dbbq.view.ThemeBgView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances never change after construction: each reference is set once in the private
 * constructor. The only way to get one is through bind or the inflate overloads, which end in
 * bind.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts the view it
   * is given to RelativeLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MediumBold08TextView profileBtnConfirmSignOut;

  @NonNull
  public final MediumBold08TextView profileBtnSignOut;

  @NonNull
  public final MediumBold03TextView profileBtnSignOutCancel;

  @NonNull
  public final RoundedImageView profileImgAvatar;

  @NonNull
  public final LinearLayout profileLlAb;

  @NonNull
  public final LinearLayout profileLlAvatar;

  @NonNull
  public final LinearLayout profileLlBlock;

  @NonNull
  public final LinearLayout profileLlConfirmSignOut;

  @NonNull
  public final LinearLayout profileLlConfirmSignOutBlock;

  @NonNull
  public final LinearLayout profileLlId;

  @NonNull
  public final LinearLayout profileLlMotto;

  @NonNull
  public final LinearLayout profileLlNickname;

  @NonNull
  public final LinearLayout profileLlPhone;

  @NonNull
  public final ScrollView profileSvContent;

  @NonNull
  public final MediumBold03TextView profileTvId;

  @NonNull
  public final MediumBold03TextView profileTvMotto;

  @NonNull
  public final MediumBold03TextView profileTvNickname;

  @NonNull
  public final MediumBold03TextView profileTvPhone;

  @NonNull
  public final ThemeBgView themeBgView;

  /**
   * Stores the references exactly as bind passes them, in field declaration order. It checks
   * nothing itself, so the non-null guarantee on every field rests entirely on bind.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull MediumBold08TextView profileBtnConfirmSignOut,
      @NonNull MediumBold08TextView profileBtnSignOut,
      @NonNull MediumBold03TextView profileBtnSignOutCancel,
      @NonNull RoundedImageView profileImgAvatar, @NonNull LinearLayout profileLlAb,
      @NonNull LinearLayout profileLlAvatar, @NonNull LinearLayout profileLlBlock,
      @NonNull LinearLayout profileLlConfirmSignOut,
      @NonNull LinearLayout profileLlConfirmSignOutBlock, @NonNull LinearLayout profileLlId,
      @NonNull LinearLayout profileLlMotto, @NonNull LinearLayout profileLlNickname,
      @NonNull LinearLayout profileLlPhone, @NonNull ScrollView profileSvContent,
      @NonNull MediumBold03TextView profileTvId, @NonNull MediumBold03TextView profileTvMotto,
      @NonNull MediumBold03TextView profileTvNickname, @NonNull MediumBold03TextView profileTvPhone,
      @NonNull ThemeBgView themeBgView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.profileBtnConfirmSignOut = profileBtnConfirmSignOut;
    this.profileBtnSignOut = profileBtnSignOut;
    this.profileBtnSignOutCancel = profileBtnSignOutCancel;
    this.profileImgAvatar = profileImgAvatar;
    this.profileLlAb = profileLlAb;
    this.profileLlAvatar = profileLlAvatar;
    this.profileLlBlock = profileLlBlock;
    this.profileLlConfirmSignOut = profileLlConfirmSignOut;
    this.profileLlConfirmSignOutBlock = profileLlConfirmSignOutBlock;
    this.profileLlId = profileLlId;
    this.profileLlMotto = profileLlMotto;
    this.profileLlNickname = profileLlNickname;
    this.profileLlPhone = profileLlPhone;
    this.profileSvContent = profileSvContent;
    this.profileTvId = profileTvId;
    this.profileTvMotto = profileTvMotto;
    this.profileTvNickname = profileTvNickname;
    this.profileTvPhone = profileTvPhone;
    this.themeBgView = themeBgView;
  }

  /**
   * Returns the same RelativeLayout instance on every call, narrowing the ViewBinding return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent shapes the root's layout params and
   * the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // parent without attaching. Attaching is done separately below so that the inflated root, not
    // parent, is the view that reaches bind.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The root is added before bind runs, so a missing view still throws after the root
    // has joined parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one not found.
   * findViewById searches rootView itself and all its descendants. Each result is cast before its
   * null check, so a view that has a matching id but another class fails with ClassCastException
   * rather than with the missing-view message.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after any break out of this labeled
    // block it names the view that was not found. For example, if btn_back is found but
    // profile_btn_confirm_sign_out is not, the block exits with id set to
    // R.id.profile_btn_confirm_sign_out and all later lookups are skipped.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = (ImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.profile_btn_confirm_sign_out;
      MediumBold08TextView profileBtnConfirmSignOut = (MediumBold08TextView) rootView.findViewById(id);
      if (profileBtnConfirmSignOut == null) {
        break missingId;
      }

      id = R.id.profile_btn_sign_out;
      MediumBold08TextView profileBtnSignOut = (MediumBold08TextView) rootView.findViewById(id);
      if (profileBtnSignOut == null) {
        break missingId;
      }

      id = R.id.profile_btn_sign_out_cancel;
      MediumBold03TextView profileBtnSignOutCancel = (MediumBold03TextView) rootView.findViewById(id);
      if (profileBtnSignOutCancel == null) {
        break missingId;
      }

      id = R.id.profile_img_avatar;
      RoundedImageView profileImgAvatar = (RoundedImageView) rootView.findViewById(id);
      if (profileImgAvatar == null) {
        break missingId;
      }

      id = R.id.profile_ll_ab;
      LinearLayout profileLlAb = (LinearLayout) rootView.findViewById(id);
      if (profileLlAb == null) {
        break missingId;
      }

      id = R.id.profile_ll_avatar;
      LinearLayout profileLlAvatar = (LinearLayout) rootView.findViewById(id);
      if (profileLlAvatar == null) {
        break missingId;
      }

      id = R.id.profile_ll_block;
      LinearLayout profileLlBlock = (LinearLayout) rootView.findViewById(id);
      if (profileLlBlock == null) {
        break missingId;
      }

      id = R.id.profile_ll_confirm_sign_out;
      LinearLayout profileLlConfirmSignOut = (LinearLayout) rootView.findViewById(id);
      if (profileLlConfirmSignOut == null) {
        break missingId;
      }

      id = R.id.profile_ll_confirm_sign_out_block;
      LinearLayout profileLlConfirmSignOutBlock = (LinearLayout) rootView.findViewById(id);
      if (profileLlConfirmSignOutBlock == null) {
        break missingId;
      }

      id = R.id.profile_ll_id;
      LinearLayout profileLlId = (LinearLayout) rootView.findViewById(id);
      if (profileLlId == null) {
        break missingId;
      }

      id = R.id.profile_ll_motto;
      LinearLayout profileLlMotto = (LinearLayout) rootView.findViewById(id);
      if (profileLlMotto == null) {
        break missingId;
      }

      id = R.id.profile_ll_nickname;
      LinearLayout profileLlNickname = (LinearLayout) rootView.findViewById(id);
      if (profileLlNickname == null) {
        break missingId;
      }

      id = R.id.profile_ll_phone;
      LinearLayout profileLlPhone = (LinearLayout) rootView.findViewById(id);
      if (profileLlPhone == null) {
        break missingId;
      }

      id = R.id.profile_sv_content;
      ScrollView profileSvContent = (ScrollView) rootView.findViewById(id);
      if (profileSvContent == null) {
        break missingId;
      }

      id = R.id.profile_tv_id;
      MediumBold03TextView profileTvId = (MediumBold03TextView) rootView.findViewById(id);
      if (profileTvId == null) {
        break missingId;
      }

      id = R.id.profile_tv_motto;
      MediumBold03TextView profileTvMotto = (MediumBold03TextView) rootView.findViewById(id);
      if (profileTvMotto == null) {
        break missingId;
      }

      id = R.id.profile_tv_nickname;
      MediumBold03TextView profileTvNickname = (MediumBold03TextView) rootView.findViewById(id);
      if (profileTvNickname == null) {
        break missingId;
      }

      id = R.id.profile_tv_phone;
      MediumBold03TextView profileTvPhone = (MediumBold03TextView) rootView.findViewById(id);
      if (profileTvPhone == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = (ThemeBgView) rootView.findViewById(id);
      if (themeBgView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityProfileBinding((RelativeLayout) rootView, btnBack,
          profileBtnConfirmSignOut, profileBtnSignOut, profileBtnSignOutCancel, profileImgAvatar,
          profileLlAb, profileLlAvatar, profileLlBlock, profileLlConfirmSignOut,
          profileLlConfirmSignOutBlock, profileLlId, profileLlMotto, profileLlNickname,
          profileLlPhone, profileSvContent, profileTvId, profileTvMotto, profileTvNickname,
          profileTvPhone, themeBgView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the absent view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
