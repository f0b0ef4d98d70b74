/*
 * Binds the clock sound item layout, a LinearLayout root with an ImageView and a name text view.
 * inflate creates the view tree and passes it to bind. bind finds both children by id and returns
 * the binding, or throws naming the first id that is absent.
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

public final class ItemClockSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemClockSoundImgSelected;

  @NonNull
  public final MediumBold03TextView itemClockSoundTvName;

  private ItemClockSoundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemClockSoundImgSelected,
      @NonNull MediumBold03TextView itemClockSoundTvName) {
    this.rootView = rootView;
    this.itemClockSoundImgSelected = itemClockSoundImgSelected;
    this.itemClockSoundTvName = itemClockSoundTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clock_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockSoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_clock_sound_img_selected;
      ImageView itemClockSoundImgSelected = rootView.findViewById(id);
      // Each lookup is checked right away, so if this image view is missing, the name view is
      // never looked up and the error names this id.
      if (itemClockSoundImgSelected == null) {
        break missingId;
      }

      id = R.id.item_clock_sound_tv_name;
      MediumBold03TextView itemClockSoundTvName = rootView.findViewById(id);
      if (itemClockSoundTvName == null) {
        break missingId;
      }

      // Every view passed in has just been checked non-null, which is what lets the fields carry
      // @NonNull.
      return new ItemClockSoundBinding((LinearLayout) rootView, itemClockSoundImgSelected,
          itemClockSoundTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
