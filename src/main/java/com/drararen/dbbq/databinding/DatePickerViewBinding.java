/*
 * Binds the date_picker_view layout: a LinearLayout root holding two ImageView views, a
 * MediumBoldTextView, a ViewPager2, a MonthPicker, a YearPicker and two container layouts. inflate
 * builds the tree and passes it to bind, which looks up the eight ids in a fixed order. If all are
 * found, the result is a binding with no null fields; the first missing id ends the method with a
 * NullPointerException naming it.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBoldTextView;
import com.drararen.dbbq.view.MonthPicker;
import com.drararen.dbbq.view.YearPicker;

public final class DatePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView datePickerBtnNext;

  @NonNull
  public final ImageView datePickerBtnPre;

  /**
   * The two container fields differ in type, LinearLayout and RelativeLayout. A layout change that
   * swaps either type surfaces as a ClassCastException at the assignment from findViewById in
   * bind.
   */
  @NonNull
  public final LinearLayout datePickerLlMonthDay;

  @NonNull
  public final RelativeLayout datePickerLlMonthYear;

  @NonNull
  public final MonthPicker datePickerMonthPick;

  @NonNull
  public final MediumBoldTextView datePickerTvYearMonth;

  /**
   * This is the AndroidX ViewPager2, so code using this field works through the ViewPager2 API,
   * such as registerOnPageChangeCallback.
   */
  @NonNull
  public final ViewPager2 datePickerVpDay;

  @NonNull
  public final YearPicker datePickerYearPick;

  private DatePickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView datePickerBtnNext, @NonNull ImageView datePickerBtnPre,
      @NonNull LinearLayout datePickerLlMonthDay, @NonNull RelativeLayout datePickerLlMonthYear,
      @NonNull MonthPicker datePickerMonthPick, @NonNull MediumBoldTextView datePickerTvYearMonth,
      @NonNull ViewPager2 datePickerVpDay, @NonNull YearPicker datePickerYearPick) {
    this.rootView = rootView;
    this.datePickerBtnNext = datePickerBtnNext;
    this.datePickerBtnPre = datePickerBtnPre;
    this.datePickerLlMonthDay = datePickerLlMonthDay;
    this.datePickerLlMonthYear = datePickerLlMonthYear;
    this.datePickerMonthPick = datePickerMonthPick;
    this.datePickerTvYearMonth = datePickerTvYearMonth;
    this.datePickerVpDay = datePickerVpDay;
    this.datePickerYearPick = datePickerYearPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns the date picker's own LinearLayout root,
    // which bind then casts. attachToParent is applied by hand below.
    View root = inflater.inflate(R.layout.date_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The eight checks run from date_picker_btn_next through date_picker_year_pick. Because id is
    // overwritten before each lookup, the value left at a break always belongs to the check that
    // failed.
    missingId: {
      id = R.id.date_picker_btn_next;
      ImageView datePickerBtnNext = rootView.findViewById(id);
      if (datePickerBtnNext == null) {
        break missingId;
      }

      id = R.id.date_picker_btn_pre;
      ImageView datePickerBtnPre = rootView.findViewById(id);
      if (datePickerBtnPre == null) {
        break missingId;
      }

      id = R.id.date_picker_ll_month_day;
      LinearLayout datePickerLlMonthDay = rootView.findViewById(id);
      if (datePickerLlMonthDay == null) {
        break missingId;
      }

      id = R.id.date_picker_ll_month_year;
      RelativeLayout datePickerLlMonthYear = rootView.findViewById(id);
      if (datePickerLlMonthYear == null) {
        break missingId;
      }

      id = R.id.date_picker_month_pick;
      MonthPicker datePickerMonthPick = rootView.findViewById(id);
      if (datePickerMonthPick == null) {
        break missingId;
      }

      id = R.id.date_picker_tv_year_month;
      MediumBoldTextView datePickerTvYearMonth = rootView.findViewById(id);
      if (datePickerTvYearMonth == null) {
        break missingId;
      }

      id = R.id.date_picker_vp_day;
      ViewPager2 datePickerVpDay = rootView.findViewById(id);
      if (datePickerVpDay == null) {
        break missingId;
      }

      id = R.id.date_picker_year_pick;
      YearPicker datePickerYearPick = rootView.findViewById(id);
      if (datePickerYearPick == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a LinearLayout throws a
      // ClassCastException here instead of the missing-view error.
      return new DatePickerViewBinding((LinearLayout) rootView, datePickerBtnNext,
          datePickerBtnPre, datePickerLlMonthDay, datePickerLlMonthYear, datePickerMonthPick,
          datePickerTvYearMonth, datePickerVpDay, datePickerYearPick);
    }
    // Turns the failing id into its full resource name, so the message shows, for example, an
    // entry ending in id/date_picker_vp_day rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
