/*
 * Binds the item_vp_year_clock_in layout, exposing its RecyclerView and its MediumBold06TextView
 * as final fields beside a LinearLayout root. The inflate overloads inflate the layout and pass
 * the root to bind. bind resolves both children with findViewById and builds the binding through
 * the private constructor, or throws if a child is absent.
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
import com.drararen.dbbq.view.MediumBold06TextView;

public final class ItemVpYearClockInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemVpYearClockInRvDay;

  @NonNull
  public final MediumBold06TextView itemVpYearClockInTvMonth;

  private ItemVpYearClockInBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemVpYearClockInRvDay,
      @NonNull MediumBold06TextView itemVpYearClockInTvMonth) {
    this.rootView = rootView;
    this.itemVpYearClockInRvDay = itemVpYearClockInRvDay;
    this.itemVpYearClockInTvMonth = itemVpYearClockInTvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpYearClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpYearClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, and parent only informs layout
    // parameters. The branch below attaches manually, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_vp_year_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpYearClockInBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.item_vp_year_clock_in_rv_day;
      RecyclerView itemVpYearClockInRvDay = rootView.findViewById(id);
      if (itemVpYearClockInRvDay == null) {
        break missingId;
      }

      id = R.id.item_vp_year_clock_in_tv_month;
      MediumBold06TextView itemVpYearClockInTvMonth = rootView.findViewById(id);
      if (itemVpYearClockInTvMonth == null) {
        break missingId;
      }

      return new ItemVpYearClockInBinding((LinearLayout) rootView, itemVpYearClockInRvDay,
          itemVpYearClockInTvMonth);
    }
    // Reached only through a break. getResourceName turns the failed numeric id into its
    // package:type/entry name for the exception text, so when only the text view is absent the
    // message names item_vp_year_clock_in_tv_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
