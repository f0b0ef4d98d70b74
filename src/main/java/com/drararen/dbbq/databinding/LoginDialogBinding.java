/*
 * Binds the login_dialog layout: a LinearLayout root holding one ImageView and three LinearLayouts
 * found by id, with the root also exposed as main. Callers get an instance only through inflate or
 * bind. bind builds it only after every lookup succeeds and otherwise throws with the missing
 * view's resource name.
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

public final class LoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginBtnClose;

  @NonNull
  public final LinearLayout loginBtnPhone;

  @NonNull
  public final LinearLayout loginBtnQq;

  @NonNull
  public final LinearLayout loginBtnWechat;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout main;

  private LoginDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView loginBtnClose,
      @NonNull LinearLayout loginBtnPhone, @NonNull LinearLayout loginBtnQq,
      @NonNull LinearLayout loginBtnWechat, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.loginBtnClose = loginBtnClose;
    this.loginBtnPhone = loginBtnPhone;
    this.loginBtnQq = loginBtnQq;
    this.loginBtnWechat = loginBtnWechat;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent contributes only layout parameters. attachToParent then decides
    // whether addView is called, which would throw with a null parent.
    View root = inflater.inflate(R.layout.login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run in the order close, phone, qq, wechat and stop at the first null. id then names
    // that view for the message below, so a layout lacking both login_btn_qq and login_btn_wechat
    // reports login_btn_qq.
    missingId: {
      id = R.id.login_btn_close;
      ImageView loginBtnClose = rootView.findViewById(id);
      if (loginBtnClose == null) {
        break missingId;
      }

      id = R.id.login_btn_phone;
      LinearLayout loginBtnPhone = rootView.findViewById(id);
      if (loginBtnPhone == null) {
        break missingId;
      }

      id = R.id.login_btn_qq;
      LinearLayout loginBtnQq = rootView.findViewById(id);
      if (loginBtnQq == null) {
        break missingId;
      }

      id = R.id.login_btn_wechat;
      LinearLayout loginBtnWechat = rootView.findViewById(id);
      if (loginBtnWechat == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a missing child is reported before a non-LinearLayout
      // root fails.
      LinearLayout main = (LinearLayout) rootView;

      return new LoginDialogBinding((LinearLayout) rootView, loginBtnClose, loginBtnPhone,
          loginBtnQq, loginBtnWechat, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
