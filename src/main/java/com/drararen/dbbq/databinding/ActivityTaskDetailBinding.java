/*
 * Gives callers typed, never-null references to the root and the 39 identified child views of the
 * activity_task_detail layout, so no other code has to look them up itself. Both inflate methods
 * build the layout and pass its root to bind. bind can also be called on its own with a view that
 * was inflated elsewhere. bind looks up each view by R.id in a fixed order. It stops at the first
 * ID it cannot find and throws with that resource's name; otherwise it hands every view to the
 * private constructor. After that the field references never change, and the views stay in the
 * tree they came from.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold03TextView;
import com.drararen.dbbq.view.MediumBold08TextView;
import com.drararen.dbbq.view.MediumBoldTextView;
import com.drararen.dbbq.view.ThemeBgView;
import com.drararen.dbbq.view.TitleTextView;

/**
 * Final with a private constructor, so instances come only from bind and every public field is set
 * exactly once.
 */
public final class ActivityTaskDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which ViewBinding requires; it is the same view
   * object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView taskDetailBtnCalNext;

  @NonNull
  public final ImageView taskDetailBtnCalPre;

  @NonNull
  public final ImageView taskDetailBtnEdit;

  @NonNull
  public final ImageView taskDetailBtnFutureCanNotClockConfirm;

  /**
   * Field types follow each view's class in the layout rather than what its ID suggests: this btn
   * ID is bound as a MediumBold08TextView, while the other btn IDs here are ImageViews.
   */
  @NonNull
  public final MediumBold08TextView taskDetailBtnShowAllRecord;

  @NonNull
  public final ImageView taskDetailImgState;

  @NonNull
  public final LinearLayout taskDetailLlAb;

  @NonNull
  public final LinearLayout taskDetailLlAnnualReport;

  @NonNull
  public final LinearLayout taskDetailLlBlock1;

  @NonNull
  public final LinearLayout taskDetailLlBlock2;

  @NonNull
  public final LinearLayout taskDetailLlBlock3;

  /**
   * The two future-can-not-clock LinearLayouts are found separately; bind does not check that one
   * contains the other, only that each ID exists somewhere under the root.
   */
  @NonNull
  public final LinearLayout taskDetailLlFutureCanNotClock;

  @NonNull
  public final LinearLayout taskDetailLlFutureCanNotClockBlock;

  @NonNull
  public final LinearLayout taskDetailLlMonthReport;

  @NonNull
  public final LinearLayout taskDetailLlTask;

  @NonNull
  public final RadioButton taskDetailRbAnnualReport;

  @NonNull
  public final RadioButton taskDetailRbMonthReport;

  /**
   * The RadioGroup and the two RadioButton fields are found independently, and bind does not check
   * that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup taskDetailRgTab;

  @NonNull
  public final RecyclerView taskDetailRvRecord;

  /**
   * MediumBoldTextView, MediumBold08TextView, MediumBold03TextView and TitleTextView are distinct
   * classes, so fields of one cannot be assigned views of another without a cast.
   */
  @NonNull
  public final MediumBoldTextView taskDetailTvClockInCnt;

  @NonNull
  public final MediumBoldTextView taskDetailTvClockInDayCnt;

  @NonNull
  public final MediumBoldTextView taskDetailTvCompletePercent;

  @NonNull
  public final MediumBold08TextView taskDetailTvContinuityDayCnt;

  @NonNull
  public final MediumBold08TextView taskDetailTvCreateDate;

  @NonNull
  public final MediumBoldTextView taskDetailTvDayCnt;

  @NonNull
  public final MediumBold08TextView taskDetailTvLongestDayCnt;

  @NonNull
  public final TextView taskDetailTvSuspended;

  @NonNull
  public final MediumBold08TextView taskDetailTvTargetCnt;

  @NonNull
  public final MediumBold03TextView taskDetailTvTaskName;

  @NonNull
  public final TitleTextView taskDetailTvTitle;

  @NonNull
  public final MediumBold08TextView taskDetailTvTotalDayCnt;

  @NonNull
  public final MediumBold08TextView taskDetailTvTotalJoinDayCnt;

  /**
   * This field and the suspended field are plain TextViews; the other text fields use classes from
   * com.drararen.dbbq.view.
   */
  @NonNull
  public final TextView taskDetailTvWords;

  @NonNull
  public final MediumBold08TextView taskDetailTvYear;

  @NonNull
  public final MediumBold08TextView taskDetailTvYearMonth;

  /**
   * The binding sets no adapter or callback on either pager; it only holds the references.
   */
  @NonNull
  public final ViewPager2 taskDetailVpMonth;

  @NonNull
  public final ViewPager2 taskDetailVpYear;

  @NonNull
  public final ThemeBgView themeBgView;

  /**
   * Assigns each argument as given with no null checks, relying on bind to have rejected missing
   * views first. Arguments are matched by position, and many share a type (nine LinearLayouts and
   * nine MediumBold08TextViews). Reordering parameters here without reordering the call in bind
   * would still compile but put views in the wrong fields.
   */
  private ActivityTaskDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView taskDetailBtnCalNext, @NonNull ImageView taskDetailBtnCalPre,
      @NonNull ImageView taskDetailBtnEdit, @NonNull ImageView taskDetailBtnFutureCanNotClockConfirm,
      @NonNull MediumBold08TextView taskDetailBtnShowAllRecord,
      @NonNull ImageView taskDetailImgState, @NonNull LinearLayout taskDetailLlAb,
      @NonNull LinearLayout taskDetailLlAnnualReport, @NonNull LinearLayout taskDetailLlBlock1,
      @NonNull LinearLayout taskDetailLlBlock2, @NonNull LinearLayout taskDetailLlBlock3,
      @NonNull LinearLayout taskDetailLlFutureCanNotClock,
      @NonNull LinearLayout taskDetailLlFutureCanNotClockBlock,
      @NonNull LinearLayout taskDetailLlMonthReport, @NonNull LinearLayout taskDetailLlTask,
      @NonNull RadioButton taskDetailRbAnnualReport, @NonNull RadioButton taskDetailRbMonthReport,
      @NonNull RadioGroup taskDetailRgTab, @NonNull RecyclerView taskDetailRvRecord,
      @NonNull MediumBoldTextView taskDetailTvClockInCnt,
      @NonNull MediumBoldTextView taskDetailTvClockInDayCnt,
      @NonNull MediumBoldTextView taskDetailTvCompletePercent,
      @NonNull MediumBold08TextView taskDetailTvContinuityDayCnt,
      @NonNull MediumBold08TextView taskDetailTvCreateDate,
      @NonNull MediumBoldTextView taskDetailTvDayCnt,
      @NonNull MediumBold08TextView taskDetailTvLongestDayCnt, @NonNull TextView taskDetailTvSuspended,
      @NonNull MediumBold08TextView taskDetailTvTargetCnt,
      @NonNull MediumBold03TextView taskDetailTvTaskName, @NonNull TitleTextView taskDetailTvTitle,
      @NonNull MediumBold08TextView taskDetailTvTotalDayCnt,
      @NonNull MediumBold08TextView taskDetailTvTotalJoinDayCnt, @NonNull TextView taskDetailTvWords,
      @NonNull MediumBold08TextView taskDetailTvYear, @NonNull MediumBold08TextView taskDetailTvYearMonth,
      @NonNull ViewPager2 taskDetailVpMonth, @NonNull ViewPager2 taskDetailVpYear,
      @NonNull ThemeBgView themeBgView) {
    // Every field is final and set only here; if a view is later removed or replaced in the tree,
    // its field still points at the old view object.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.taskDetailBtnCalNext = taskDetailBtnCalNext;
    this.taskDetailBtnCalPre = taskDetailBtnCalPre;
    this.taskDetailBtnEdit = taskDetailBtnEdit;
    this.taskDetailBtnFutureCanNotClockConfirm = taskDetailBtnFutureCanNotClockConfirm;
    this.taskDetailBtnShowAllRecord = taskDetailBtnShowAllRecord;
    this.taskDetailImgState = taskDetailImgState;
    this.taskDetailLlAb = taskDetailLlAb;
    this.taskDetailLlAnnualReport = taskDetailLlAnnualReport;
    this.taskDetailLlBlock1 = taskDetailLlBlock1;
    this.taskDetailLlBlock2 = taskDetailLlBlock2;
    this.taskDetailLlBlock3 = taskDetailLlBlock3;
    this.taskDetailLlFutureCanNotClock = taskDetailLlFutureCanNotClock;
    this.taskDetailLlFutureCanNotClockBlock = taskDetailLlFutureCanNotClockBlock;
    this.taskDetailLlMonthReport = taskDetailLlMonthReport;
    this.taskDetailLlTask = taskDetailLlTask;
    this.taskDetailRbAnnualReport = taskDetailRbAnnualReport;
    this.taskDetailRbMonthReport = taskDetailRbMonthReport;
    this.taskDetailRgTab = taskDetailRgTab;
    this.taskDetailRvRecord = taskDetailRvRecord;
    this.taskDetailTvClockInCnt = taskDetailTvClockInCnt;
    this.taskDetailTvClockInDayCnt = taskDetailTvClockInDayCnt;
    this.taskDetailTvCompletePercent = taskDetailTvCompletePercent;
    this.taskDetailTvContinuityDayCnt = taskDetailTvContinuityDayCnt;
    this.taskDetailTvCreateDate = taskDetailTvCreateDate;
    this.taskDetailTvDayCnt = taskDetailTvDayCnt;
    this.taskDetailTvLongestDayCnt = taskDetailTvLongestDayCnt;
    this.taskDetailTvSuspended = taskDetailTvSuspended;
    this.taskDetailTvTargetCnt = taskDetailTvTargetCnt;
    this.taskDetailTvTaskName = taskDetailTvTaskName;
    this.taskDetailTvTitle = taskDetailTvTitle;
    this.taskDetailTvTotalDayCnt = taskDetailTvTotalDayCnt;
    this.taskDetailTvTotalJoinDayCnt = taskDetailTvTotalJoinDayCnt;
    this.taskDetailTvWords = taskDetailTvWords;
    this.taskDetailTvYear = taskDetailTvYear;
    this.taskDetailTvYearMonth = taskDetailTvYearMonth;
    this.taskDetailVpMonth = taskDetailVpMonth;
    this.taskDetailVpYear = taskDetailVpYear;
    this.themeBgView = themeBgView;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root's concrete
   * class without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent. The inflater then has no container to build LayoutParams from,
   * so the root's layout_ attributes are not applied until some container adds it.
   */
  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here; the returned root has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. With attach true,
    // LayoutInflater returns the parent rather than the layout root, and bind needs the layout
    // root. Passing parent anyway still lets the inflater build LayoutParams for the root from its
    // layout_ attributes.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, this call throws
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    // Attaching happens first, so if bind then throws for a missing view, the inflated root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in alphabetical order of resource name, so when several views are absent only
    // the first in that order is reported. For example, missing both task_detail_tv_year and
    // theme_bg_view reports task_detail_tv_year.
    missingId: {
      // R.id constants are shared across the package's layouts, so btn_back is the same value
      // ActivityThemeBinding looks up; only the root passed in decides which view is found.
      id = R.id.btn_back;
      // findViewById checks rootView itself and then its descendants, returning the first match or
      // null. The generic result is cast to the declared type, so a view of an unrelated class
      // under this ID throws ClassCastException here instead of reaching the null check.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.task_detail_btn_cal_next;
      // Every lookup sets id before calling findViewById, so on a break id already names the view
      // that failed.
      ImageView taskDetailBtnCalNext = rootView.findViewById(id);
      if (taskDetailBtnCalNext == null) {
        break missingId;
      }

      id = R.id.task_detail_btn_cal_pre;
      ImageView taskDetailBtnCalPre = rootView.findViewById(id);
      if (taskDetailBtnCalPre == null) {
        break missingId;
      }

      id = R.id.task_detail_btn_edit;
      ImageView taskDetailBtnEdit = rootView.findViewById(id);
      if (taskDetailBtnEdit == null) {
        break missingId;
      }

      id = R.id.task_detail_btn_future_can_not_clock_confirm;
      ImageView taskDetailBtnFutureCanNotClockConfirm = rootView.findViewById(id);
      if (taskDetailBtnFutureCanNotClockConfirm == null) {
        break missingId;
      }

      id = R.id.task_detail_btn_show_all_record;
      MediumBold08TextView taskDetailBtnShowAllRecord = rootView.findViewById(id);
      if (taskDetailBtnShowAllRecord == null) {
        break missingId;
      }

      id = R.id.task_detail_img_state;
      ImageView taskDetailImgState = rootView.findViewById(id);
      if (taskDetailImgState == null) {
        break missingId;
      }

      id = R.id.task_detail_ll_ab;
      LinearLayout taskDetailLlAb = rootView.findViewById(id);
      if (taskDetailLlAb == null) {
        break missingId;
      }

      id = R.id.task_detail_ll_annual_report;
      LinearLayout taskDetailLlAnnualReport = rootView.findViewById(id);
      if (taskDetailLlAnnualReport == null) {
        break missingId;
      }

      id = R.id.task_detail_ll_block_1;
      LinearLayout taskDetailLlBlock1 = rootView.findViewById(id);
      if (taskDetailLlBlock1 == null) {
        break missingId;
      }

      id = R.id.task_detail_ll_block_2;
      LinearLayout taskDetailLlBlock2 = rootView.findViewById(id);
      if (taskDetailLlBlock2 == null) {
        break missingId;
      }

      id = R.id.task_detail_ll_block_3;
      LinearLayout taskDetailLlBlock3 = rootView.findViewById(id);
      if (taskDetailLlBlock3 == null) {
        break missingId;
      }

      id = R.id.task_detail_ll_future_can_not_clock;
      LinearLayout taskDetailLlFutureCanNotClock = rootView.findViewById(id);
      if (taskDetailLlFutureCanNotClock == null) {
        break missingId;
      }

      id = R.id.task_detail_ll_future_can_not_clock_block;
      LinearLayout taskDetailLlFutureCanNotClockBlock = rootView.findViewById(id);
      if (taskDetailLlFutureCanNotClockBlock == null) {
        break missingId;
      }

      id = R.id.task_detail_ll_month_report;
      LinearLayout taskDetailLlMonthReport = rootView.findViewById(id);
      if (taskDetailLlMonthReport == null) {
        break missingId;
      }

      id = R.id.task_detail_ll_task;
      LinearLayout taskDetailLlTask = rootView.findViewById(id);
      if (taskDetailLlTask == null) {
        break missingId;
      }

      id = R.id.task_detail_rb_annual_report;
      RadioButton taskDetailRbAnnualReport = rootView.findViewById(id);
      if (taskDetailRbAnnualReport == null) {
        break missingId;
      }

      id = R.id.task_detail_rb_month_report;
      RadioButton taskDetailRbMonthReport = rootView.findViewById(id);
      if (taskDetailRbMonthReport == null) {
        break missingId;
      }

      id = R.id.task_detail_rg_tab;
      RadioGroup taskDetailRgTab = rootView.findViewById(id);
      if (taskDetailRgTab == null) {
        break missingId;
      }

      id = R.id.task_detail_rv_record;
      RecyclerView taskDetailRvRecord = rootView.findViewById(id);
      if (taskDetailRvRecord == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_clock_in_cnt;
      MediumBoldTextView taskDetailTvClockInCnt = rootView.findViewById(id);
      if (taskDetailTvClockInCnt == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_clock_in_day_cnt;
      MediumBoldTextView taskDetailTvClockInDayCnt = rootView.findViewById(id);
      if (taskDetailTvClockInDayCnt == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_complete_percent;
      MediumBoldTextView taskDetailTvCompletePercent = rootView.findViewById(id);
      if (taskDetailTvCompletePercent == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_continuity_day_cnt;
      MediumBold08TextView taskDetailTvContinuityDayCnt = rootView.findViewById(id);
      if (taskDetailTvContinuityDayCnt == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_create_date;
      MediumBold08TextView taskDetailTvCreateDate = rootView.findViewById(id);
      if (taskDetailTvCreateDate == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_day_cnt;
      MediumBoldTextView taskDetailTvDayCnt = rootView.findViewById(id);
      if (taskDetailTvDayCnt == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_longest_day_cnt;
      MediumBold08TextView taskDetailTvLongestDayCnt = rootView.findViewById(id);
      if (taskDetailTvLongestDayCnt == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_suspended;
      TextView taskDetailTvSuspended = rootView.findViewById(id);
      if (taskDetailTvSuspended == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_target_cnt;
      MediumBold08TextView taskDetailTvTargetCnt = rootView.findViewById(id);
      if (taskDetailTvTargetCnt == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_task_name;
      MediumBold03TextView taskDetailTvTaskName = rootView.findViewById(id);
      if (taskDetailTvTaskName == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_title;
      TitleTextView taskDetailTvTitle = rootView.findViewById(id);
      if (taskDetailTvTitle == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_total_day_cnt;
      MediumBold08TextView taskDetailTvTotalDayCnt = rootView.findViewById(id);
      if (taskDetailTvTotalDayCnt == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_total_join_day_cnt;
      MediumBold08TextView taskDetailTvTotalJoinDayCnt = rootView.findViewById(id);
      if (taskDetailTvTotalJoinDayCnt == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_words;
      TextView taskDetailTvWords = rootView.findViewById(id);
      if (taskDetailTvWords == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_year;
      MediumBold08TextView taskDetailTvYear = rootView.findViewById(id);
      if (taskDetailTvYear == null) {
        break missingId;
      }

      id = R.id.task_detail_tv_year_month;
      MediumBold08TextView taskDetailTvYearMonth = rootView.findViewById(id);
      if (taskDetailTvYearMonth == null) {
        break missingId;
      }

      id = R.id.task_detail_vp_month;
      ViewPager2 taskDetailVpMonth = rootView.findViewById(id);
      if (taskDetailVpMonth == null) {
        break missingId;
      }

      id = R.id.task_detail_vp_year;
      ViewPager2 taskDetailVpYear = rootView.findViewById(id);
      if (taskDetailVpYear == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = rootView.findViewById(id);
      if (themeBgView == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded. The cast assumes the layout's root element is
      // a RelativeLayout; passing bind any other kind of view throws ClassCastException here, even
      // with every child present.
      return new ActivityTaskDetailBinding((RelativeLayout) rootView, btnBack,
          taskDetailBtnCalNext, taskDetailBtnCalPre, taskDetailBtnEdit,
          taskDetailBtnFutureCanNotClockConfirm, taskDetailBtnShowAllRecord, taskDetailImgState,
          taskDetailLlAb, taskDetailLlAnnualReport, taskDetailLlBlock1, taskDetailLlBlock2,
          taskDetailLlBlock3, taskDetailLlFutureCanNotClock, taskDetailLlFutureCanNotClockBlock,
          taskDetailLlMonthReport, taskDetailLlTask, taskDetailRbAnnualReport, taskDetailRbMonthReport,
          taskDetailRgTab, taskDetailRvRecord, taskDetailTvClockInCnt, taskDetailTvClockInDayCnt,
          taskDetailTvCompletePercent, taskDetailTvContinuityDayCnt, taskDetailTvCreateDate,
          taskDetailTvDayCnt, taskDetailTvLongestDayCnt, taskDetailTvSuspended, taskDetailTvTargetCnt,
          taskDetailTvTaskName, taskDetailTvTitle, taskDetailTvTotalDayCnt, taskDetailTvTotalJoinDayCnt,
          taskDetailTvWords, taskDetailTvYear, taskDetailTvYearMonth, taskDetailVpMonth,
          taskDetailVpYear, themeBgView);
    }
    // Reached only through a break, so id is always assigned here. getResourceName returns the
    // package:type/entry form. For example, a layout without the back button reports "Missing
    // required view with ID: com.drararen.dbbq:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout missing a view fails inside bind instead of
    // leaving a null in a @NonNull field for later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
