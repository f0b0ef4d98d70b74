/*
 * Builds the screen for creating a habit or to-do task, or for editing an existing one. init runs
 * four steps in order: it reads the intent extras, looks up and tints the views, attaches
 * listeners, and then fills the form. A new form is filled from the stored rate_type value and the
 * caller's page date; an edit is filled from the task re-read on a background dispatcher. Radio
 * groups, check boxes, the color adapter and the overlay pickers write into the activity's
 * m-prefixed fields, which saveTask gathers into a Task that it stores with the reminder list
 * before re-arming its alarms. Each picker overlay fades in when shown and goes GONE when its
 * fade-out ends, and the back key closes the first visible overlay before leaving.
 */
package com.drararen.dbbq.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.DtNoticeAdapter
import com.drararen.dbbq.adapter.FixedDayAdapter
import com.drararen.dbbq.adapter.TaskColorAdapter
import com.drararen.dbbq.constants.ColorBar
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.constants.RequestCode
import com.drararen.dbbq.model.DtNotice
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.model.ThemeOption
import com.drararen.dbbq.util.DateUtil
import com.drararen.dbbq.util.UuidUtils
import com.drararen.dbbq.view.CntPickerView
import com.drararen.dbbq.view.DatePickerView
import com.drararen.dbbq.view.DtNoticePickerView
import com.drararen.dbbq.view.MonthCntPickerView
import com.drararen.dbbq.view.RemindTimePickerView
import com.drararen.dbbq.view.WeekCntPickerView

import emmo.app.common.util.statusbar.StatusBarCompat

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * One object handles every click, both kinds of checked-change event, color picks and reminder-row
 * taps. Each handler tells its sources apart by comparing the view id, the sender or the group
 * with the fields below.
 */
class AddTaskActivity : EMMOActivity(), View.OnClickListener,
    TaskColorAdapter.OnTaskColorSelectListener, RadioGroup.OnCheckedChangeListener,
    CompoundButton.OnCheckedChangeListener, DtNoticeAdapter.OnDtNoticeActionListener {

    // Task extra
    private var mTask: Task? = null
    /**
     * Name for the content field. It comes from the habit-library extra, from the stored task or
     * from a habit picked on return, and is read back from the field when saving.
     */
    private var mTaskName = ""

    // View
    private val mTvTitle: TextView by lazy { findViewById(R.id.add_task_tv_title) }
    /**
     * Running this lazy initializer also writes mTaskName into the field. It therefore must first
     * run after loadExtraData, which is why initView touches it before anything else.
     */
    private val mEtContent: EditText by lazy {
        findViewById<EditText>(R.id.add_task_et_content).apply {
            setText(mTaskName)
        }
    }
    /**
     * The color adapter is created in initView and reports picks back through onTaskColorSelect.
     */
    private var mTaskColorAdapter: TaskColorAdapter? = null
    /**
     * The reminder adapter is built over mDtNoticeList in initView. setListener relies on it
     * already existing when it attaches the row-tap listener.
     */
    private var mDtNoticeAdapter: DtNoticeAdapter? = null
    /**
     * This must be assigned before mRvFixedDay is first read, because that lazy block installs
     * whatever this field holds at that moment as the list's adapter.
     */
    private var mFixedDayAdapter: FixedDayAdapter? = null

    // 内容参数
    private var mColorHex = ColorBar.mColorHexList[0]
    /**
     * 0 means a single punch and 1 means counting times, as set by the target radio group or
     * restored by initTaskInfo.
     */
    private var mType = 0
    private val mRgTarget: RadioGroup by lazy { findViewById(R.id.add_task_rg_target) }
    private val mRbSinglePunch: RadioButton by lazy { findViewById(R.id.add_task_rb_single_punch) }
    private val mRbCountTimes: RadioButton by lazy { findViewById(R.id.add_task_rb_count_times) }
    private val mLlTargetTime: View by lazy { findViewById(R.id.add_task_ll_target_time) }
    private val mTvTargetCountTime: TextView by lazy { findViewById(R.id.add_task_tv_target_count_time) }
    private val mLlTargetCnt: View by lazy {
        findViewById<View>(R.id.add_task_ll_clock_in_cnt).apply {
            setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        }
    }
    private val mTargetCntPicker: CntPickerView by lazy { findViewById<CntPickerView>(R.id.add_task_target_cnt_pick) }
    /**
     * Target count shown in the target row. It changes only when the count picker is confirmed or
     * a stored task is loaded.
     */
    private var mTargetCnt = 0

    /**
     * Frequency kind: 0 for fixed weekdays, 1 for times per week, 2 for times per month, 3 for a
     * to-do. It decides which rows are visible and which fields saveTask fills.
     */
    private var mRateType = 0
    /**
     * saveTask writes this from the weekly or monthly count only when mRateType is 1 or 2. For
     * other kinds it keeps its previous value, which is 0 on a new form.
     */
    private var mDaysOfTarget = 0
    /**
     * Selected weekday keys joined into one string. saveTask rebuilds it from the fixed-day
     * adapter on every save, so values loaded into it are only passed to the adapter.
     */
    private var mFrequency: String = ""
    private val mRgFrequency: RadioGroup by lazy { findViewById(R.id.add_task_rg_frequency) }
    private val mRbFixed: RadioButton by lazy { findViewById(R.id.add_task_rb_fixed) }
    private val mRbByWeek: RadioButton by lazy { findViewById(R.id.add_task_rb_by_week) }
    private val mRbByMonth: RadioButton by lazy { findViewById(R.id.add_task_rb_by_month) }
    private val mRbTodo: RadioButton by lazy { findViewById(R.id.add_task_rb_todo) }
    private val mRvFixedDay: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.add_task_rv_fixed_day).apply {
            layoutManager = LinearLayoutManager(
                this@AddTaskActivity, LinearLayoutManager.HORIZONTAL, false
            )
            // Reads mFixedDayAdapter at the moment of first access, so initView assigns that field
            // just before touching this one.
            adapter = mFixedDayAdapter
            OverScrollDecoratorHelper.setUpOverScroll(
                this, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL
            )
        }
    }
    private val mLlFrequencyByWeek: View by lazy {
        findViewById<View>(R.id.add_task_ll_frequency_by_week)
    }
    private val mTvByWeekHint: TextView by lazy {
        findViewById(R.id.add_task_tv_by_week_hint)
    }
    private val mTvByWeekHintCnt: TextView by lazy {
        findViewById(R.id.add_task_tv_by_week_hint_cnt)
    }
    private val mLlFrequencyByMonth: View by lazy {
        findViewById<View>(R.id.add_task_ll_frequency_by_month)
    }
    private val mTvByMonthHint: TextView by lazy {
        findViewById(R.id.add_task_tv_by_month_hint)
    }
    private val mTvByMonthHintCnt: TextView by lazy {
        findViewById(R.id.add_task_tv_by_month_hint_cnt)
    }
    private val mLlFrequencyTodo: View by lazy {
        findViewById<View>(R.id.add_task_ll_frequency_todo)
    }
    private val mRgTodoLevel: RadioGroup by lazy { findViewById(R.id.add_task_rg_todo_level) }
    private val mRbNormal: RadioButton by lazy { findViewById(R.id.add_task_rb_todo_normal) }
    private val mRbMid: RadioButton by lazy { findViewById(R.id.add_task_rb_todo_mid) }
    private val mRbUrgent: RadioButton by lazy { findViewById(R.id.add_task_rb_todo_urgent) }
    /**
     * To-do urgency: 1 for normal, 2 for mid, 3 for urgent. It stays in step with the level radio
     * group through its change handler.
     */
    private var mLevel = 1

    private val mLlWeekDayCnt: View by lazy {
        findViewById<View>(R.id.add_task_ll_week_day_cnt).apply {
            setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        }
    }
    private val mWeekDayCntPicker: WeekCntPickerView by lazy {
        findViewById<WeekCntPickerView>(R.id.add_task_week_day_cnt_pick)
    }
    /**
     * Confirmed times-per-week count, starting at 1. It fills both weekly hint labels and becomes
     * mDaysOfTarget when mRateType is 1.
     */
    private var mByWeekDayCnt = 1
    private val mLlMonthDayCnt: View by lazy {
        findViewById<View>(R.id.add_task_ll_month_day_cnt).apply {
            setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        }
    }
    private val mMonthDayCntPicker: MonthCntPickerView by lazy {
        findViewById<MonthCntPickerView>(R.id.add_task_month_day_cnt_pick)
    }
    /**
     * Confirmed times-per-month count, starting at 1. It fills both monthly hint labels and
     * becomes mDaysOfTarget when mRateType is 2.
     */
    private var mByMonthDayCnt = 1
    /**
     * Start date in epoch milliseconds, the current time by default. updateStartDate replaces it
     * with the page date, the stored task's date or the picker's confirmed day.
     */
    private var mStartDate = Date().time

    private val mLlStartDate: View by lazy { findViewById(R.id.add_task_ll_start_date) }
    private val mTvStartDate: TextView by lazy {
        findViewById<TextView>(R.id.add_task_tv_start_date)
    }
    private val mLlStartDay: View by lazy {
        findViewById<View>(R.id.add_task_ll_start_day).apply {
            setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        }
    }
    private val mStartDayPicker: DatePickerView by lazy {
        findViewById<DatePickerView>(R.id.add_task_start_day_pick)
    }

    private val mLlTodoDateAndReminder: View by lazy { findViewById(R.id.add_task_ll_todo_date_and_reminder) }
    private val mTvTodoDateAndReminder: TextView by lazy {
        findViewById<TextView>(R.id.add_task_tv_todo_date)
    }
    private val mLlTodoDate: View by lazy {
        findViewById<View>(R.id.add_task_ll_todo_date).apply {
            setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        }
    }
    private val mTodoDatePicker: DatePickerView by lazy {
        findViewById<DatePickerView>(R.id.add_task_remind_day_pick)
    }
    /**
     * Day of the to-do in milliseconds. mTodoTime on the next line holds the same day with the
     * picked hour and minute applied when a time is set.
     */
    private var mTodoDate = Date().time
    private var mTodoTime = Date().time
    /**
     * Confirmed states of the time and reminder check boxes, copied from the boxes only in
     * updateTodoDate. hideTodoDateBlock sets the boxes back to these values, so any toggle made
     * without confirming the to-do date is dropped.
     */
    private var mTodoTimeEnable = false
    private var mTodoRemindEnable = false
    private val mTvTodoTime: TextView by lazy { findViewById(R.id.add_task_tv_remind_day_time) }
    private val mCbTodoTime: CheckBox by lazy { findViewById(R.id.add_task_cb_remind_day_time) }
    private val mCbRemind: CheckBox by lazy { findViewById(R.id.add_task_cb_remind_day_remind) }
    private val mLlRemindTime: View by lazy {
        findViewById<View>(R.id.add_task_ll_remind_time).apply {
            setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        }
    }
    private val mRemindTimePicker: RemindTimePickerView by lazy {
        findViewById<RemindTimePickerView>(R.id.add_task_remind_time_pick)
    }
    /**
     * Confirmed to-do hour and minute, both -1 while no time is set. hideTodoDateBlock formats
     * them back into the time label.
     */
    private var mHour = -1
    private var mMinute = -1

    private val mLlSetReminderOuter: View by lazy { findViewById(R.id.add_task_ll_set_reminder_outer) }
    private val mLlSetReminder: View by lazy {
        findViewById<View>(R.id.add_task_ll_set_reminder)
    }
    private val mLlDtNotice: View by lazy {
        findViewById<View>(R.id.add_task_ll_dt_notice).apply {
            setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        }
    }
    private val mDtNoticePicker: DtNoticePickerView by lazy {
        findViewById(R.id.add_task_remind_date_pick)
    }
    private val mLlNotifyPermission: View by lazy {
        findViewById<View>(R.id.add_task_ll_notification).apply {
            setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        }
    }
    /**
     * Backing list shared with mDtNoticeAdapter. Any change here needs a notify call on the
     * adapter before it shows on screen, and saveTask passes the list as it stands.
     */
    private var mDtNoticeList: MutableList<DtNotice> = mutableListOf()

    /**
     * Mirrors the auto-note check box and is saved as the task's autoNote.
     */
    private var mAutoNote = false
    private val mCbAutoNote: CheckBox by lazy { findViewById(R.id.add_task_cb_pop_add_note) }
    /**
     * Note text, read from the note field at save time and filled from the stored task when
     * editing.
     */
    private var mWords = ""
    private val mEtNote: EditText by lazy {
        findViewById<EditText>(R.id.add_task_et_note)
    }
    /**
     * Day the caller was showing, the current day unless the page_date extra replaces it. A new
     * form uses it as both the start date and the to-do date.
     */
    private var mPageDate = Calendar.getInstance()

    /**
     * Stays false until the form has been filled, so the feedback in the change handlers stays
     * silent for checks made by setUp and initTaskInfo. On the edit path it becomes true only
     * after the coroutine has applied the stored task.
     */
    private var mHasSetUp = false
    /**
     * Index of the reminder being edited in the reminder overlay, or -1 when confirming should
     * append a new reminder instead.
     */
    private var mActionDtNoticePos = -1

    override fun getLayoutResID(): Int {
        return R.layout.activity_add_task
    }

    /**
     * The order of these calls matters. Extras must be read before mEtContent is first touched,
     * and setListener needs the adapters built by initView. Listeners are attached before setUp,
     * so its programmatic checks update the layout and fields through the change handlers.
     */
    override fun init() {
        loadExtraData()
        initView()
        setListener()
        setUp()
    }

    /** 读取传入的数据 */
    private fun loadExtraData() {
        // A missing extra leaves that field at its default. page_date, when present, is taken as
        // the Calendar that both start and to-do dates are built from.
        intent.extras?.let {
            mTaskName = it.getString("common_habit", "")
            mTask = it.getParcelable("task")
            it.getSerializable("page_date")?.let { serializable ->
                mPageDate = serializable as Calendar
            }
        }
    }

    /**
     * Each bare reference to a lazy field below runs its initializer once. That way every view is
     * looked up and tinted here rather than on first use in a handler.
     */
    private fun initView() {
        StatusBarCompat.setStatusBarColor(this, PrefSet.mThemeOp.bgColor)
        StatusBarCompat.changeToLightStatusBar(this)
        // 新习惯 - 颜色
        mEtContent
        // The activity registers itself so that every color pick updates mColorHex and repaints
        // the form.
        mTaskColorAdapter = TaskColorAdapter(this).apply {
            setOnTaskColorSelectListener(this@AddTaskActivity)
        }
        findViewById<RecyclerView>(R.id.add_task_rv_color).apply {
            layoutManager = LinearLayoutManager(
                this@AddTaskActivity, LinearLayoutManager.HORIZONTAL, false
            )
            adapter = mTaskColorAdapter
            OverScrollDecoratorHelper.setUpOverScroll(
                this, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL
            )
        }
        // 新习惯 - 完成目标
        mRgTarget
        mRbSinglePunch
        mRbCountTimes
        mLlTargetTime.apply {
            (background as GradientDrawable).setColor(
                ThemeOption.gridThemes[0].lighten(0.2f, 0.75)
            )
        }
        mTvTargetCountTime
        // 新习惯 - 频率
        mRgFrequency
        mRbFixed
        mRbByWeek
        mRbByMonth
        mRbTodo
        // The weekday names come from a string array, and the adapter's selection map later
        // supplies the keys joined into mFrequency.
        mFixedDayAdapter = FixedDayAdapter(
            this, resources.getStringArray(R.array.weekday_array)
        )
        // Touched only after the adapter above has been assigned, because this lazy block reads
        // mFixedDayAdapter when it runs.
        mRvFixedDay

        mLlFrequencyByWeek.apply {
            (background as GradientDrawable).setColor(
                ThemeOption.gridThemes[0].lighten(0.2f, 0.75)
            )
        }
        // The hint starts from the default count of 1. It is rewritten when a weekly count is
        // confirmed or loaded from a stored task.
        mTvByWeekHint.let {
            val hint = String.format(
                getString(R.string.by_week_hint),
                mByWeekDayCnt.toString()
            )
            it.text = hint
        }
        mTvByWeekHintCnt
        mLlFrequencyByMonth.apply {
            (background as GradientDrawable).setColor(
                ThemeOption.gridThemes[0].lighten(0.2f, 0.75)
            )
        }
        // The monthly hint likewise starts at the default count of 1 and is rewritten on confirm
        // or load.
        mTvByMonthHint.let {
            val hint = String.format(
                getString(R.string.by_month_hint),
                mByMonthDayCnt.toString()
            )
            it.text = hint
        }
        mTvByMonthHintCnt
        mLlFrequencyTodo.apply {
            (background as GradientDrawable).setColor(
                ThemeOption.gridThemes[0].lighten(0.2f, 0.75)
            )
        }
        // 新习惯 - 待办等级
        mRgTodoLevel
        mRbNormal
        mRbMid
        mRbUrgent
        // 新习惯 - 开始日期
        mLlStartDate
        mTvStartDate.apply {
            (background as GradientDrawable).setColor(
                ThemeOption.gridThemes[0].lighten(0.2f, 0.75)
            )
        }
        // 新习惯 - 待办日期 & 提醒
        mLlTodoDateAndReminder
        mTvTodoDateAndReminder.apply {
            (background as GradientDrawable).setColor(
                ThemeOption.gridThemes[0].lighten(0.2f, 0.75)
            )
        }
        // 显示日期提醒选项
        mLlSetReminderOuter
        mLlSetReminder.apply {
            (background as GradientDrawable).setColor(
                ThemeOption.gridThemes[0].lighten(0.2f, 0.75)
            )
        }
        // The adapter keeps a reference to mDtNoticeList, so later additions or edits to the list
        // only need a notify call.
        mDtNoticeAdapter = DtNoticeAdapter(this, mDtNoticeList)
        // Change animations are switched off so that notifyItemChanged, after a reminder is
        // edited, redraws the row in place.
        findViewById<RecyclerView>(R.id.add_task_rv_dt_notice).apply {
            layoutManager = LinearLayoutManager(this@AddTaskActivity)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = mDtNoticeAdapter
        }
        // 新习惯 - 备注
        mCbAutoNote
        mEtNote.apply {
            (background as GradientDrawable).setColor(
                ThemeOption.gridThemes[0].lighten(0.2f, 0.75)
            )
        }

        // Tints the form with the first palette color, which is also mColorHex's starting value. A
        // later pick repaints it through onTaskColorSelect.
        setViewsBackground(Color.parseColor(ColorBar.mColorHexList[0]))
        // Each of these calls only forces an overlay's lazy fields and tints its inner block.
        // Every overlay stays hidden until its show method runs.
        initTargetCntDialog()
        initWeekDayCntDialog()
        initMonthDayCntDialog()
        initStartDayDialog()
        initRemindDayDialog()
        initRemindTimeDialog()
        initDtNoticeDialog()
        initNotificationDialog()
    }

    /** 目标次数弹框 */
    private fun initTargetCntDialog() {
        mLlTargetCnt
        // The inner block is lightened further than the overlay behind it, so the picker panel
        // stands out from the dimmed backdrop.
        findViewById<View>(R.id.add_task_ll_clock_in_cnt_block).apply {
            (background as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.3f))
        }
        mTargetCntPicker
    }

    /** 每周几次弹框 */
    private fun initWeekDayCntDialog() {
        mLlWeekDayCnt
        findViewById<View>(R.id.add_task_ll_week_day_cnt_block).apply {
            (background as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.3f))
        }
        mWeekDayCntPicker
    }

    /** 每月几次弹框 */
    private fun initMonthDayCntDialog() {
        mLlMonthDayCnt
        findViewById<View>(R.id.add_task_ll_month_day_cnt_block).apply {
            (background as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.3f))
        }
        mMonthDayCntPicker
    }

    /** 开始日期弹框 */
    private fun initStartDayDialog() {
        mLlStartDay
        findViewById<View>(R.id.add_task_ll_start_day_block).apply {
            (background as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.3f))
        }
        mStartDayPicker
    }

    /** 待办日期弹框 */
    private fun initRemindDayDialog() {
        mLlTodoDate
        findViewById<View>(R.id.add_task_ll_remind_day_block).apply {
            (background as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.3f))
        }
        mTodoDatePicker
        // The time label in the to-do date overlay gets its own, lighter tint from the theme.
        mTvTodoTime.apply {
            (background as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.01f))
        }
        mCbTodoTime
        mCbRemind
    }

    /** 待办时间弹框 */
    private fun initRemindTimeDialog() {
        mLlRemindTime
        findViewById<View>(R.id.add_task_ll_remind_time_block).apply {
            (background as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.3f))
        }
        mRemindTimePicker
    }

    /** 动态通知弹框 */
    private fun initDtNoticeDialog() {
        mLlDtNotice
        findViewById<View>(R.id.add_task_ll_remind_date_block).apply {
            (background as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.3f))
        }
        mDtNoticePicker
    }

    private fun initNotificationDialog() {
        mLlNotifyPermission
        findViewById<View>(R.id.add_task_ll_notification_block).apply {
            (background as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.3f))
        }
    }

    private fun setListener() {
        for (id in intArrayOf(R.id.add_task_et_content, R.id.add_task_et_note)) {
            // Focus is switched on at the first touch. The listener returns false so the field
            // still handles that touch itself, placing the cursor and opening the keyboard.
            findViewById<View>(id).setOnTouchListener { view, _ ->
                // 可获取焦点
                view.isFocusable = true
                view.isFocusableInTouchMode = true
                // 防消耗点击事件
                return@setOnTouchListener false
            }
        }
        // Each overlay's container is registered beside its cancel button, and onClick treats a
        // tap on either one the same way. Tapping outside a picker therefore closes it without
        // applying the value.
        for (id in intArrayOf(
            R.id.btn_back,
            R.id.add_task_btn_ok,
            R.id.add_task_btn_commonly_used,
            R.id.add_task_ll_target_time,
            R.id.add_task_ll_frequency_by_week,
            R.id.add_task_ll_frequency_by_month,
            R.id.add_task_tv_start_date,
            R.id.add_task_tv_todo_date,
            R.id.add_task_btn_add_reminder_time,

            R.id.add_task_ll_clock_in_cnt,
            R.id.add_task_btn_clock_in_cancel,
            R.id.add_task_btn_clock_in_confirm,
            R.id.add_task_ll_week_day_cnt,
            R.id.add_task_btn_week_day_cancel,
            R.id.add_task_btn_week_day_confirm,
            R.id.add_task_ll_month_day_cnt,
            R.id.add_task_btn_month_day_cancel,
            R.id.add_task_btn_month_day_confirm,

            R.id.add_task_ll_start_day,
            R.id.add_task_btn_start_day_cancel,
            R.id.add_task_btn_start_day_confirm,
            R.id.add_task_ll_todo_date,
            R.id.add_task_btn_todo_date_cancel,
            R.id.add_task_btn_todo_date_confirm,
            R.id.add_task_tv_remind_day_time,
            R.id.add_task_ll_remind_time,
            R.id.add_task_btn_remind_time_cancel,
            R.id.add_task_btn_remind_time_confirm,
            R.id.add_task_ll_dt_notice,
            R.id.add_task_btn_dt_notice_cancel,
            R.id.add_task_btn_dt_notice_confirm,
            R.id.add_task_ll_notification,
            R.id.add_task_btn_notification_cancel,
            R.id.add_task_btn_notification_go,
        )) {
            findViewById<View>(id).setOnClickListener(this)
        }

        // Three radio groups and three check boxes share this activity. The two onCheckedChanged
        // overloads tell them apart by comparing the sender with the fields.
        mRgTarget.setOnCheckedChangeListener(this)
        mRgFrequency.setOnCheckedChangeListener(this)
        mRgTodoLevel.setOnCheckedChangeListener(this)
        mCbAutoNote.setOnCheckedChangeListener(this)
        mCbTodoTime.setOnCheckedChangeListener(this)
        mCbRemind.setOnCheckedChangeListener(this)
        // The safe call matters only if initView has not built the adapter yet. init always runs
        // initView first.
        mDtNoticeAdapter?.setOnDtNoticeActionListener(this)
    }

    private fun setUp() {
        // For a new task, the frequency kind last stored under rate_type is restored so the form
        // opens on it. Checking the button runs the group handler, which sets mRateType and the
        // visible rows again.
        if (mTask == null) {
            mRateType = getInt("rate_type", 0)
            mRgFrequency.check(
                when (mRateType) {
                    1 -> R.id.add_task_rb_by_week
                    2 -> R.id.add_task_rb_by_month
                    3 -> R.id.add_task_rb_todo
                    else -> R.id.add_task_rb_fixed
                }
            )
            // Both dates come from the caller's page day. The time and reminder boxes are still
            // unchecked here, so updateTodoDate commits a to-do with no time and -1 for hour and
            // minute.
            if (mPageDate != null) {
                updateStartDate(mPageDate)
                updateTodoDate(mPageDate)
            }
            mHasSetUp = true
        } else {
            // When editing, the task is read again by id on the IO dispatcher and the form is
            // filled on the main thread of the lifecycle scope. If the activity is destroyed
            // first, the coroutine is cancelled and nothing is applied.
            mTask?.run {
                lifecycleScope.launch {
                    val task = withContext(Dispatchers.IO) {
                        Task.queryTaskById(id)
                    }
                    initTaskInfo(task)
                    mHasSetUp = true
                }
            }
        }
    }

    /**
     * A null task leaves the form unchanged. Checks made here run the change handlers, which set
     * the matching fields and visibility, while mHasSetUp keeps them silent.
     */
    private fun initTaskInfo(task: Task?) {
        task?.let { queryTask ->
            mTaskName = "${queryTask.name}"
            mEtContent.setText(mTaskName)
            mColorHex = "${queryTask.colorString}"
            // The adapter is told which color to mark as selected, and mColorHex already holds the
            // stored hex for saving.
            mTaskColorAdapter?.setSelectedColor(mColorHex)
            mType = queryTask.type
            mRgTarget.check(
                if (mType == 1) R.id.add_task_rb_count_times else R.id.add_task_rb_single_punch
            )
            mTargetCnt = queryTask.targetCount
            mTvTargetCountTime.text = mTargetCnt.toString()
            mRateType = queryTask.rateType
            mRgFrequency.check(
                when (mRateType) {
                    1 -> R.id.add_task_rb_by_week
                    2 -> R.id.add_task_rb_by_month
                    3 -> R.id.add_task_rb_todo
                    else -> R.id.add_task_rb_fixed
                }
            )
            // A saved task cannot switch between habit and to-do. A to-do keeps only its own
            // button enabled, and a habit keeps only the three habit kinds.
            mRbFixed.isEnabled = mRateType != 3
            mRbByWeek.isEnabled = mRateType != 3
            mRbByMonth.isEnabled = mRateType != 3
            mRbTodo.isEnabled = mRateType == 3
            // 固定星期
            if (mRateType == 0) {
                // Only the setting that belongs to the stored kind is loaded. The other counts
                // keep their default of 1, and the weekday string is handed to the adapter to mark
                // the selected days.
                mFrequency = "${queryTask.frequency}"
                mFixedDayAdapter?.setSelectedDay(mFrequency)
            } else if (mRateType == 1) {
                // 每周几次
                mByWeekDayCnt = queryTask.daysOfTarget
                val hint = String.format(
                    getString(R.string.by_week_hint),
                    mByWeekDayCnt.toString()
                )
                mTvByWeekHint.text = hint
                mTvByWeekHintCnt.text = mByWeekDayCnt.toString()
            } else if (mRateType == 2) {
                // 每月几次
                mByMonthDayCnt = queryTask.daysOfTarget
                val hint = String.format(
                    getString(R.string.by_month_hint),
                    mByMonthDayCnt.toString()
                )
                mTvByMonthHint.text = hint
                mTvByMonthHintCnt.text = mByMonthDayCnt.toString()
            } else if (mRateType == 3) {
                // Todo 紧急程度
                mLevel = queryTask.level
                mRgTodoLevel.check(
                    when (mLevel) {
                        2 -> R.id.add_task_rb_todo_mid
                        3 -> R.id.add_task_rb_todo_urgent
                        else -> R.id.add_task_rb_todo_normal
                    }
                )
            }
            mStartDate = queryTask.startDate
            val calendar = Calendar.getInstance().apply {
                timeInMillis = mStartDate
            }
            // The picker is moved to the stored day so that reopening it starts there rather than
            // on today.
            mStartDayPicker.step2Date(calendar)
            updateStartDate(calendar)
            // To-do settings apply only to kind 3. The boxes are set before updateTodoDate runs,
            // so it commits these stored flags and builds the label with the stored time. Checking
            // the reminder box runs the linking rule, which finds the time box already checked.
            if (mRateType == 3) {
                mTodoDate = queryTask.todoDate
                mTodoTimeEnable = queryTask.todoTimeEnable
                mTodoRemindEnable = queryTask.todoNoticeEnable
                val todoCal = Calendar.getInstance().apply {
                    timeInMillis = mTodoDate
                }
                mTodoDatePicker.step2Date(todoCal)
                mCbTodoTime.isChecked = mTodoTimeEnable
                if (mTodoTimeEnable) {
                    mTodoTime = queryTask.todoTime
                    val todoTimeCal = Calendar.getInstance().apply {
                        timeInMillis = mTodoTime
                    }
                    // Set after checking the time box, whose handler has just written the picker's
                    // default time into this label.
                    mTvTodoTime.text = DateUtil.longToString(mTodoTime, "HH:mm")
                    mRemindTimePicker.step2HourMin(todoTimeCal)
                }
                mCbRemind.isChecked = mTodoRemindEnable
                updateTodoDate(todoCal)
            }
            // Reminder rows are loaded only for habits, because the reminder section is hidden for
            // to-dos.
            if (mRateType != 3 && queryTask.notices.isNotEmpty()) {
                mDtNoticeList.addAll(queryTask.notices)
                mDtNoticeAdapter?.notifyDataSetChanged()
            }
            mAutoNote = queryTask.autoNote
            mCbAutoNote.isChecked = mAutoNote
            mWords = "${queryTask.words}"
            mEtNote.setText(mWords)
        }
    }

    /**
     * Plays feedback on every click, then dispatches on the view id. Confirm buttons copy the
     * picker's value into the matching field and label. Cancel buttons and overlay backgrounds
     * only fade the overlay out.
     */
    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()
            R.id.add_task_btn_ok -> saveTask()
            R.id.add_task_btn_commonly_used -> {
                val bundle = Bundle().apply {
                    putBoolean("add_task_select_habit", true)
                }
                // The habit library is opened in selection mode. The picked name comes back
                // through onActivityResult under the same request code.
                switchActivityForResult(
                    HabitLibActivity::class.java,
                    RequestCode.COMMONLY_USED,
                    bundle
                )
            }
            R.id.add_task_ll_target_time -> showTargetCntBlock()
            R.id.add_task_ll_clock_in_cnt, R.id.add_task_btn_clock_in_cancel -> hideTargetCntBlock()
            R.id.add_task_btn_clock_in_confirm -> {
                hideTargetCntBlock()
                // The picker is read while the 300 ms fade-out runs, and the fade does not change
                // its value.
                mTargetCnt = mTargetCntPicker.getSelectCnt()
                mTvTargetCountTime.text = mTargetCnt.toString()
            }
            R.id.add_task_ll_frequency_by_week -> showWeekDayCntBlock()
            R.id.add_task_ll_week_day_cnt, R.id.add_task_btn_week_day_cancel -> hideWeekDayCntBlock()
            R.id.add_task_btn_week_day_confirm -> {
                hideWeekDayCntBlock()
                // Example: confirming 3 stores 3 in mByWeekDayCnt, formats 3 into the weekly hint
                // and shows 3 in the count label.
                mByWeekDayCnt = mWeekDayCntPicker.getSelectCnt()
                val hint = String.format(
                    getString(R.string.by_week_hint),
                    mByWeekDayCnt.toString()
                )
                mTvByWeekHint.text = hint
                mTvByWeekHintCnt.text = mByWeekDayCnt.toString()
            }
            R.id.add_task_ll_frequency_by_month -> showMonthDayCntBlock()
            R.id.add_task_ll_month_day_cnt, R.id.add_task_btn_month_day_cancel -> hideMonthDayCntBlock()
            R.id.add_task_btn_month_day_confirm -> {
                hideMonthDayCntBlock()
                mByMonthDayCnt = mMonthDayCntPicker.getSelectCnt()
                val hint = String.format(
                    getString(R.string.by_month_hint),
                    mByMonthDayCnt.toString()
                )
                mTvByMonthHint.text = hint
                mTvByMonthHintCnt.text = mByMonthDayCnt.toString()
            }
            R.id.add_task_tv_start_date -> showStartDayBlock()
            R.id.add_task_ll_start_day, R.id.add_task_btn_start_day_cancel -> hideStartDayBlock()
            R.id.add_task_btn_start_day_confirm -> {
                hideStartDayBlock()
                // The picker's selected day becomes mStartDate, and the label shows today,
                // yesterday, tomorrow or the formatted date.
                updateStartDate(mStartDayPicker.getSelectedDate())
            }
            R.id.add_task_tv_todo_date -> showTodoDateBlock()
            R.id.add_task_ll_todo_date, R.id.add_task_btn_todo_date_cancel -> hideTodoDateBlock()
            R.id.add_task_btn_todo_date_confirm -> {
                // updateTodoDate runs first, so the confirmed flags are already fresh when the
                // fade-out's end handler resets the check boxes from them.
                updateTodoDate(mTodoDatePicker.getSelectedDate())
                hideTodoDateBlock()
            }
            R.id.add_task_tv_remind_day_time -> showRemindTimeBlock()
            R.id.add_task_ll_remind_time, R.id.add_task_btn_remind_time_cancel -> hideRemindTimeBlock()
            R.id.add_task_btn_remind_time_confirm -> {
                // Picking a time while the time box is off checks the reminder box. Its handler
                // then checks the time box as well. These states stay unconfirmed until the to-do
                // date itself is confirmed.
                updateRemindTime()
                if (!mCbTodoTime.isChecked) {
                    mCbRemind.isChecked = true
                }
                hideRemindTimeBlock()
            }
            R.id.add_task_btn_add_reminder_time -> {
                // 新增提醒，而非编辑已有提醒
                mActionDtNoticePos = -1
                // The picker is reset for a new entry before the overlay appears.
                mDtNoticePicker.addNewTime()
                showDtNoticeBlock()
            }
            R.id.add_task_ll_dt_notice, R.id.add_task_btn_dt_notice_cancel -> hideDtNoticeBlock()
            R.id.add_task_btn_dt_notice_confirm -> {
                hideDtNoticeBlock()
                // A negative position appends a new reminder and may show the notification prompt.
                // Otherwise the row at that position is changed in place and the position is
                // cleared. Example: tapping row 2 sets the position to 2, and confirming
                // overwrites mDtNoticeList[2] and notifies only that row.
                if (mActionDtNoticePos < 0) {
                    mDtNoticeList.add(
                        DtNotice(
                            dayType = mDtNoticePicker.dayType,
                            hour = mDtNoticePicker.hour,
                            min = mDtNoticePicker.minute
                        )
                    )
                    mDtNoticeAdapter?.notifyDataSetChanged()
                    checkNotifyPermission()
                } else {
                    mDtNoticeList[mActionDtNoticePos].let {
                        it.dayType = mDtNoticePicker.dayType
                        it.hour = mDtNoticePicker.hour
                        it.min = mDtNoticePicker.minute
                    }
                    mDtNoticeAdapter?.notifyItemChanged(mActionDtNoticePos)
                    mActionDtNoticePos = -1
                }
            }
            R.id.add_task_ll_notification, R.id.add_task_btn_notification_cancel -> {
                // Both ways out of the prompt store false under open_notification_permission.
                // After that, the prompt returns only while notifications remain disabled.
                hideNotifyPermissionBlock()
                putBoolean("open_notification_permission", false)
            }
            R.id.add_task_btn_notification_go -> {
                hideNotifyPermissionBlock()
                putBoolean("open_notification_permission", false)
                // 跳转到应用详情设置
                val packageURI = Uri.parse("package:$packageName")
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    packageURI
                )
                startActivity(intent)
            }
        }
    }

    private fun saveTask() {
        mTaskName = mEtContent.text.toString()
        // 内容是否为空
        if (TextUtils.isEmpty(mTaskName)) {
            // An empty name marks the field as an error and stops the save, leaving every other
            // field as it was.
            mEtContent.showErrorStatus()
            return
        }
        // Selected days are appended in the map's iteration order, each followed by the separator.
        // With keys 1 and 3 selected, the result is 1, separator, 3, separator, with a trailing
        // separator. No selection gives an empty string.
        mFrequency = ""
        for ((key, value) in mFixedDayAdapter?.mSelectedMap.orEmpty()) {
            if (value) mFrequency += key.toString() + "\uff5c"
        }
        if (mRateType == 1) {
            mDaysOfTarget = mByWeekDayCnt
        } else if (mRateType == 2) {
            mDaysOfTarget = mByMonthDayCnt
        }
        mWords = mEtNote.text.toString()
        // 保存任务
        val id = mTask?.id ?: UuidUtils.getId()
        // An edited task's stored reminders are cancelled before the save removes deleted ones.
        mTask?.cancelAlarm(this)
        // Editing keeps the existing id so addOrUpdate writes over that task, while a new task
        // gets a fresh id. The reminder list goes in as a separate argument beside the Task.
        if (Task.addOrUpdate(
                Task(
                    id = id,
                    name = mTaskName,
                    colorString = mColorHex,
                    type = mType,
                    targetCount = mTargetCnt,
                    rateType = mRateType,
                    frequency = mFrequency,
                    daysOfTarget = mDaysOfTarget,
                    startDate = mStartDate,
                    level = mLevel,
                    todoDate = mTodoDate,
                    todoTime = mTodoTime,
                    todoTimeEnable = mTodoTimeEnable,
                    todoNoticeEnable = mTodoRemindEnable,
                    autoNote = mAutoNote,
                    words = mWords,
                    createDate = Date().time
                ), mDtNoticeList
            )
        ) {
            // These steps run only when addOrUpdate reports success. The keyboard is hidden, the
            // frequency kind is stored for the next new task, and the task is read back by id so
            // alarms are armed from the stored copy. On failure the screen stays open with the
            // form intact.
            hideSoftInput()
            putInt("rate_type", mRateType)
            mTask = Task.queryTaskById(id)
            mTask?.cancelAlarm(this)
            mTask?.startAlarm(this)
            finish()
        }
    }

    /**
     * Stores the date in milliseconds and shows it as yyyy.MM.dd. The label changes to yesterday,
     * today or tomorrow when the day of month is one off or equal in the current year and month.
     * Example: on the 15th, a picked 14th shows yesterday and a picked 20th shows the formatted
     * date.
     */
    private fun updateStartDate(selectedCal: Calendar) {
        mStartDate = selectedCal.timeInMillis
        val current = Calendar.getInstance()
        // 更新开始日期
        mTvStartDate.text = DateUtil.getTime(selectedCal.timeInMillis, "yyyy.MM.dd")
        if (current.get(Calendar.YEAR) == selectedCal.get(Calendar.YEAR) &&
            current.get(Calendar.MONTH) == selectedCal.get(Calendar.MONTH)
        ) {
            if (selectedCal.get(Calendar.DAY_OF_MONTH) == current.get(Calendar.DAY_OF_MONTH) - 1) {
                // 前一天
                mTvStartDate.setText(R.string.yesterday)
            } else if (selectedCal.get(Calendar.DAY_OF_MONTH) == current.get(Calendar.DAY_OF_MONTH)) {
                // 当天
                mTvStartDate.setText(R.string.today)
            } else if (selectedCal.get(Calendar.DAY_OF_MONTH) == current.get(Calendar.DAY_OF_MONTH) + 1) {
                // 后一天
                mTvStartDate.setText(R.string.tomorrow)
            }
        }
    }

    /**
     * Besides the label, this copies the time and reminder boxes into the confirmed flags. It also
     * copies the picker's hour and minute into mHour and mMinute, or sets both to -1 when no time
     * is set. When a time is set, the passed Calendar is changed in place.
     */
    private fun updateTodoDate(selectedCal: Calendar) {
        val current = Calendar.getInstance()
        // 更新待办日期
        mTodoDate = selectedCal.timeInMillis
        var todoString = DateUtil.getTime(selectedCal.timeInMillis, "yyyy.MM.dd")
        if (current.get(Calendar.YEAR) == selectedCal.get(Calendar.YEAR) &&
            current.get(Calendar.MONTH) == selectedCal.get(Calendar.MONTH)
        ) {
            // The same day-of-month rule as updateStartDate turns the date into yesterday, today
            // or tomorrow.
            if (selectedCal.get(Calendar.DAY_OF_MONTH) == current.get(Calendar.DAY_OF_MONTH) - 1) {
                // 前一天
                todoString = getString(R.string.yesterday)
            } else if (selectedCal.get(Calendar.DAY_OF_MONTH) == current.get(Calendar.DAY_OF_MONTH)) {
                // 当天
                todoString = getString(R.string.today)
            } else if (selectedCal.get(Calendar.DAY_OF_MONTH) == current.get(Calendar.DAY_OF_MONTH) + 1) {
                // 后一天
                todoString = getString(R.string.tomorrow)
            }
        }
        mTodoTimeEnable = mCbTodoTime.isChecked
        mTodoRemindEnable = mCbRemind.isChecked
        mHour = if (mTodoTimeEnable) mRemindTimePicker.hour else -1
        mMinute = if (mTodoTimeEnable) mRemindTimePicker.minute else -1
        if (mTodoTimeEnable) {
            selectedCal.set(Calendar.HOUR_OF_DAY, mHour)
            selectedCal.set(Calendar.MINUTE, mMinute)
        }
        if (mTodoRemindEnable) {
            // Turning on a reminder may show the notification prompt, under the same rule as
            // adding a reminder row.
            checkNotifyPermission()
        }
        // mTodoTime holds the chosen day plus the picked hour and minute. Without a time, it keeps
        // whatever time of day the Calendar already had.
        mTodoTime = selectedCal.timeInMillis
        // Single digits get a leading zero, so hour 9 and minute 5 append a space and 09:05. With
        // no time, nothing is appended.
        todoString += if (!mTodoTimeEnable) "" else " ${
            (if (mHour < 10) "0$mHour" else "$mHour") + ":" +
                    if (mMinute < 10) "0$mMinute" else "$mMinute"
        }"
        mTvTodoDateAndReminder.text = todoString
    }

    /**
     * Updates only the time label from the picker. mHour and mMinute change later, in
     * updateTodoDate. Example: 14 and 3 show 14:03.
     */
    private fun updateRemindTime() {
        val hour = mRemindTimePicker.hour
        val minute = mRemindTimePicker.minute
        // 更新提醒时间
        mTvTodoTime.text = (if (hour < 10) "0$hour" else "$hour") + ":" +
                if (minute < 10) "0$minute" else "$minute"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从常用习惯返回
        if (resultCode == Activity.RESULT_OK &&
            requestCode == RequestCode.COMMONLY_USED && data != null
        ) {
            // Only a successful return from the habit library with data replaces the name. If the
            // extra is missing, the name becomes empty.
            mTaskName = data.getStringExtra("common_habit") ?: ""
            mEtContent.setText(mTaskName)
        }
    }

    override fun onTaskColorSelect(colorHex: String) {
        // The hex string is kept for saving and parsed into a color int for painting. Feedback is
        // skipped until setup is done.
        if (mHasSetUp) vibratorAndSound()
        mColorHex = colorHex
        setViewsBackground(Color.parseColor(colorHex))
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (mHasSetUp) vibratorAndSound()
        // Enforces the rule that a reminder needs a time. Unchecking time also unchecks the
        // reminder, and checking the reminder also checks time. The other box's listener is
        // detached during the forced change, so this handler is not run again and no second
        // feedback plays.
        if (buttonView == mCbAutoNote) {
            mAutoNote = isChecked
        } else if (buttonView == mCbTodoTime) {
            if (!isChecked) {
                mCbRemind.setOnCheckedChangeListener(null)
                mCbRemind.isChecked = false
                mCbRemind.setOnCheckedChangeListener(this)
            }
            if (isChecked) {
                // Checking the time box shows the picker's current time, even though nothing is
                // confirmed until the to-do date is confirmed.
                updateRemindTime()
            } else {
                mTvTodoTime.setText(R.string.empty)
            }
        } else if (buttonView == mCbRemind && isChecked) {
            mCbTodoTime.setOnCheckedChangeListener(null)
            mCbTodoTime.isChecked = true
            updateRemindTime()
            mCbTodoTime.setOnCheckedChangeListener(this)
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Each group bolds its checked button and resets the others, then stores the matching
        // numeric value in its field.
        if (mHasSetUp) vibratorAndSound()
        if (group == mRgTarget) {
            // 完成目标
            mRbSinglePunch.typeface =
                if (checkedId == R.id.add_task_rb_single_punch) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            mRbCountTimes.typeface =
                if (checkedId == R.id.add_task_rb_count_times) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // The target-time row is shown only for counting times.
            mLlTargetTime.visibility =
                if (checkedId == R.id.add_task_rb_count_times) View.VISIBLE else View.GONE
            if (checkedId == R.id.add_task_rb_count_times) {
                mType = 1
            } else if (checkedId == R.id.add_task_rb_single_punch) {
                mType = 0
            }
        } else if (group == mRgFrequency) {
            // 频率设置
            mRbFixed.typeface =
                if (checkedId == R.id.add_task_rb_fixed) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            mRbByWeek.typeface =
                if (checkedId == R.id.add_task_rb_by_week) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            mRbByMonth.typeface =
                if (checkedId == R.id.add_task_rb_by_month) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            mRbTodo.typeface =
                if (checkedId == R.id.add_task_rb_todo) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // The title and visible sections follow the kind. A to-do shows its level row and its
            // date-and-reminder row and hides the start date and reminder list. Fixed shows the
            // weekday list, and by-week or by-month shows its count row.
            mTvTitle.setText(
                if (checkedId == R.id.add_task_rb_todo) R.string.add_todo else R.string.add_new_habit
            )
            mRvFixedDay.visibility =
                if (checkedId == R.id.add_task_rb_fixed) View.VISIBLE else View.GONE
            mLlFrequencyByWeek.visibility =
                if (checkedId == R.id.add_task_rb_by_week) View.VISIBLE else View.GONE
            mLlFrequencyByMonth.visibility =
                if (checkedId == R.id.add_task_rb_by_month) View.VISIBLE else View.GONE
            mLlFrequencyTodo.visibility =
                if (checkedId == R.id.add_task_rb_todo) View.VISIBLE else View.GONE
            mLlStartDate.visibility =
                if (checkedId == R.id.add_task_rb_todo) View.GONE else View.VISIBLE
            mLlSetReminderOuter.visibility =
                if (checkedId == R.id.add_task_rb_todo) View.GONE else View.VISIBLE
            mLlTodoDateAndReminder.visibility =
                if (checkedId == R.id.add_task_rb_todo) View.VISIBLE else View.GONE
            // Ids not listed here leave mRateType unchanged, which covers the -1 a RadioGroup
            // reports when its check is cleared.
            when (checkedId) {
                R.id.add_task_rb_fixed -> mRateType = 0
                R.id.add_task_rb_by_week -> mRateType = 1
                R.id.add_task_rb_by_month -> mRateType = 2
                R.id.add_task_rb_todo -> mRateType = 3
            }
        } else if (group == mRgTodoLevel) {
            // Todo等级设置
            mRbNormal.typeface =
                if (checkedId == R.id.add_task_rb_todo_normal) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // Example: checking mid bolds that button and gives it the mid color, while normal and
            // urgent go back to the default typeface and black.
            mRbNormal.setTextColor(
                resources.getColor(
                    if (checkedId == R.id.add_task_rb_todo_normal) R.color.todo_color_normal else R.color.black
                )
            )
            mRbMid.typeface =
                if (checkedId == R.id.add_task_rb_todo_mid) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            mRbMid.setTextColor(
                resources.getColor(
                    if (checkedId == R.id.add_task_rb_todo_mid) R.color.todo_color_mid else R.color.black
                )
            )
            mRbUrgent.typeface =
                if (checkedId == R.id.add_task_rb_todo_urgent) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            mRbUrgent.setTextColor(
                resources.getColor(
                    if (checkedId == R.id.add_task_rb_todo_urgent) R.color.todo_color_urgent else R.color.black
                )
            )
            // Ids not listed here, such as the -1 from a cleared group, leave mLevel unchanged.
            when (checkedId) {
                R.id.add_task_rb_todo_normal -> mLevel = 1
                R.id.add_task_rb_todo_mid -> mLevel = 2
                R.id.add_task_rb_todo_urgent -> mLevel = 3
            }
        }
    }

    /**
     * Paints the content field and every kind button with the chosen color, so all of them follow
     * the current pick.
     */
    private fun setViewsBackground(color: Int) {
        (mEtContent.background as GradientDrawable).apply {
            setColor(color)
            // An alpha of 191 out of 255 leaves the fill about 75% opaque.
            alpha = 191
        }
        for (view in arrayOf(
            mRbSinglePunch,
            mRbCountTimes,
            mRbFixed,
            mRbByWeek,
            mRbByMonth,
            mRbTodo
        )) {
            // 选中
            val stateList = StateListDrawable()
            // A new StateListDrawable and pair of shapes is built for each button, so no two
            // buttons share drawable objects.
            val checked = intArrayOf(android.R.attr.state_checked)
            val highlightIcon = GradientDrawable().apply {
                setColor(color)
                alpha = 191
                cornerRadius = resources.getDimensionPixelSize(R.dimen.x12).toFloat()
            }
            // The checked entry is added first. StateListDrawable uses the first entry that
            // matches, and an empty state set matches every state, so adding the empty entry first
            // would hide the highlight.
            stateList.addState(checked, highlightIcon)
            // 未选中
            val stateEmpty = intArrayOf()
            val defaultIcon = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                cornerRadius = resources.getDimensionPixelSize(R.dimen.x12).toFloat()
            }
            stateList.addState(stateEmpty, defaultIcon)
            // 设置背景
            view.background = stateList
        }
        // The weekday list's selected items take the same color.
        mFixedDayAdapter?.setItemSelectedColor(color)
    }

    /** 显示完成次数弹框 */
    private fun showTargetCntBlock() {
        // The overlay is made visible before its 300 ms fade-in so the animation has something to
        // draw. fillAfter holds the final alpha until onAnimationEnd clears it.
        mLlTargetCnt.visibility = View.VISIBLE
        val showAnim = AlphaAnimation(0f, 1f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        mLlTargetCnt.startAnimation(showAnim)
    }

    /** 隐藏完成次数弹框 */
    private fun hideTargetCntBlock() {
        // The overlay goes GONE only when the fade-out ends, so it stays on screen for those 300
        // ms and onBackPressed still counts it as visible.
        val hideAnim = AlphaAnimation(1f, 0f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlTargetCnt.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        mLlTargetCnt.startAnimation(hideAnim)
    }

    /** 显示一周几次弹框 */
    private fun showWeekDayCntBlock() {
        // Same fade-in pattern, here for the weekly count overlay opened from the by-week row.
        mLlWeekDayCnt.visibility = View.VISIBLE
        val showAnim = AlphaAnimation(0f, 1f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        mLlWeekDayCnt.startAnimation(showAnim)
    }

    /** 隐藏一周几次弹框 */
    private fun hideWeekDayCntBlock() {
        // Same fade-out pattern for the weekly overlay; cancel, confirm and a backdrop tap all end
        // here.
        val hideAnim = AlphaAnimation(1f, 0f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlWeekDayCnt.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        mLlWeekDayCnt.startAnimation(hideAnim)
    }

    /** 显示一个月几次弹框 */
    private fun showMonthDayCntBlock() {
        // Same fade-in for the monthly count overlay opened from the by-month row.
        mLlMonthDayCnt.visibility = View.VISIBLE
        val showAnim = AlphaAnimation(0f, 1f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        mLlMonthDayCnt.startAnimation(showAnim)
    }

    /** 隐藏一个月几次弹框 */
    private fun hideMonthDayCntBlock() {
        // Same fade-out for the monthly overlay. Only the confirm path in onClick copies the
        // picker's count before calling this.
        val hideAnim = AlphaAnimation(1f, 0f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlMonthDayCnt.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        mLlMonthDayCnt.startAnimation(hideAnim)
    }

    /**
     * Same fade-in for the start-date overlay opened by tapping the start date label.
     */
    private fun showStartDayBlock() {
        mLlStartDay.visibility = View.VISIBLE
        val showAnim = AlphaAnimation(0f, 1f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        mLlStartDay.startAnimation(showAnim)
    }

    /**
     * Same fade-out for the start-date overlay. Its confirm path calls updateStartDate before this
     * runs.
     */
    private fun hideStartDayBlock() {
        val hideAnim = AlphaAnimation(1f, 0f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlStartDay.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        mLlStartDay.startAnimation(hideAnim)
    }

    /** 显示待办日期弹框 */
    private fun showTodoDateBlock() {
        // Same fade-in for the to-do date overlay, which also holds the time and reminder check
        // boxes.
        mLlTodoDate.visibility = View.VISIBLE
        val showAnim = AlphaAnimation(0f, 1f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        mLlTodoDate.startAnimation(showAnim)
    }

    /** 隐藏待办日期弹框 */
    private fun hideTodoDateBlock() {
        // Cancel and confirm both lead here, so the end handler below restores the boxes and the
        // time label to the confirmed state either way.
        val hideAnim = AlphaAnimation(1f, 0f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlTodoDate.visibility = View.GONE
                    // Without a confirmed time, the picker goes back to its default and the label
                    // is cleared. Otherwise the label shows the confirmed hour and minute; for
                    // example, 7 and 30 show 07:30.
                    if (!mTodoTimeEnable) {
                        mRemindTimePicker.setDefaultTime()
                        mTvTodoTime.setText(R.string.empty)
                    } else {
                        mTvTodoTime.text =
                            (if (mHour < 10) "0$mHour" else "$mHour") + ":" +
                                    if (mMinute < 10) "0$mMinute" else "$mMinute"
                    }
                    // The boxes are reset to the confirmed flags with their listeners detached, so
                    // the reset skips the linking rules in onCheckedChanged and plays no feedback.
                    // Toggles that were never confirmed are undone here.
                    mCbTodoTime.setOnCheckedChangeListener(null)
                    mCbTodoTime.isChecked = mTodoTimeEnable
                    mCbTodoTime.setOnCheckedChangeListener(this@AddTaskActivity)
                    mCbRemind.setOnCheckedChangeListener(null)
                    mCbRemind.isChecked = mTodoRemindEnable
                    mCbRemind.setOnCheckedChangeListener(this@AddTaskActivity)
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        mLlTodoDate.startAnimation(hideAnim)
    }

    /** 显示提醒时间弹框 */
    private fun showRemindTimeBlock() {
        // Same fade-in for the time picker, which opens above the to-do date overlay from its time
        // label.
        mLlRemindTime.visibility = View.VISIBLE
        val showAnim = AlphaAnimation(0f, 1f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        mLlRemindTime.startAnimation(showAnim)
    }

    /** 隐藏提醒时间弹框 */
    private fun hideRemindTimeBlock() {
        // Same fade-out for the time picker. The confirm path updates the time label before
        // calling it.
        val hideAnim = AlphaAnimation(1f, 0f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlRemindTime.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        mLlRemindTime.startAnimation(hideAnim)
    }

    /**
     * A row tap records its index so confirming edits that row, and the picker is loaded with the
     * row's values before it appears.
     */
    override fun onRemindDateClick(position: Int) {
        mActionDtNoticePos = position
        mDtNoticePicker.updateTime(mDtNoticeList[position])
        showDtNoticeBlock()
    }

    /**
     * Same fade-in for the reminder picker, used both for adding and for editing a reminder.
     */
    private fun showDtNoticeBlock() {
        mLlDtNotice.visibility = View.VISIBLE
        val showAnim = AlphaAnimation(0f, 1f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        mLlDtNotice.startAnimation(showAnim)
    }

    /**
     * Same fade-out for the reminder picker. Cancelling leaves mActionDtNoticePos as it was, and
     * the add button sets it back to -1 before the next new entry.
     */
    private fun hideDtNoticeBlock() {
        val hideAnim = AlphaAnimation(1f, 0f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlDtNotice.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        mLlDtNotice.startAnimation(hideAnim)
    }

    /**
     * The prompt shows when notifications are off for the app, or while the stored flag still has
     * its default of true because the prompt has never been closed.
     */
    private fun checkNotifyPermission() {
        val notification = NotificationManagerCompat.from(this)
        // 通知权限未开启，或尚未关闭提示
        if (
            !notification.areNotificationsEnabled() ||
            getBoolean("open_notification_permission", true)
        ) {
            showNotifyPermissionBlock()
        }
    }

    /**
     * Same fade-in for the notification prompt. It can appear on top of the to-do date overlay or
     * after a reminder is confirmed.
     */
    private fun showNotifyPermissionBlock() {
        mLlNotifyPermission.visibility = View.VISIBLE
        val showAnim = AlphaAnimation(0f, 1f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        mLlNotifyPermission.startAnimation(showAnim)
    }

    /**
     * Same fade-out for the notification prompt. Both of its buttons and its backdrop store the
     * flag as false before calling this.
     */
    private fun hideNotifyPermissionBlock() {
        val hideAnim = AlphaAnimation(1f, 0f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlNotifyPermission.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        mLlNotifyPermission.startAnimation(hideAnim)
    }

    /**
     * Back closes only the first visible overlay in this order, and leaves the screen only when
     * none is visible. An overlay counts as visible until its fade-out ends, so a second press
     * within those 300 ms starts the same overlay's fade-out again.
     */
    override fun onBackPressed() {
        when {
            mLlTargetCnt.visibility == View.VISIBLE -> {
                hideTargetCntBlock()
            }
            mLlWeekDayCnt.visibility == View.VISIBLE -> {
                hideWeekDayCntBlock()
            }
            mLlMonthDayCnt.visibility == View.VISIBLE -> {
                hideMonthDayCntBlock()
            }
            mLlStartDay.visibility == View.VISIBLE -> {
                hideStartDayBlock()
            }
            mLlRemindTime.visibility == View.VISIBLE -> {
                hideRemindTimeBlock()
            }
            mLlTodoDate.visibility == View.VISIBLE -> {
                hideTodoDateBlock()
            }
            mLlDtNotice.visibility == View.VISIBLE -> {
                hideDtNoticeBlock()
            }
            mLlNotifyPermission.visibility == View.VISIBLE -> {
                hideNotifyPermissionBlock()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }
}
