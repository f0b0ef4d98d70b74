/*
 * Binds the privacy_dialog layout, exposing a LinearLayout named main, accept and decline
 * TextViews and a WebView under a LinearLayout root. inflate creates the tree, and bind resolves
 * the four ids in order. bind stops at the first missing id and throws a NullPointerException that
 * carries its resource name.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * main is found by id like the other fields, so it is a separate view from rootView unless the
   * root itself carries R.id.main, in which case findViewById returns the root.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView privacyBtnAccept;

  @NonNull
  public final TextView privacyBtnDecline;

  @NonNull
  public final WebView privacyWebview;

  private PrivacyDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView privacyBtnAccept, @NonNull TextView privacyBtnDecline,
      @NonNull WebView privacyWebview) {
    this.rootView = rootView;
    this.main = main;
    this.privacyBtnAccept = privacyBtnAccept;
    this.privacyBtnDecline = privacyBtnDecline;
    this.privacyWebview = privacyWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups share one id variable. For example, if only privacy_webview is absent,
      // the first three succeed and the throw reports privacy_webview.
      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.privacy_btn_accept;
      TextView privacyBtnAccept = rootView.findViewById(id);
      if (privacyBtnAccept == null) {
        break missingId;
      }

      id = R.id.privacy_btn_decline;
      TextView privacyBtnDecline = rootView.findViewById(id);
      if (privacyBtnDecline == null) {
        break missingId;
      }

      id = R.id.privacy_webview;
      WebView privacyWebview = rootView.findViewById(id);
      if (privacyWebview == null) {
        break missingId;
      }

      return new PrivacyDialogBinding((LinearLayout) rootView, main, privacyBtnAccept,
          privacyBtnDecline, privacyWebview);
    }
    // getResourceName turns the int id back into a package:type/entry string for the message. This
    // line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
