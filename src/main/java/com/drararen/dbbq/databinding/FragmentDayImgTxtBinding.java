/*
 * Binds the fragment_day_img_txt layout: a share ImageView, an EasyFlipView, a second ImageView
 * and a MediumBold13TextView, all under a RelativeLayout root. inflate turns the resource into
 * views and bind resolves each by id into the public final fields. The resulting binding exposes
 * these views and the root through getRoot. A missing id stops bind with an exception naming it.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold13TextView;
import com.drararen.dbbq.view.easyflipview.EasyFlipView;

public final class FragmentDayImgTxtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dayImgTxtBtnShare;

  /**
   * Stored with its EasyFlipView type, so callers can use that class's own methods without
   * casting.
   */
  @NonNull
  public final EasyFlipView dayImgTxtFlipView;

  @NonNull
  public final ImageView dayImgTxtImgEmj;

  @NonNull
  public final MediumBold13TextView dayImgTxtTvDate;

  private FragmentDayImgTxtBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dayImgTxtBtnShare, @NonNull EasyFlipView dayImgTxtFlipView,
      @NonNull ImageView dayImgTxtImgEmj, @NonNull MediumBold13TextView dayImgTxtTvDate) {
    this.rootView = rootView;
    this.dayImgTxtBtnShare = dayImgTxtBtnShare;
    this.dayImgTxtFlipView = dayImgTxtFlipView;
    this.dayImgTxtImgEmj = dayImgTxtImgEmj;
    this.dayImgTxtTvDate = dayImgTxtTvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayImgTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayImgTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the root comes back from the call, and attaching happens below.
    // This keeps the return type the root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_day_img_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayImgTxtBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Share button, flip view, image and date text are resolved in that order; the first null ends
    // the block.
    missingId: {
      id = R.id.day_img_txt_btn_share;
      ImageView dayImgTxtBtnShare = rootView.findViewById(id);
      if (dayImgTxtBtnShare == null) {
        break missingId;
      }

      id = R.id.day_img_txt_flip_view;
      EasyFlipView dayImgTxtFlipView = rootView.findViewById(id);
      if (dayImgTxtFlipView == null) {
        break missingId;
      }

      id = R.id.day_img_txt_img_emj;
      ImageView dayImgTxtImgEmj = rootView.findViewById(id);
      if (dayImgTxtImgEmj == null) {
        break missingId;
      }

      id = R.id.day_img_txt_tv_date;
      MediumBold13TextView dayImgTxtTvDate = rootView.findViewById(id);
      if (dayImgTxtTvDate == null) {
        break missingId;
      }

      // Needs a RelativeLayout at the top of the layout for this cast to succeed.
      return new FragmentDayImgTxtBinding((RelativeLayout) rootView, dayImgTxtBtnShare,
          dayImgTxtFlipView, dayImgTxtImgEmj, dayImgTxtTvDate);
    }
    // getResourceName gives the entry name for id, for example the flip view's id if the date text
    // was found but the flip view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
