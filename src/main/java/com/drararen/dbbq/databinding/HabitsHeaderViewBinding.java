/*
 * Binds the habits header layout, exposing its RelativeLayout root and a single RecyclerView.
 * inflate builds the view tree and hands it to bind, which finds the RecyclerView by id and
 * throws, naming that id, if it is absent.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;

public final class HabitsHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView habitsHeaderRvHabit;

  private HabitsHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView habitsHeaderRvHabit) {
    this.rootView = rootView;
    this.habitsHeaderRvHabit = habitsHeaderRvHabit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the parent only supplies layout params.
    // addView below does the attach, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.habits_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitsHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.habits_header_rv_habit;
      RecyclerView habitsHeaderRvHabit = rootView.findViewById(id);
      if (habitsHeaderRvHabit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; binding a view of any other type
      // throws ClassCastException.
      return new HabitsHeaderViewBinding((RelativeLayout) rootView, habitsHeaderRvHabit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
