/*
 * Binds the month tracker layout, whose root is a LinearLayout, to six child views: a content
 * LinearLayout, two RecyclerViews, and three text views of the MediumBold03TextView and
 * MediumBold06TextView classes. inflate creates R.layout.fragment_month_tracker and, when asked,
 * adds it to the given parent before passing the root to bind. bind resolves the children by id in
 * declaration order and returns a binding only when all six exist. Otherwise it reports the first
 * missing id by its resource name in a NullPointerException. The resulting fields are final and
 * exposed directly.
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
import com.drararen.dbbq.view.MediumBold03TextView;
import com.drararen.dbbq.view.MediumBold06TextView;

public final class FragmentMonthTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout monthTrackerLlContent;

  @NonNull
  public final RecyclerView monthTrackerRvData;

  @NonNull
  public final RecyclerView monthTrackerRvWeek;

  @NonNull
  public final MediumBold03TextView monthTrackerTvMonth;

  @NonNull
  public final MediumBold03TextView monthTrackerTvTail;

  @NonNull
  public final MediumBold06TextView monthTrackerTvTitle;

  private FragmentMonthTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout monthTrackerLlContent, @NonNull RecyclerView monthTrackerRvData,
      @NonNull RecyclerView monthTrackerRvWeek, @NonNull MediumBold03TextView monthTrackerTvMonth,
      @NonNull MediumBold03TextView monthTrackerTvTail,
      @NonNull MediumBold06TextView monthTrackerTvTitle) {
    this.rootView = rootView;
    this.monthTrackerLlContent = monthTrackerLlContent;
    this.monthTrackerRvData = monthTrackerRvData;
    this.monthTrackerRvWeek = monthTrackerRvWeek;
    this.monthTrackerTvMonth = monthTrackerTvMonth;
    this.monthTrackerTvTail = monthTrackerTvTail;
    this.monthTrackerTvTitle = monthTrackerTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the view inflate produced.
    return rootView;
  }

  @NonNull
  public static FragmentMonthTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout parameters from a container and
    // is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_month_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthTrackerBinding bind(@NonNull View rootView) {
    // Set before each lookup so the shared error path below reports exactly the id that failed;
    // with six lookups, the message can name any of the six ids.
    int id;
    missingId: {
      id = R.id.month_tracker_ll_content;
      LinearLayout monthTrackerLlContent = (LinearLayout) rootView.findViewById(id);
      if (monthTrackerLlContent == null) {
        break missingId;
      }

      id = R.id.month_tracker_rv_data;
      RecyclerView monthTrackerRvData = (RecyclerView) rootView.findViewById(id);
      if (monthTrackerRvData == null) {
        break missingId;
      }

      id = R.id.month_tracker_rv_week;
      RecyclerView monthTrackerRvWeek = (RecyclerView) rootView.findViewById(id);
      if (monthTrackerRvWeek == null) {
        break missingId;
      }

      id = R.id.month_tracker_tv_month;
      // The month and tail views share MediumBold03TextView while the title uses
      // MediumBold06TextView; a view of another class under any of these ids fails the cast.
      MediumBold03TextView monthTrackerTvMonth = (MediumBold03TextView) rootView.findViewById(id);
      if (monthTrackerTvMonth == null) {
        break missingId;
      }

      id = R.id.month_tracker_tv_tail;
      MediumBold03TextView monthTrackerTvTail = (MediumBold03TextView) rootView.findViewById(id);
      if (monthTrackerTvTail == null) {
        break missingId;
      }

      id = R.id.month_tracker_tv_title;
      MediumBold06TextView monthTrackerTvTitle = (MediumBold06TextView) rootView.findViewById(id);
      if (monthTrackerTvTitle == null) {
        break missingId;
      }

      return new FragmentMonthTrackerBinding((LinearLayout) rootView, monthTrackerLlContent,
          monthTrackerRvData, monthTrackerRvWeek, monthTrackerTvMonth, monthTrackerTvTail,
          monthTrackerTvTitle);
    }
    // Reachable only through a break. getResourceName gives the package:type/entry form, so a
    // missing week list is reported by its month_tracker_rv_week entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
