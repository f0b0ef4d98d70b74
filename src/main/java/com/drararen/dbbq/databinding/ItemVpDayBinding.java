/*
 * Binds the item_vp_day layout, a SquareRelativeLayout root holding one MediumBold06TextView.
 * inflate creates the views and passes the root to bind. bind looks up the text view and returns a
 * binding of root and child, or throws a NullPointerException naming the missing id.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold06TextView;

import emmo.app.common.view.SquareRelativeLayout;

public final class ItemVpDayBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final MediumBold06TextView itemVpDayTvDay;

  /**
   * Private, so the only instances come from bind with a non-null text view.
   */
  private ItemVpDayBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull MediumBold06TextView itemVpDayTvDay) {
    this.rootView = rootView;
    this.itemVpDayTvDay = itemVpDayTvDay;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, keeping root the layout root for bind; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vp_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpDayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.item_vp_day_tv_day;
      MediumBold06TextView itemVpDayTvDay = rootView.findViewById(id);
      if (itemVpDayTvDay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a SquareRelativeLayout.
      return new ItemVpDayBinding((SquareRelativeLayout) rootView, itemVpDayTvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
