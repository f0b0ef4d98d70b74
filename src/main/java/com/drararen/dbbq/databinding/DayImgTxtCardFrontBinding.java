/*
 * Binds the day_img_txt_card_front layout: an overlay FrameLayout, an ImageView, a front
 * LinearLayout and a StTextView, under a ShadowLayout root. inflate creates the tree from the
 * layout resource and delegates to bind. bind resolves the four ids in a fixed order and either
 * returns a fully populated binding or throws on the first id it cannot find. Callers then reach
 * the views through the public final fields.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.StTextView;
import com.lihang.ShadowLayout;

public final class DayImgTxtCardFrontBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final FrameLayout dayImgTxtFlOverlay;

  @NonNull
  public final ImageView dayImgTxtImgImg;

  @NonNull
  public final LinearLayout dayImgTxtSlFront;

  @NonNull
  public final StTextView dayImgTxtTvTxt;

  private DayImgTxtCardFrontBinding(@NonNull ShadowLayout rootView,
      @NonNull FrameLayout dayImgTxtFlOverlay, @NonNull ImageView dayImgTxtImgImg,
      @NonNull LinearLayout dayImgTxtSlFront, @NonNull StTextView dayImgTxtTvTxt) {
    this.rootView = rootView;
    this.dayImgTxtFlOverlay = dayImgTxtFlOverlay;
    this.dayImgTxtImgImg = dayImgTxtImgImg;
    this.dayImgTxtSlFront = dayImgTxtSlFront;
    this.dayImgTxtTvTxt = dayImgTxtTvTxt;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayImgTxtCardFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching, for a tree the caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayImgTxtCardFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; adding to it happens below, so
    // a false attachToParent leaves the view unattached.
    View root = inflater.inflate(R.layout.day_img_txt_card_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayImgTxtCardFrontBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in field order: overlay, image, front layout, text. id is reassigned before each
    // lookup so that on a break it names the view that failed.
    missingId: {
      id = R.id.day_img_txt_fl_overlay;
      FrameLayout dayImgTxtFlOverlay = rootView.findViewById(id);
      if (dayImgTxtFlOverlay == null) {
        break missingId;
      }

      id = R.id.day_img_txt_img_img;
      ImageView dayImgTxtImgImg = rootView.findViewById(id);
      if (dayImgTxtImgImg == null) {
        break missingId;
      }

      id = R.id.day_img_txt_sl_front;
      LinearLayout dayImgTxtSlFront = rootView.findViewById(id);
      if (dayImgTxtSlFront == null) {
        break missingId;
      }

      id = R.id.day_img_txt_tv_txt;
      StTextView dayImgTxtTvTxt = rootView.findViewById(id);
      if (dayImgTxtTvTxt == null) {
        break missingId;
      }

      // The root is cast to ShadowLayout, so the layout's top element must be one.
      return new DayImgTxtCardFrontBinding((ShadowLayout) rootView, dayImgTxtFlOverlay,
          dayImgTxtImgImg, dayImgTxtSlFront, dayImgTxtTvTxt);
    }
    // getResourceName turns the int id into a readable name such as package:id/day_img_txt_tv_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
