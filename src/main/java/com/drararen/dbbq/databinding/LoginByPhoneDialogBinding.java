/*
 * Binds the login_by_phone_dialog layout, exposing seven child views (two MediumBold06EditText
 * inputs, three ImageViews and two text views) plus the LinearLayout root. Both inflate overloads
 * end in bind, which looks up the seven children by id in a fixed order and constructs the binding
 * only when all are found. The first one missing aborts with a NullPointerException naming its
 * resource. The fields are final and set once in the private constructor, so the binding holds no
 * other state.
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
import com.drararen.dbbq.view.MediumBold06EditText;
import com.drararen.dbbq.view.MediumBold08TextView;

public final class LoginByPhoneDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginByPhoneBtnClearCaptcha;

  @NonNull
  public final ImageView loginByPhoneBtnClearPhone;

  @NonNull
  public final ImageView loginByPhoneBtnClose;

  @NonNull
  public final MediumBold08TextView loginByPhoneBtnLogin;

  @NonNull
  public final MediumBold03TextView loginByPhoneBtnSendCaptcha;

  @NonNull
  public final MediumBold06EditText loginByPhoneEtCaptcha;

  @NonNull
  public final MediumBold06EditText loginByPhoneEtPhone;

  /**
   * main is not a separate child: bind fills it with the same LinearLayout object as rootView, so
   * both fields refer to one view.
   */
  @NonNull
  public final LinearLayout main;

  private LoginByPhoneDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loginByPhoneBtnClearCaptcha, @NonNull ImageView loginByPhoneBtnClearPhone,
      @NonNull ImageView loginByPhoneBtnClose, @NonNull MediumBold08TextView loginByPhoneBtnLogin,
      @NonNull MediumBold03TextView loginByPhoneBtnSendCaptcha,
      @NonNull MediumBold06EditText loginByPhoneEtCaptcha,
      @NonNull MediumBold06EditText loginByPhoneEtPhone, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.loginByPhoneBtnClearCaptcha = loginByPhoneBtnClearCaptcha;
    this.loginByPhoneBtnClearPhone = loginByPhoneBtnClearPhone;
    this.loginByPhoneBtnClose = loginByPhoneBtnClose;
    this.loginByPhoneBtnLogin = loginByPhoneBtnLogin;
    this.loginByPhoneBtnSendCaptcha = loginByPhoneBtnSendCaptcha;
    this.loginByPhoneEtCaptcha = loginByPhoneEtCaptcha;
    this.loginByPhoneEtPhone = loginByPhoneEtPhone;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginByPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginByPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters here. Attachment happens in the branch
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_by_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginByPhoneDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step writes id before its lookup, so a break leaves id on the first view not found. If
    // both captcha views are absent, for example, the clear-captcha id is reported, since it is
    // looked up first.
    missingId: {
      id = R.id.login_by_phone_btn_clear_captcha;
      ImageView loginByPhoneBtnClearCaptcha = rootView.findViewById(id);
      if (loginByPhoneBtnClearCaptcha == null) {
        break missingId;
      }

      id = R.id.login_by_phone_btn_clear_phone;
      ImageView loginByPhoneBtnClearPhone = rootView.findViewById(id);
      if (loginByPhoneBtnClearPhone == null) {
        break missingId;
      }

      id = R.id.login_by_phone_btn_close;
      ImageView loginByPhoneBtnClose = rootView.findViewById(id);
      if (loginByPhoneBtnClose == null) {
        break missingId;
      }

      id = R.id.login_by_phone_btn_login;
      MediumBold08TextView loginByPhoneBtnLogin = rootView.findViewById(id);
      if (loginByPhoneBtnLogin == null) {
        break missingId;
      }

      id = R.id.login_by_phone_btn_send_captcha;
      MediumBold03TextView loginByPhoneBtnSendCaptcha = rootView.findViewById(id);
      if (loginByPhoneBtnSendCaptcha == null) {
        break missingId;
      }

      id = R.id.login_by_phone_et_captcha;
      MediumBold06EditText loginByPhoneEtCaptcha = rootView.findViewById(id);
      if (loginByPhoneEtCaptcha == null) {
        break missingId;
      }

      id = R.id.login_by_phone_et_phone;
      MediumBold06EditText loginByPhoneEtPhone = rootView.findViewById(id);
      if (loginByPhoneEtPhone == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself. This cast runs only after all seven
      // children were found, so a missing child is reported before a wrong root type would raise
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      return new LoginByPhoneDialogBinding((LinearLayout) rootView, loginByPhoneBtnClearCaptcha,
          loginByPhoneBtnClearPhone, loginByPhoneBtnClose, loginByPhoneBtnLogin,
          loginByPhoneBtnSendCaptcha, loginByPhoneEtCaptcha, loginByPhoneEtPhone, main);
    }
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // handling a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
