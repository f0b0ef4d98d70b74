/*
 * Binds the pict_pager_item_view layout, a FrameLayout root holding two image views: a PhotoView
 * from the photoview library and a SubsamplingScaleImageView. Callers inflate it, or bind an
 * existing tree, and receive both viewers as fields. bind fails with a NullPointerException naming
 * the first id it cannot find.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.drararen.dbbq.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class PictPagerItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final SubsamplingScaleImageView subImageview;

  private PictPagerItemViewBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photoView,
      @NonNull SubsamplingScaleImageView subImageview) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.subImageview = subImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictPagerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictPagerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pict_pager_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictPagerItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, photoView first, so if both ids are absent the error names
    // photoView. The block falls through to the throw only after a break.
    missingId: {
      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.sub_imageview;
      SubsamplingScaleImageView subImageview = rootView.findViewById(id);
      if (subImageview == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout; a different root type
      // throws ClassCastException here.
      return new PictPagerItemViewBinding((FrameLayout) rootView, photoView, subImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
