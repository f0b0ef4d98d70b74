/*
 * Holds the month report layout's root RelativeLayout together with its share ImageView and
 * ViewPager2, each looked up once by id. Both inflate overloads inflate
 * R.layout.fragment_month_report and route the root through bind. bind checks the share button
 * first and then the pager, and throws a NullPointerException naming the first id it does not
 * find.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drararen.dbbq.R;

public final class FragmentMonthReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView monthReportBtnShare;

  @NonNull
  public final ViewPager2 monthReportVpTracker;

  private FragmentMonthReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView monthReportBtnShare, @NonNull ViewPager2 monthReportVpTracker) {
    this.rootView = rootView;
    this.monthReportBtnShare = monthReportBtnShare;
    this.monthReportVpTracker = monthReportVpTracker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only sets layout parameters here; attaching happens separately
    // below, so bind receives the root view and not the parent.
    View root = inflater.inflate(R.layout.fragment_month_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.month_report_btn_share;
      ImageView monthReportBtnShare = (ImageView) rootView.findViewById(id);
      if (monthReportBtnShare == null) {
        break missingId;
      }

      id = R.id.month_report_vp_tracker;
      ViewPager2 monthReportVpTracker = (ViewPager2) rootView.findViewById(id);
      if (monthReportVpTracker == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout.
      return new FragmentMonthReportBinding((RelativeLayout) rootView, monthReportBtnShare,
          monthReportVpTracker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
