/*
 * Binds the share_day_line_view layout, a NestedScrollView root wrapping a RecyclerView found by
 * id share_day_line_rv_data. inflate produces the tree and bind checks for the list, returning a
 * binding with it or throwing a NullPointerException that names the id.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;

public final class ShareDayLineViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView shareDayLineRvData;

  private ShareDayLineViewBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView shareDayLineRvData) {
    this.rootView = rootView;
    this.shareDayLineRvData = shareDayLineRvData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDayLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDayLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent here only provides LayoutParams, because attaching is deferred to the
    // explicit addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.share_day_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDayLineViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.share_day_line_rv_data;
      RecyclerView shareDayLineRvData = rootView.findViewById(id);
      if (shareDayLineRvData == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a NestedScrollView. The RecyclerView can sit
      // anywhere beneath it, since the lookup is by id.
      return new ShareDayLineViewBinding((NestedScrollView) rootView, shareDayLineRvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
