/*
 * Wraps the item_vp_month layout, whose LinearLayout root holds one RecyclerView, so callers reach
 * that list through a typed field instead of looking it up themselves. Both inflate overloads end
 * in bind. bind finds the child by id and is the only caller of the private constructor, so every
 * instance holds non-null views.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;

public final class ItemVpMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemVpMonthRvDate;

  private ItemVpMonthBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemVpMonthRvDate) {
    this.rootView = rootView;
    this.itemVpMonthRvDate = itemVpMonthRvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. The explicit addView below then attaches it, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_vp_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpMonthBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.item_vp_month_rv_date;
      RecyclerView itemVpMonthRvDate = rootView.findViewById(id);
      if (itemVpMonthRvDate == null) {
        break missingId;
      }

      return new ItemVpMonthBinding((LinearLayout) rootView, itemVpMonthRvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
