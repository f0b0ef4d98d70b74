/*
 * Holds typed references to a fixed set of views from the activity_add_task layout, plus that
 * layout's root RelativeLayout. Control runs through inflate to bind, and the one-argument inflate
 * delegates to the three-argument one. bind looks up every id under the given root in a fixed
 * sequence and calls the private constructor only after all lookups succeed, so an instance exists
 * only when every reference is non-null. If any lookup yields null, bind stops at that id and
 * throws a NullPointerException naming it. Instances share no state; each only stores the views it
 * was given.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.CntPickerView;
import com.drararen.dbbq.view.DatePickerView;
import com.drararen.dbbq.view.DtNoticePickerView;
import com.drararen.dbbq.view.MediumBold03EditText;
import com.drararen.dbbq.view.MediumBold03TextView;
import com.drararen.dbbq.view.MediumBold06TextView;
import com.drararen.dbbq.view.MediumBold08TextView;
import com.drararen.dbbq.view.MonthCntPickerView;
import com.drararen.dbbq.view.RemindTimePickerView;
import com.drararen.dbbq.view.ShadowEditText;
import com.drararen.dbbq.view.ThemeBgView;
import com.drararen.dbbq.view.TitleTextView;
import com.drararen.dbbq.view.WeekCntPickerView;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, and
 * nothing here copies or caches view state, so every read of text, checked state or visibility
 * goes to the live view.
 */
public final class ActivityAddTaskBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to RelativeLayout there; private and exposed only through
   * getRoot, unlike the public child fields below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediumBold06TextView addTaskBtnAddReminderTime;

  /**
   * The binding attaches no listeners to these ImageView fields or to any other field; it only
   * hands out references.
   */
  @NonNull
  public final ImageView addTaskBtnClockInCancel;

  @NonNull
  public final ImageView addTaskBtnClockInConfirm;

  @NonNull
  public final MediumBold06TextView addTaskBtnCommonlyUsed;

  @NonNull
  public final ImageView addTaskBtnDtNoticeCancel;

  @NonNull
  public final ImageView addTaskBtnDtNoticeConfirm;

  @NonNull
  public final ImageView addTaskBtnMonthDayCancel;

  @NonNull
  public final ImageView addTaskBtnMonthDayConfirm;

  /**
   * Neighbouring fields use different custom text types, MediumBold03TextView here and
   * MediumBold08TextView next; the view in the layout must be of the declared class or a subclass,
   * or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final MediumBold03TextView addTaskBtnNotificationCancel;

  @NonNull
  public final MediumBold08TextView addTaskBtnNotificationGo;

  @NonNull
  public final ImageView addTaskBtnOk;

  @NonNull
  public final ImageView addTaskBtnRemindTimeCancel;

  @NonNull
  public final ImageView addTaskBtnRemindTimeConfirm;

  @NonNull
  public final ImageView addTaskBtnStartDayCancel;

  @NonNull
  public final ImageView addTaskBtnStartDayConfirm;

  @NonNull
  public final ImageView addTaskBtnTodoDateCancel;

  @NonNull
  public final ImageView addTaskBtnTodoDateConfirm;

  @NonNull
  public final ImageView addTaskBtnWeekDayCancel;

  @NonNull
  public final ImageView addTaskBtnWeekDayConfirm;

  /**
   * Checked state lives on the CheckBox itself; the binding holds no copy, so reading it always
   * reflects the current UI.
   */
  @NonNull
  public final CheckBox addTaskCbPopAddNote;

  @NonNull
  public final CheckBox addTaskCbRemindDayRemind;

  @NonNull
  public final CheckBox addTaskCbRemindDayTime;

  @NonNull
  public final ShadowEditText addTaskEtContent;

  @NonNull
  public final MediumBold03EditText addTaskEtNote;

  /**
   * The LinearLayout fields are bound only by id, so nesting between them is decided by the
   * layout, not here; setting a container to GONE also hides every view inside it, including views
   * that have their own fields.
   */
  @NonNull
  public final LinearLayout addTaskLlClockInCnt;

  @NonNull
  public final LinearLayout addTaskLlClockInCntBlock;

  @NonNull
  public final LinearLayout addTaskLlDtNotice;

  @NonNull
  public final LinearLayout addTaskLlFrequencyByMonth;

  @NonNull
  public final LinearLayout addTaskLlFrequencyByWeek;

  @NonNull
  public final LinearLayout addTaskLlFrequencyTodo;

  @NonNull
  public final LinearLayout addTaskLlMonthDayCnt;

  @NonNull
  public final LinearLayout addTaskLlMonthDayCntBlock;

  @NonNull
  public final LinearLayout addTaskLlNotification;

  @NonNull
  public final LinearLayout addTaskLlNotificationBlock;

  @NonNull
  public final LinearLayout addTaskLlRemindDateBlock;

  @NonNull
  public final LinearLayout addTaskLlRemindDayBlock;

  @NonNull
  public final LinearLayout addTaskLlRemindTime;

  @NonNull
  public final LinearLayout addTaskLlRemindTimeBlock;

  @NonNull
  public final LinearLayout addTaskLlSetReminder;

  @NonNull
  public final LinearLayout addTaskLlSetReminderOuter;

  @NonNull
  public final LinearLayout addTaskLlStartDate;

  @NonNull
  public final LinearLayout addTaskLlStartDay;

  @NonNull
  public final LinearLayout addTaskLlStartDayBlock;

  @NonNull
  public final LinearLayout addTaskLlTargetTime;

  @NonNull
  public final LinearLayout addTaskLlTodoDate;

  @NonNull
  public final LinearLayout addTaskLlTodoDateAndReminder;

  @NonNull
  public final LinearLayout addTaskLlWeekDayCnt;

  @NonNull
  public final LinearLayout addTaskLlWeekDayCntBlock;

  /**
   * Custom view classes such as this one are built by LayoutInflater through their (Context,
   * AttributeSet) constructor; an error there surfaces inside inflate, before bind runs.
   */
  @NonNull
  public final MonthCntPickerView addTaskMonthDayCntPick;

  /**
   * RadioGroup.getCheckedRadioButtonId returns a view id, not a view, so a selection can be
   * matched against these fields by comparing it with their getId().
   */
  @NonNull
  public final RadioButton addTaskRbByMonth;

  @NonNull
  public final RadioButton addTaskRbByWeek;

  @NonNull
  public final RadioButton addTaskRbCountTimes;

  @NonNull
  public final RadioButton addTaskRbFixed;

  @NonNull
  public final RadioButton addTaskRbSinglePunch;

  @NonNull
  public final RadioButton addTaskRbTodo;

  @NonNull
  public final RadioButton addTaskRbTodoMid;

  @NonNull
  public final RadioButton addTaskRbTodoNormal;

  @NonNull
  public final RadioButton addTaskRbTodoUrgent;

  @NonNull
  public final DtNoticePickerView addTaskRemindDatePick;

  /**
   * Same type as addTaskStartDayPick but a separate instance found under its own id; configuring
   * one does not affect the other.
   */
  @NonNull
  public final DatePickerView addTaskRemindDayPick;

  @NonNull
  public final RemindTimePickerView addTaskRemindTimePick;

  /**
   * getCheckedRadioButtonId on a RadioGroup returns -1 when no button is checked, so callers
   * reading these groups need to handle that value.
   */
  @NonNull
  public final RadioGroup addTaskRgFrequency;

  @NonNull
  public final RadioGroup addTaskRgTarget;

  @NonNull
  public final RadioGroup addTaskRgTodoLevel;

  /**
   * A second RelativeLayout, distinct from rootView; getRoot never returns this one.
   */
  @NonNull
  public final RelativeLayout addTaskRlAb;

  /**
   * Only the view is bound; no adapter or layout manager is set here, and a RecyclerView without a
   * layout manager skips layout, so no items show until both are attached.
   */
  @NonNull
  public final RecyclerView addTaskRvColor;

  @NonNull
  public final RecyclerView addTaskRvDtNotice;

  @NonNull
  public final RecyclerView addTaskRvFixedDay;

  @NonNull
  public final DatePickerView addTaskStartDayPick;

  /**
   * A NestedScrollView accepts a single direct child, but views deeper inside it are still
   * reachable because bind searches the whole subtree.
   */
  @NonNull
  public final NestedScrollView addTaskSvContent;

  @NonNull
  public final CntPickerView addTaskTargetCntPick;

  /**
   * Declared as plain TextView while addTaskTvByMonthHintCnt uses MediumBold03TextView, so any
   * TextView subclass in the layout satisfies this lookup.
   */
  @NonNull
  public final TextView addTaskTvByMonthHint;

  @NonNull
  public final MediumBold03TextView addTaskTvByMonthHintCnt;

  @NonNull
  public final TextView addTaskTvByWeekHint;

  @NonNull
  public final MediumBold03TextView addTaskTvByWeekHintCnt;

  @NonNull
  public final MediumBold03TextView addTaskTvRemindDayTime;

  @NonNull
  public final MediumBold06TextView addTaskTvStartDate;

  @NonNull
  public final MediumBold03TextView addTaskTvTargetCountTime;

  @NonNull
  public final TitleTextView addTaskTvTitle;

  @NonNull
  public final MediumBold06TextView addTaskTvTodoDate;

  @NonNull
  public final WeekCntPickerView addTaskWeekDayCntPick;

  /**
   * This id and theme_bg_view lack the add_task_ prefix; R.id values are app-wide, so the same id
   * may appear in other layouts, and each binding only searches the root it was given.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ThemeBgView themeBgView;

  /**
   * Private so instances come only from bind, after every reference has been checked; it validates
   * nothing itself. Adding a view means adding a field, a parameter, an assignment here, a lookup
   * in bind and an argument at the matching position in the call.
   */
  private ActivityAddTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull MediumBold06TextView addTaskBtnAddReminderTime,
      @NonNull ImageView addTaskBtnClockInCancel, @NonNull ImageView addTaskBtnClockInConfirm,
      @NonNull MediumBold06TextView addTaskBtnCommonlyUsed,
      @NonNull ImageView addTaskBtnDtNoticeCancel, @NonNull ImageView addTaskBtnDtNoticeConfirm,
      @NonNull ImageView addTaskBtnMonthDayCancel, @NonNull ImageView addTaskBtnMonthDayConfirm,
      @NonNull MediumBold03TextView addTaskBtnNotificationCancel,
      @NonNull MediumBold08TextView addTaskBtnNotificationGo, @NonNull ImageView addTaskBtnOk,
      @NonNull ImageView addTaskBtnRemindTimeCancel,
      @NonNull ImageView addTaskBtnRemindTimeConfirm, @NonNull ImageView addTaskBtnStartDayCancel,
      @NonNull ImageView addTaskBtnStartDayConfirm, @NonNull ImageView addTaskBtnTodoDateCancel,
      @NonNull ImageView addTaskBtnTodoDateConfirm, @NonNull ImageView addTaskBtnWeekDayCancel,
      @NonNull ImageView addTaskBtnWeekDayConfirm, @NonNull CheckBox addTaskCbPopAddNote,
      @NonNull CheckBox addTaskCbRemindDayRemind, @NonNull CheckBox addTaskCbRemindDayTime,
      @NonNull ShadowEditText addTaskEtContent, @NonNull MediumBold03EditText addTaskEtNote,
      @NonNull LinearLayout addTaskLlClockInCnt, @NonNull LinearLayout addTaskLlClockInCntBlock,
      @NonNull LinearLayout addTaskLlDtNotice, @NonNull LinearLayout addTaskLlFrequencyByMonth,
      @NonNull LinearLayout addTaskLlFrequencyByWeek, @NonNull LinearLayout addTaskLlFrequencyTodo,
      @NonNull LinearLayout addTaskLlMonthDayCnt,
      @NonNull LinearLayout addTaskLlMonthDayCntBlock,
      @NonNull LinearLayout addTaskLlNotification,
      @NonNull LinearLayout addTaskLlNotificationBlock,
      @NonNull LinearLayout addTaskLlRemindDateBlock,
      @NonNull LinearLayout addTaskLlRemindDayBlock, @NonNull LinearLayout addTaskLlRemindTime,
      @NonNull LinearLayout addTaskLlRemindTimeBlock,
      @NonNull LinearLayout addTaskLlSetReminder,
      @NonNull LinearLayout addTaskLlSetReminderOuter, @NonNull LinearLayout addTaskLlStartDate,
      @NonNull LinearLayout addTaskLlStartDay, @NonNull LinearLayout addTaskLlStartDayBlock,
      @NonNull LinearLayout addTaskLlTargetTime, @NonNull LinearLayout addTaskLlTodoDate,
      @NonNull LinearLayout addTaskLlTodoDateAndReminder,
      @NonNull LinearLayout addTaskLlWeekDayCnt,
      @NonNull LinearLayout addTaskLlWeekDayCntBlock,
      @NonNull MonthCntPickerView addTaskMonthDayCntPick, @NonNull RadioButton addTaskRbByMonth,
      @NonNull RadioButton addTaskRbByWeek, @NonNull RadioButton addTaskRbCountTimes,
      @NonNull RadioButton addTaskRbFixed, @NonNull RadioButton addTaskRbSinglePunch,
      @NonNull RadioButton addTaskRbTodo, @NonNull RadioButton addTaskRbTodoMid,
      @NonNull RadioButton addTaskRbTodoNormal, @NonNull RadioButton addTaskRbTodoUrgent,
      @NonNull DtNoticePickerView addTaskRemindDatePick,
      @NonNull DatePickerView addTaskRemindDayPick,
      @NonNull RemindTimePickerView addTaskRemindTimePick,
      @NonNull RadioGroup addTaskRgFrequency, @NonNull RadioGroup addTaskRgTarget,
      @NonNull RadioGroup addTaskRgTodoLevel, @NonNull RelativeLayout addTaskRlAb,
      @NonNull RecyclerView addTaskRvColor, @NonNull RecyclerView addTaskRvDtNotice,
      @NonNull RecyclerView addTaskRvFixedDay, @NonNull DatePickerView addTaskStartDayPick,
      @NonNull NestedScrollView addTaskSvContent,
      @NonNull CntPickerView addTaskTargetCntPick, @NonNull TextView addTaskTvByMonthHint,
      @NonNull MediumBold03TextView addTaskTvByMonthHintCnt,
      @NonNull TextView addTaskTvByWeekHint,
      @NonNull MediumBold03TextView addTaskTvByWeekHintCnt,
      @NonNull MediumBold03TextView addTaskTvRemindDayTime,
      @NonNull MediumBold06TextView addTaskTvStartDate,
      @NonNull MediumBold03TextView addTaskTvTargetCountTime,
      @NonNull TitleTextView addTaskTvTitle, @NonNull MediumBold06TextView addTaskTvTodoDate,
      @NonNull WeekCntPickerView addTaskWeekDayCntPick, @NonNull ImageView btnBack,
      @NonNull ThemeBgView themeBgView) {
    // Every field is final, so each must be assigned exactly once here or the class does not
    // compile; the order mirrors the parameter list.
    this.rootView = rootView;
    this.addTaskBtnAddReminderTime = addTaskBtnAddReminderTime;
    this.addTaskBtnClockInCancel = addTaskBtnClockInCancel;
    this.addTaskBtnClockInConfirm = addTaskBtnClockInConfirm;
    this.addTaskBtnCommonlyUsed = addTaskBtnCommonlyUsed;
    this.addTaskBtnDtNoticeCancel = addTaskBtnDtNoticeCancel;
    this.addTaskBtnDtNoticeConfirm = addTaskBtnDtNoticeConfirm;
    this.addTaskBtnMonthDayCancel = addTaskBtnMonthDayCancel;
    this.addTaskBtnMonthDayConfirm = addTaskBtnMonthDayConfirm;
    this.addTaskBtnNotificationCancel = addTaskBtnNotificationCancel;
    this.addTaskBtnNotificationGo = addTaskBtnNotificationGo;
    this.addTaskBtnOk = addTaskBtnOk;
    this.addTaskBtnRemindTimeCancel = addTaskBtnRemindTimeCancel;
    this.addTaskBtnRemindTimeConfirm = addTaskBtnRemindTimeConfirm;
    this.addTaskBtnStartDayCancel = addTaskBtnStartDayCancel;
    this.addTaskBtnStartDayConfirm = addTaskBtnStartDayConfirm;
    this.addTaskBtnTodoDateCancel = addTaskBtnTodoDateCancel;
    this.addTaskBtnTodoDateConfirm = addTaskBtnTodoDateConfirm;
    this.addTaskBtnWeekDayCancel = addTaskBtnWeekDayCancel;
    this.addTaskBtnWeekDayConfirm = addTaskBtnWeekDayConfirm;
    this.addTaskCbPopAddNote = addTaskCbPopAddNote;
    this.addTaskCbRemindDayRemind = addTaskCbRemindDayRemind;
    this.addTaskCbRemindDayTime = addTaskCbRemindDayTime;
    this.addTaskEtContent = addTaskEtContent;
    this.addTaskEtNote = addTaskEtNote;
    this.addTaskLlClockInCnt = addTaskLlClockInCnt;
    this.addTaskLlClockInCntBlock = addTaskLlClockInCntBlock;
    this.addTaskLlDtNotice = addTaskLlDtNotice;
    this.addTaskLlFrequencyByMonth = addTaskLlFrequencyByMonth;
    this.addTaskLlFrequencyByWeek = addTaskLlFrequencyByWeek;
    this.addTaskLlFrequencyTodo = addTaskLlFrequencyTodo;
    this.addTaskLlMonthDayCnt = addTaskLlMonthDayCnt;
    this.addTaskLlMonthDayCntBlock = addTaskLlMonthDayCntBlock;
    this.addTaskLlNotification = addTaskLlNotification;
    this.addTaskLlNotificationBlock = addTaskLlNotificationBlock;
    this.addTaskLlRemindDateBlock = addTaskLlRemindDateBlock;
    this.addTaskLlRemindDayBlock = addTaskLlRemindDayBlock;
    this.addTaskLlRemindTime = addTaskLlRemindTime;
    this.addTaskLlRemindTimeBlock = addTaskLlRemindTimeBlock;
    this.addTaskLlSetReminder = addTaskLlSetReminder;
    this.addTaskLlSetReminderOuter = addTaskLlSetReminderOuter;
    this.addTaskLlStartDate = addTaskLlStartDate;
    this.addTaskLlStartDay = addTaskLlStartDay;
    this.addTaskLlStartDayBlock = addTaskLlStartDayBlock;
    this.addTaskLlTargetTime = addTaskLlTargetTime;
    this.addTaskLlTodoDate = addTaskLlTodoDate;
    this.addTaskLlTodoDateAndReminder = addTaskLlTodoDateAndReminder;
    this.addTaskLlWeekDayCnt = addTaskLlWeekDayCnt;
    this.addTaskLlWeekDayCntBlock = addTaskLlWeekDayCntBlock;
    this.addTaskMonthDayCntPick = addTaskMonthDayCntPick;
    this.addTaskRbByMonth = addTaskRbByMonth;
    this.addTaskRbByWeek = addTaskRbByWeek;
    this.addTaskRbCountTimes = addTaskRbCountTimes;
    this.addTaskRbFixed = addTaskRbFixed;
    this.addTaskRbSinglePunch = addTaskRbSinglePunch;
    this.addTaskRbTodo = addTaskRbTodo;
    this.addTaskRbTodoMid = addTaskRbTodoMid;
    this.addTaskRbTodoNormal = addTaskRbTodoNormal;
    this.addTaskRbTodoUrgent = addTaskRbTodoUrgent;
    this.addTaskRemindDatePick = addTaskRemindDatePick;
    this.addTaskRemindDayPick = addTaskRemindDayPick;
    this.addTaskRemindTimePick = addTaskRemindTimePick;
    this.addTaskRgFrequency = addTaskRgFrequency;
    this.addTaskRgTarget = addTaskRgTarget;
    this.addTaskRgTodoLevel = addTaskRgTodoLevel;
    this.addTaskRlAb = addTaskRlAb;
    this.addTaskRvColor = addTaskRvColor;
    this.addTaskRvDtNotice = addTaskRvDtNotice;
    this.addTaskRvFixedDay = addTaskRvFixedDay;
    this.addTaskStartDayPick = addTaskStartDayPick;
    this.addTaskSvContent = addTaskSvContent;
    this.addTaskTargetCntPick = addTaskTargetCntPick;
    this.addTaskTvByMonthHint = addTaskTvByMonthHint;
    this.addTaskTvByMonthHintCnt = addTaskTvByMonthHintCnt;
    this.addTaskTvByWeekHint = addTaskTvByWeekHint;
    this.addTaskTvByWeekHintCnt = addTaskTvByWeekHintCnt;
    this.addTaskTvRemindDayTime = addTaskTvRemindDayTime;
    this.addTaskTvStartDate = addTaskTvStartDate;
    this.addTaskTvTargetCountTime = addTaskTvTargetCountTime;
    this.addTaskTvTitle = addTaskTvTitle;
    this.addTaskTvTodoDate = addTaskTvTodoDate;
    this.addTaskWeekDayCntPick = addTaskWeekDayCntPick;
    this.btnBack = btnBack;
    this.themeBgView = themeBgView;
  }

  /**
   * Covariant override of ViewBinding.getRoot: it returns the exact View given to bind, already
   * typed as RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach true it returns parent instead of
    // the inflated root, and bind would then search and cast the wrong view. Passing parent still
    // lets the inflater build the root's LayoutParams from it.
    View root = inflater.inflate(R.layout.activity_add_task, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly. The
    // root is attached before bind runs, so if bind then throws, the root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure in bind propagates out of inflate unchanged as a NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ActivityAddTaskBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break the error path below still knows
    // which id failed.
    int id;
    // A labeled block used as a jump target: each break missingId skips the rest of the block,
    // including the return, and resumes at the error path. The String local declared after the
    // block has the same name, but labels and variables live in separate namespaces in Java, so
    // they do not clash.
    missingId: {
      // Ids are checked in alphabetical order of their resource names, the add_task_ ids first and
      // then btn_back and theme_bg_view, and only the first absent id is reported. For example, if
      // add_task_et_note and btn_back are both missing, the message names add_task_et_note.
      id = R.id.add_task_btn_add_reminder_time;
      // findViewById is generic, so assigning its result to MediumBold06TextView inserts a runtime
      // cast. A view with this id but of another type throws ClassCastException here, not the
      // NullPointerException used for absent ids.
      MediumBold06TextView addTaskBtnAddReminderTime = rootView.findViewById(id);
      // Null means no view in the subtree carries this id; the break leaves id set to it for the
      // error message.
      if (addTaskBtnAddReminderTime == null) {
        break missingId;
      }

      id = R.id.add_task_btn_clock_in_cancel;
      ImageView addTaskBtnClockInCancel = rootView.findViewById(id);
      if (addTaskBtnClockInCancel == null) {
        break missingId;
      }

      id = R.id.add_task_btn_clock_in_confirm;
      ImageView addTaskBtnClockInConfirm = rootView.findViewById(id);
      if (addTaskBtnClockInConfirm == null) {
        break missingId;
      }

      id = R.id.add_task_btn_commonly_used;
      MediumBold06TextView addTaskBtnCommonlyUsed = rootView.findViewById(id);
      if (addTaskBtnCommonlyUsed == null) {
        break missingId;
      }

      id = R.id.add_task_btn_dt_notice_cancel;
      ImageView addTaskBtnDtNoticeCancel = rootView.findViewById(id);
      if (addTaskBtnDtNoticeCancel == null) {
        break missingId;
      }

      id = R.id.add_task_btn_dt_notice_confirm;
      ImageView addTaskBtnDtNoticeConfirm = rootView.findViewById(id);
      if (addTaskBtnDtNoticeConfirm == null) {
        break missingId;
      }

      id = R.id.add_task_btn_month_day_cancel;
      ImageView addTaskBtnMonthDayCancel = rootView.findViewById(id);
      if (addTaskBtnMonthDayCancel == null) {
        break missingId;
      }

      id = R.id.add_task_btn_month_day_confirm;
      ImageView addTaskBtnMonthDayConfirm = rootView.findViewById(id);
      if (addTaskBtnMonthDayConfirm == null) {
        break missingId;
      }

      id = R.id.add_task_btn_notification_cancel;
      MediumBold03TextView addTaskBtnNotificationCancel = rootView.findViewById(id);
      if (addTaskBtnNotificationCancel == null) {
        break missingId;
      }

      id = R.id.add_task_btn_notification_go;
      MediumBold08TextView addTaskBtnNotificationGo = rootView.findViewById(id);
      if (addTaskBtnNotificationGo == null) {
        break missingId;
      }

      id = R.id.add_task_btn_ok;
      ImageView addTaskBtnOk = rootView.findViewById(id);
      if (addTaskBtnOk == null) {
        break missingId;
      }

      id = R.id.add_task_btn_remind_time_cancel;
      ImageView addTaskBtnRemindTimeCancel = rootView.findViewById(id);
      if (addTaskBtnRemindTimeCancel == null) {
        break missingId;
      }

      id = R.id.add_task_btn_remind_time_confirm;
      ImageView addTaskBtnRemindTimeConfirm = rootView.findViewById(id);
      if (addTaskBtnRemindTimeConfirm == null) {
        break missingId;
      }

      id = R.id.add_task_btn_start_day_cancel;
      ImageView addTaskBtnStartDayCancel = rootView.findViewById(id);
      if (addTaskBtnStartDayCancel == null) {
        break missingId;
      }

      id = R.id.add_task_btn_start_day_confirm;
      ImageView addTaskBtnStartDayConfirm = rootView.findViewById(id);
      if (addTaskBtnStartDayConfirm == null) {
        break missingId;
      }

      id = R.id.add_task_btn_todo_date_cancel;
      ImageView addTaskBtnTodoDateCancel = rootView.findViewById(id);
      if (addTaskBtnTodoDateCancel == null) {
        break missingId;
      }

      id = R.id.add_task_btn_todo_date_confirm;
      ImageView addTaskBtnTodoDateConfirm = rootView.findViewById(id);
      if (addTaskBtnTodoDateConfirm == null) {
        break missingId;
      }

      id = R.id.add_task_btn_week_day_cancel;
      ImageView addTaskBtnWeekDayCancel = rootView.findViewById(id);
      if (addTaskBtnWeekDayCancel == null) {
        break missingId;
      }

      id = R.id.add_task_btn_week_day_confirm;
      ImageView addTaskBtnWeekDayConfirm = rootView.findViewById(id);
      if (addTaskBtnWeekDayConfirm == null) {
        break missingId;
      }

      id = R.id.add_task_cb_pop_add_note;
      CheckBox addTaskCbPopAddNote = rootView.findViewById(id);
      if (addTaskCbPopAddNote == null) {
        break missingId;
      }

      id = R.id.add_task_cb_remind_day_remind;
      CheckBox addTaskCbRemindDayRemind = rootView.findViewById(id);
      if (addTaskCbRemindDayRemind == null) {
        break missingId;
      }

      id = R.id.add_task_cb_remind_day_time;
      CheckBox addTaskCbRemindDayTime = rootView.findViewById(id);
      if (addTaskCbRemindDayTime == null) {
        break missingId;
      }

      id = R.id.add_task_et_content;
      ShadowEditText addTaskEtContent = rootView.findViewById(id);
      if (addTaskEtContent == null) {
        break missingId;
      }

      id = R.id.add_task_et_note;
      MediumBold03EditText addTaskEtNote = rootView.findViewById(id);
      if (addTaskEtNote == null) {
        break missingId;
      }

      // If the layout reuses an id, findViewById returns the first match of its depth-first walk
      // (the view itself, then its children in order), so only that view gets bound.
      id = R.id.add_task_ll_clock_in_cnt;
      LinearLayout addTaskLlClockInCnt = rootView.findViewById(id);
      if (addTaskLlClockInCnt == null) {
        break missingId;
      }

      id = R.id.add_task_ll_clock_in_cnt_block;
      LinearLayout addTaskLlClockInCntBlock = rootView.findViewById(id);
      if (addTaskLlClockInCntBlock == null) {
        break missingId;
      }

      id = R.id.add_task_ll_dt_notice;
      LinearLayout addTaskLlDtNotice = rootView.findViewById(id);
      if (addTaskLlDtNotice == null) {
        break missingId;
      }

      id = R.id.add_task_ll_frequency_by_month;
      LinearLayout addTaskLlFrequencyByMonth = rootView.findViewById(id);
      if (addTaskLlFrequencyByMonth == null) {
        break missingId;
      }

      id = R.id.add_task_ll_frequency_by_week;
      LinearLayout addTaskLlFrequencyByWeek = rootView.findViewById(id);
      if (addTaskLlFrequencyByWeek == null) {
        break missingId;
      }

      id = R.id.add_task_ll_frequency_todo;
      LinearLayout addTaskLlFrequencyTodo = rootView.findViewById(id);
      if (addTaskLlFrequencyTodo == null) {
        break missingId;
      }

      id = R.id.add_task_ll_month_day_cnt;
      LinearLayout addTaskLlMonthDayCnt = rootView.findViewById(id);
      if (addTaskLlMonthDayCnt == null) {
        break missingId;
      }

      id = R.id.add_task_ll_month_day_cnt_block;
      LinearLayout addTaskLlMonthDayCntBlock = rootView.findViewById(id);
      if (addTaskLlMonthDayCntBlock == null) {
        break missingId;
      }

      id = R.id.add_task_ll_notification;
      LinearLayout addTaskLlNotification = rootView.findViewById(id);
      if (addTaskLlNotification == null) {
        break missingId;
      }

      id = R.id.add_task_ll_notification_block;
      LinearLayout addTaskLlNotificationBlock = rootView.findViewById(id);
      if (addTaskLlNotificationBlock == null) {
        break missingId;
      }

      id = R.id.add_task_ll_remind_date_block;
      LinearLayout addTaskLlRemindDateBlock = rootView.findViewById(id);
      if (addTaskLlRemindDateBlock == null) {
        break missingId;
      }

      id = R.id.add_task_ll_remind_day_block;
      LinearLayout addTaskLlRemindDayBlock = rootView.findViewById(id);
      if (addTaskLlRemindDayBlock == null) {
        break missingId;
      }

      id = R.id.add_task_ll_remind_time;
      LinearLayout addTaskLlRemindTime = rootView.findViewById(id);
      if (addTaskLlRemindTime == null) {
        break missingId;
      }

      id = R.id.add_task_ll_remind_time_block;
      LinearLayout addTaskLlRemindTimeBlock = rootView.findViewById(id);
      if (addTaskLlRemindTimeBlock == null) {
        break missingId;
      }

      id = R.id.add_task_ll_set_reminder;
      LinearLayout addTaskLlSetReminder = rootView.findViewById(id);
      if (addTaskLlSetReminder == null) {
        break missingId;
      }

      id = R.id.add_task_ll_set_reminder_outer;
      LinearLayout addTaskLlSetReminderOuter = rootView.findViewById(id);
      if (addTaskLlSetReminderOuter == null) {
        break missingId;
      }

      id = R.id.add_task_ll_start_date;
      LinearLayout addTaskLlStartDate = rootView.findViewById(id);
      if (addTaskLlStartDate == null) {
        break missingId;
      }

      id = R.id.add_task_ll_start_day;
      LinearLayout addTaskLlStartDay = rootView.findViewById(id);
      if (addTaskLlStartDay == null) {
        break missingId;
      }

      id = R.id.add_task_ll_start_day_block;
      LinearLayout addTaskLlStartDayBlock = rootView.findViewById(id);
      if (addTaskLlStartDayBlock == null) {
        break missingId;
      }

      id = R.id.add_task_ll_target_time;
      LinearLayout addTaskLlTargetTime = rootView.findViewById(id);
      if (addTaskLlTargetTime == null) {
        break missingId;
      }

      id = R.id.add_task_ll_todo_date;
      LinearLayout addTaskLlTodoDate = rootView.findViewById(id);
      if (addTaskLlTodoDate == null) {
        break missingId;
      }

      id = R.id.add_task_ll_todo_date_and_reminder;
      LinearLayout addTaskLlTodoDateAndReminder = rootView.findViewById(id);
      if (addTaskLlTodoDateAndReminder == null) {
        break missingId;
      }

      id = R.id.add_task_ll_week_day_cnt;
      LinearLayout addTaskLlWeekDayCnt = rootView.findViewById(id);
      if (addTaskLlWeekDayCnt == null) {
        break missingId;
      }

      id = R.id.add_task_ll_week_day_cnt_block;
      LinearLayout addTaskLlWeekDayCntBlock = rootView.findViewById(id);
      if (addTaskLlWeekDayCntBlock == null) {
        break missingId;
      }

      // No lookup depends on an earlier one; reordering these blocks only changes which absent id
      // is reported first.
      id = R.id.add_task_month_day_cnt_pick;
      MonthCntPickerView addTaskMonthDayCntPick = rootView.findViewById(id);
      if (addTaskMonthDayCntPick == null) {
        break missingId;
      }

      id = R.id.add_task_rb_by_month;
      RadioButton addTaskRbByMonth = rootView.findViewById(id);
      if (addTaskRbByMonth == null) {
        break missingId;
      }

      id = R.id.add_task_rb_by_week;
      RadioButton addTaskRbByWeek = rootView.findViewById(id);
      if (addTaskRbByWeek == null) {
        break missingId;
      }

      id = R.id.add_task_rb_count_times;
      RadioButton addTaskRbCountTimes = rootView.findViewById(id);
      if (addTaskRbCountTimes == null) {
        break missingId;
      }

      id = R.id.add_task_rb_fixed;
      RadioButton addTaskRbFixed = rootView.findViewById(id);
      if (addTaskRbFixed == null) {
        break missingId;
      }

      id = R.id.add_task_rb_single_punch;
      RadioButton addTaskRbSinglePunch = rootView.findViewById(id);
      if (addTaskRbSinglePunch == null) {
        break missingId;
      }

      id = R.id.add_task_rb_todo;
      RadioButton addTaskRbTodo = rootView.findViewById(id);
      if (addTaskRbTodo == null) {
        break missingId;
      }

      id = R.id.add_task_rb_todo_mid;
      RadioButton addTaskRbTodoMid = rootView.findViewById(id);
      if (addTaskRbTodoMid == null) {
        break missingId;
      }

      id = R.id.add_task_rb_todo_normal;
      RadioButton addTaskRbTodoNormal = rootView.findViewById(id);
      if (addTaskRbTodoNormal == null) {
        break missingId;
      }

      id = R.id.add_task_rb_todo_urgent;
      RadioButton addTaskRbTodoUrgent = rootView.findViewById(id);
      if (addTaskRbTodoUrgent == null) {
        break missingId;
      }

      id = R.id.add_task_remind_date_pick;
      DtNoticePickerView addTaskRemindDatePick = rootView.findViewById(id);
      if (addTaskRemindDatePick == null) {
        break missingId;
      }

      id = R.id.add_task_remind_day_pick;
      DatePickerView addTaskRemindDayPick = rootView.findViewById(id);
      if (addTaskRemindDayPick == null) {
        break missingId;
      }

      id = R.id.add_task_remind_time_pick;
      RemindTimePickerView addTaskRemindTimePick = rootView.findViewById(id);
      if (addTaskRemindTimePick == null) {
        break missingId;
      }

      // The groups are looked up after the RadioButton fields only because of the alphabetical
      // sequence; bind does not check which group a button belongs to.
      id = R.id.add_task_rg_frequency;
      RadioGroup addTaskRgFrequency = rootView.findViewById(id);
      if (addTaskRgFrequency == null) {
        break missingId;
      }

      id = R.id.add_task_rg_target;
      RadioGroup addTaskRgTarget = rootView.findViewById(id);
      if (addTaskRgTarget == null) {
        break missingId;
      }

      id = R.id.add_task_rg_todo_level;
      RadioGroup addTaskRgTodoLevel = rootView.findViewById(id);
      if (addTaskRgTodoLevel == null) {
        break missingId;
      }

      // rootView.findViewById returns the root itself only if the root carries this id; otherwise
      // this resolves to a descendant RelativeLayout.
      id = R.id.add_task_rl_ab;
      RelativeLayout addTaskRlAb = rootView.findViewById(id);
      if (addTaskRlAb == null) {
        break missingId;
      }

      // The RecyclerView is found before it has an adapter, so none of its future item views exist
      // yet and none can be bound here.
      id = R.id.add_task_rv_color;
      RecyclerView addTaskRvColor = rootView.findViewById(id);
      if (addTaskRvColor == null) {
        break missingId;
      }

      id = R.id.add_task_rv_dt_notice;
      RecyclerView addTaskRvDtNotice = rootView.findViewById(id);
      if (addTaskRvDtNotice == null) {
        break missingId;
      }

      id = R.id.add_task_rv_fixed_day;
      RecyclerView addTaskRvFixedDay = rootView.findViewById(id);
      if (addTaskRvFixedDay == null) {
        break missingId;
      }

      id = R.id.add_task_start_day_pick;
      DatePickerView addTaskStartDayPick = rootView.findViewById(id);
      if (addTaskStartDayPick == null) {
        break missingId;
      }

      // Views under the NestedScrollView belong to the same subtree, so the later lookups resolve
      // through the same rootView search.
      id = R.id.add_task_sv_content;
      NestedScrollView addTaskSvContent = rootView.findViewById(id);
      if (addTaskSvContent == null) {
        break missingId;
      }

      id = R.id.add_task_target_cnt_pick;
      CntPickerView addTaskTargetCntPick = rootView.findViewById(id);
      if (addTaskTargetCntPick == null) {
        break missingId;
      }

      id = R.id.add_task_tv_by_month_hint;
      TextView addTaskTvByMonthHint = rootView.findViewById(id);
      if (addTaskTvByMonthHint == null) {
        break missingId;
      }

      id = R.id.add_task_tv_by_month_hint_cnt;
      MediumBold03TextView addTaskTvByMonthHintCnt = rootView.findViewById(id);
      if (addTaskTvByMonthHintCnt == null) {
        break missingId;
      }

      id = R.id.add_task_tv_by_week_hint;
      TextView addTaskTvByWeekHint = rootView.findViewById(id);
      if (addTaskTvByWeekHint == null) {
        break missingId;
      }

      id = R.id.add_task_tv_by_week_hint_cnt;
      MediumBold03TextView addTaskTvByWeekHintCnt = rootView.findViewById(id);
      if (addTaskTvByWeekHintCnt == null) {
        break missingId;
      }

      id = R.id.add_task_tv_remind_day_time;
      MediumBold03TextView addTaskTvRemindDayTime = rootView.findViewById(id);
      if (addTaskTvRemindDayTime == null) {
        break missingId;
      }

      id = R.id.add_task_tv_start_date;
      MediumBold06TextView addTaskTvStartDate = rootView.findViewById(id);
      if (addTaskTvStartDate == null) {
        break missingId;
      }

      id = R.id.add_task_tv_target_count_time;
      MediumBold03TextView addTaskTvTargetCountTime = rootView.findViewById(id);
      if (addTaskTvTargetCountTime == null) {
        break missingId;
      }

      id = R.id.add_task_tv_title;
      TitleTextView addTaskTvTitle = rootView.findViewById(id);
      if (addTaskTvTitle == null) {
        break missingId;
      }

      id = R.id.add_task_tv_todo_date;
      MediumBold06TextView addTaskTvTodoDate = rootView.findViewById(id);
      if (addTaskTvTodoDate == null) {
        break missingId;
      }

      id = R.id.add_task_week_day_cnt_pick;
      WeekCntPickerView addTaskWeekDayCntPick = rootView.findViewById(id);
      if (addTaskWeekDayCntPick == null) {
        break missingId;
      }

      // The last two lookups sort after every add_task_ id; a failure here means all earlier ids
      // were found.
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = rootView.findViewById(id);
      if (themeBgView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to RelativeLayout happens at runtime,
      // so a root of another type throws ClassCastException here even when every child id was
      // found. The argument order must match the constructor; many parameters share a type such as
      // ImageView or LinearLayout, so a swapped pair would still compile and silently bind fields
      // to the wrong views.
      return new ActivityAddTaskBinding((RelativeLayout) rootView, addTaskBtnAddReminderTime,
          addTaskBtnClockInCancel, addTaskBtnClockInConfirm, addTaskBtnCommonlyUsed,
          addTaskBtnDtNoticeCancel, addTaskBtnDtNoticeConfirm, addTaskBtnMonthDayCancel,
          addTaskBtnMonthDayConfirm, addTaskBtnNotificationCancel, addTaskBtnNotificationGo,
          addTaskBtnOk, addTaskBtnRemindTimeCancel, addTaskBtnRemindTimeConfirm,
          addTaskBtnStartDayCancel, addTaskBtnStartDayConfirm, addTaskBtnTodoDateCancel,
          addTaskBtnTodoDateConfirm, addTaskBtnWeekDayCancel, addTaskBtnWeekDayConfirm,
          addTaskCbPopAddNote, addTaskCbRemindDayRemind, addTaskCbRemindDayTime, addTaskEtContent,
          addTaskEtNote, addTaskLlClockInCnt, addTaskLlClockInCntBlock, addTaskLlDtNotice,
          addTaskLlFrequencyByMonth, addTaskLlFrequencyByWeek, addTaskLlFrequencyTodo,
          addTaskLlMonthDayCnt, addTaskLlMonthDayCntBlock, addTaskLlNotification,
          addTaskLlNotificationBlock, addTaskLlRemindDateBlock, addTaskLlRemindDayBlock,
          addTaskLlRemindTime, addTaskLlRemindTimeBlock, addTaskLlSetReminder,
          addTaskLlSetReminderOuter, addTaskLlStartDate, addTaskLlStartDay, addTaskLlStartDayBlock,
          addTaskLlTargetTime, addTaskLlTodoDate, addTaskLlTodoDateAndReminder, addTaskLlWeekDayCnt,
          addTaskLlWeekDayCntBlock, addTaskMonthDayCntPick, addTaskRbByMonth, addTaskRbByWeek,
          addTaskRbCountTimes, addTaskRbFixed, addTaskRbSinglePunch, addTaskRbTodo, addTaskRbTodoMid,
          addTaskRbTodoNormal, addTaskRbTodoUrgent, addTaskRemindDatePick, addTaskRemindDayPick,
          addTaskRemindTimePick, addTaskRgFrequency, addTaskRgTarget, addTaskRgTodoLevel,
          addTaskRlAb, addTaskRvColor, addTaskRvDtNotice, addTaskRvFixedDay, addTaskStartDayPick,
          addTaskSvContent, addTaskTargetCntPick, addTaskTvByMonthHint, addTaskTvByMonthHintCnt,
          addTaskTvByWeekHint, addTaskTvByWeekHintCnt, addTaskTvRemindDayTime, addTaskTvStartDate,
          addTaskTvTargetCountTime, addTaskTvTitle, addTaskTvTodoDate, addTaskWeekDayCntPick,
          btnBack, themeBgView);
    }
    // Reached only through a break, with id holding the constant whose lookup failed.
    // getResourceName returns the full package:type/entry form; for example, it ends in
    // :id/btn_back when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the resource name makes a layout edit that drops or renames an id fail right at
    // bind, instead of later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
