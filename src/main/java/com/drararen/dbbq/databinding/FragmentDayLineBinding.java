/*
 * Binds the fragment_day_line layout: a RelativeLayout root holding an empty-state LinearLayout
 * and a RecyclerView. inflate creates the views and bind looks up both ids, so callers can reach
 * the list and the empty view through final fields.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;

public final class FragmentDayLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dayLineLlEmpty;

  @NonNull
  public final RecyclerView dayLineRvData;

  private FragmentDayLineBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dayLineLlEmpty, @NonNull RecyclerView dayLineRvData) {
    this.rootView = rootView;
    this.dayLineLlEmpty = dayLineLlEmpty;
    this.dayLineRvData = dayLineRvData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is left to the addView step below.
    View root = inflater.inflate(R.layout.fragment_day_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The empty view is looked up before the list. If both are missing, the error names
    // day_line_ll_empty.
    missingId: {
      id = R.id.day_line_ll_empty;
      LinearLayout dayLineLlEmpty = rootView.findViewById(id);
      if (dayLineLlEmpty == null) {
        break missingId;
      }

      id = R.id.day_line_rv_data;
      RecyclerView dayLineRvData = rootView.findViewById(id);
      if (dayLineRvData == null) {
        break missingId;
      }

      // Both views are non-null at this point, and the root must be a RelativeLayout for the cast.
      return new FragmentDayLineBinding((RelativeLayout) rootView, dayLineLlEmpty, dayLineRvData);
    }
    // Converts the failed id to its resource name so the message points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
