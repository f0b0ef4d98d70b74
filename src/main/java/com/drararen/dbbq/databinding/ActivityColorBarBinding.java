/*
 * Generated view binding for the color bar screen layout. Callers either use an inflate overload,
 * which inflates R.layout.activity_color_bar and then calls bind, or call bind directly on a view
 * already inflated from that layout. bind checks all nine child IDs in a fixed order and stops at
 * the first null, so the thrown NullPointerException reports only the earliest missing view even
 * when several are absent. On success the root and nine children are held in final fields.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold03TextView;
import com.drararen.dbbq.view.ThemeBgView;

public final class ActivityColorBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView colorBarBtnCancel;

  @NonNull
  public final ImageView colorBarBtnOk;

  /**
   * Typed as the app's own text view class, so the layout must declare that class for this ID, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MediumBold03TextView colorBarBtnOriginal;

  @NonNull
  public final LinearLayout colorBarLlAb;

  @NonNull
  public final LinearLayout colorBarLlReset;

  @NonNull
  public final LinearLayout colorBarLlResetBlock;

  @NonNull
  public final RecyclerView colorBarRvData;

  @NonNull
  public final ThemeBgView themeBgView;

  private ActivityColorBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView colorBarBtnCancel, @NonNull ImageView colorBarBtnOk,
      @NonNull MediumBold03TextView colorBarBtnOriginal, @NonNull LinearLayout colorBarLlAb,
      @NonNull LinearLayout colorBarLlReset, @NonNull LinearLayout colorBarLlResetBlock,
      @NonNull RecyclerView colorBarRvData, @NonNull ThemeBgView themeBgView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.colorBarBtnCancel = colorBarBtnCancel;
    this.colorBarBtnOk = colorBarBtnOk;
    this.colorBarBtnOriginal = colorBarBtnOriginal;
    this.colorBarLlAb = colorBarLlAb;
    this.colorBarLlReset = colorBarLlReset;
    this.colorBarLlResetBlock = colorBarLlResetBlock;
    this.colorBarRvData = colorBarRvData;
    this.themeBgView = themeBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_color_bar, parent, false);
    if (attachToParent) {
      // A null parent here would throw, so attachToParent true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and all its descendants; if an ID occurs more than once,
      // whichever match it finds first is bound.
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.color_bar_btn_cancel;
      ImageView colorBarBtnCancel = rootView.findViewById(id);
      if (colorBarBtnCancel == null) {
        break missingId;
      }

      id = R.id.color_bar_btn_ok;
      ImageView colorBarBtnOk = rootView.findViewById(id);
      if (colorBarBtnOk == null) {
        break missingId;
      }

      id = R.id.color_bar_btn_original;
      MediumBold03TextView colorBarBtnOriginal = rootView.findViewById(id);
      if (colorBarBtnOriginal == null) {
        break missingId;
      }

      id = R.id.color_bar_ll_ab;
      LinearLayout colorBarLlAb = rootView.findViewById(id);
      if (colorBarLlAb == null) {
        break missingId;
      }

      id = R.id.color_bar_ll_reset;
      LinearLayout colorBarLlReset = rootView.findViewById(id);
      if (colorBarLlReset == null) {
        break missingId;
      }

      id = R.id.color_bar_ll_reset_block;
      LinearLayout colorBarLlResetBlock = rootView.findViewById(id);
      if (colorBarLlResetBlock == null) {
        break missingId;
      }

      id = R.id.color_bar_rv_data;
      RecyclerView colorBarRvData = rootView.findViewById(id);
      if (colorBarRvData == null) {
        break missingId;
      }

      // The theme_bg_view ID also appears in the other screens' bindings, but the lookup only
      // searches within this root.
      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = rootView.findViewById(id);
      if (themeBgView == null) {
        break missingId;
      }

      return new ActivityColorBarBinding((RelativeLayout) rootView, btnBack, colorBarBtnCancel,
          colorBarBtnOk, colorBarBtnOriginal, colorBarLlAb, colorBarLlReset, colorBarLlResetBlock,
          colorBarRvData, themeBgView);
    }
    // Turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
