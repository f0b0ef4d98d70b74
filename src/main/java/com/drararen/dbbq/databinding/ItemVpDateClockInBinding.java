/*
 * Binds the item_vp_date_clock_in layout, a SquareRelativeLayout root with a single ImageView.
 * inflate builds the views and delegates to bind. bind finds the image by id and throws a
 * NullPointerException carrying its resource name if it is absent; otherwise it returns an
 * immutable binding.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;

import emmo.app.common.view.SquareRelativeLayout;

public final class ItemVpDateClockInBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView itemVpDateClockInImgEmj;

  /**
   * Called only from bind, so the image field is always non-null.
   */
  private ItemVpDateClockInBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView itemVpDateClockInImgEmj) {
    this.rootView = rootView;
    this.itemVpDateClockInImgEmj = itemVpDateClockInImgEmj;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpDateClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpDateClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the layout root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_vp_date_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpDateClockInBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.item_vp_date_clock_in_img_emj;
      ImageView itemVpDateClockInImgEmj = rootView.findViewById(id);
      if (itemVpDateClockInImgEmj == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a SquareRelativeLayout.
      return new ItemVpDateClockInBinding((SquareRelativeLayout) rootView, itemVpDateClockInImgEmj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
