/*
 * Turns the day_img_txt_card_back layout into a view tree and holds typed references to its parts.
 * inflate builds the tree and passes its top view to bind. bind looks up the complete button, the
 * thoughts EditText and the back LinearLayout, then stores them with the ShadowLayout root in
 * final fields. A binding object exists only if every one of these views was found.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold08TextView;
import com.lihang.ShadowLayout;

public final class DayImgTxtCardBackBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final MediumBold08TextView dayImgTxtBtnComplete;

  @NonNull
  public final EditText dayImgTxtEtThoughts;

  @NonNull
  public final LinearLayout dayImgTxtSlBack;

  private DayImgTxtCardBackBinding(@NonNull ShadowLayout rootView,
      @NonNull MediumBold08TextView dayImgTxtBtnComplete, @NonNull EditText dayImgTxtEtThoughts,
      @NonNull LinearLayout dayImgTxtSlBack) {
    this.rootView = rootView;
    this.dayImgTxtBtnComplete = dayImgTxtBtnComplete;
    this.dayImgTxtEtThoughts = dayImgTxtEtThoughts;
    this.dayImgTxtSlBack = dayImgTxtSlBack;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayImgTxtCardBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayImgTxtCardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params, and the root view
    // comes back instead of the parent. Attaching is done below as a separate step. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.day_img_txt_card_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayImgTxtCardBackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.day_img_txt_btn_complete;
      MediumBold08TextView dayImgTxtBtnComplete = rootView.findViewById(id);
      if (dayImgTxtBtnComplete == null) {
        break missingId;
      }

      id = R.id.day_img_txt_et_thoughts;
      EditText dayImgTxtEtThoughts = rootView.findViewById(id);
      if (dayImgTxtEtThoughts == null) {
        break missingId;
      }

      id = R.id.day_img_txt_sl_back;
      LinearLayout dayImgTxtSlBack = rootView.findViewById(id);
      if (dayImgTxtSlBack == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ShadowLayout.
      return new DayImgTxtCardBackBinding((ShadowLayout) rootView, dayImgTxtBtnComplete,
          dayImgTxtEtThoughts, dayImgTxtSlBack);
    }
    // Example: if only the thoughts field is absent, id still holds R.id.day_img_txt_et_thoughts,
    // so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
