/*
 * Gives typed access to the item_week_day layout: a RelativeLayout root and one
 * MediumBold08TextView found by id. inflate creates the views and delegates to bind, the single
 * place that builds an instance, so a binding exists only when the text view was found.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold08TextView;

public final class ItemWeekDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediumBold08TextView itemWeekDayTvWeekday;

  private ItemWeekDayBinding(@NonNull RelativeLayout rootView,
      @NonNull MediumBold08TextView itemWeekDayTvWeekday) {
    this.rootView = rootView;
    this.itemWeekDayTvWeekday = itemWeekDayTvWeekday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekDayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // findViewById searches the root and its descendants. A null result jumps past the return to
    // the error path, so no binding with a missing view is ever returned.
    missingId: {
      id = R.id.item_week_day_tv_weekday;
      MediumBold08TextView itemWeekDayTvWeekday = rootView.findViewById(id);
      if (itemWeekDayTvWeekday == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout.
      return new ItemWeekDayBinding((RelativeLayout) rootView, itemWeekDayTvWeekday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
