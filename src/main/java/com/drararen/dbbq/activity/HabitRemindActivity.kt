/*
 * Shows a screen for managing one everyday reminder time and a list of dated notices, and
 * schedules or cancels alarms to match. init builds the views, wires every click and adapter
 * callback to this activity, then subscribes to a DtNotice query whose observer refills the shared
 * notice list and redraws the adapter. Edits write through DtNotice.CREATOR, and the visible list
 * changes only when the subscription delivers again. Three overlay blocks (time picker, notice
 * editor, notification prompt) fade in and out, and back presses close them before leaving.
 * mActionDtNoticePos carries the edited row from onNoticeEdit to the confirm and delete clicks.
 */
package com.drararen.dbbq.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.NoticeAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.DtNotice
import com.drararen.dbbq.util.AlarmManagerUtil
import com.drararen.dbbq.view.DtNoticePickerView
import com.drararen.dbbq.view.HabitRemindHeaderView
import com.drararen.dbbq.view.RemindTimePickerView
import emmo.app.common.util.statusbar.StatusBarCompat
import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscription
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import java.util.Calendar

/**
 * Acts as its own click listener, header listener and adapter listener, so all user actions arrive
 * at methods of this class.
 */
class HabitRemindActivity : EMMOActivity(), View.OnClickListener,
    HabitRemindHeaderView.OnHabitRemindActionListener,
    NoticeAdapter.OnNoticeActionListener{

    private lateinit var mLlAb: LinearLayout
    private lateinit var mHeaderView: HabitRemindHeaderView
    private lateinit var mRemindTimePicker: RemindTimePickerView
    private lateinit var mLlRemindTime: View
    private lateinit var mDtNoticePicker: DtNoticePickerView
    private lateinit var mLlDtNotice: View
    private lateinit var mLlNotifyPermission: View

    private lateinit var mAdapter: NoticeAdapter

    /**
     * The same list object is given to NoticeAdapter; the observer clears and refills it in place
     * rather than reassigning it.
     */
    private val mNoticeList = mutableListOf<DtNotice>()

    /**
     * Kept so onDestroy can cancel it; it stays null until initQuerySubscription runs.
     */
    private var mSubscription: DataSubscription? = null
    /**
     * Index into mNoticeList written by onNoticeEdit and read by the notice confirm and delete
     * clicks; it starts at 0.
     */
    private var mActionDtNoticePos = 0

    /**
     * Order matters: setListener uses mHeaderView and mAdapter built in initView, and the query
     * observer calls mAdapter, so the subscription comes last.
     */
    override fun init() {
        initView()
        setListener()
        initQuerySubscription()
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.habit_remind_ll_ab)
        // The bar height is the status bar height plus the y100 dimension, and the top padding
        // pushes its content below the translucent status bar. For example, a 72 px status bar and
        // a 100 px dimension give a 172 px bar with 72 px of padding.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0, getStatusBarHeight(), 0, 0)

        mHeaderView = HabitRemindHeaderView(this)
        mAdapter = NoticeAdapter(this, mNoticeList)
        // The header view holds the everyday reminder toggle and time; its callbacks arrive at
        // onHabitRemindToggle and onHabitRemindTime.
        mAdapter.setHeaderView(mHeaderView)
        val rv = findViewById<RecyclerView>(R.id.habit_remind_rv_remind)
        val layoutManager = LinearLayoutManager(this)
        rv.layoutManager = layoutManager
        (rv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        rv.adapter = mAdapter

        OverScrollDecoratorHelper.setUpOverScroll(rv, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)

        initRemindTimeDialog()
        initDtNoticeDialog()
        initNotificationDialog()
    }

    private fun initRemindTimeDialog() {
        mLlRemindTime = findViewById<View>(R.id.habit_remind_ll_remind_time)
        // The whole overlay gets a lightened theme tint, and the inner block gets a lighter one.
        // The block's background must be a GradientDrawable in the layout, or the cast throws.
        mLlRemindTime.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        val llRemindTimeBlock = findViewById<View>(R.id.habit_remind_ll_remind_time_block)
        val color = PrefSet.mThemeOp.lighten(0.3f)
        val bg = llRemindTimeBlock.background as GradientDrawable
        bg.setColor(color)
        mRemindTimePicker = findViewById(R.id.habit_remind_remind_time_pick)
    }

    private fun initDtNoticeDialog() {
        mLlDtNotice = findViewById<View>(R.id.habit_remind_ll_dt_notice)
        mLlDtNotice.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        val llRemindDateBlock = findViewById<View>(R.id.habit_remind_ll_remind_date_block)
        val color = PrefSet.mThemeOp.lighten(0.3f)
        val bg = llRemindDateBlock.background as GradientDrawable
        bg.setColor(color)
        mDtNoticePicker = findViewById(R.id.habit_remind_remind_date_pick)
    }

    /**
     * Styled the same way as the two picker overlays, but it has no picker; only its buttons act.
     */
    private fun initNotificationDialog() {
        mLlNotifyPermission = findViewById<View>(R.id.habit_remind_ll_notification)
        mLlNotifyPermission.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        val llNotifyBlock = findViewById<View>(R.id.habit_remind_ll_notification_block)
        val color = PrefSet.mThemeOp.lighten(0.3f)
        val bg = llNotifyBlock.background as GradientDrawable
        bg.setColor(color)
    }

    private fun setListener() {
        // Every listed id must exist in activity_habit_remind; each one is routed to onClick.
        intArrayOf(R.id.btn_back, R.id.habit_remind_ll_remind_time, R.id.habit_remind_btn_remind_time_cancel,
            R.id.habit_remind_btn_remind_time_confirm, R.id.habit_remind_ll_dt_notice, R.id.habit_remind_btn_delete,
            R.id.habit_remind_btn_dt_notice_cancel, R.id.habit_remind_btn_dt_notice_confirm,
            R.id.habit_remind_ll_notification, R.id.habit_remind_btn_notification_cancel,
            R.id.habit_remind_btn_notification_go)
            .forEach {
                findViewById<View>(it).setOnClickListener(this)
            }
        mHeaderView.setOnHabitRemindActionListener(this)
        mAdapter.setOnNoticeActionListener(this)
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_habit_remind
    }

    override fun onClick(v: View?) {
        // Feedback plays for every click, before the id is checked.
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }
            // Tapping the dimmed overlay dismisses it the same way the cancel button does.
            R.id.habit_remind_ll_remind_time, R.id.habit_remind_btn_remind_time_cancel -> {
                hideRemindTimeBlock()
            }
            R.id.habit_remind_btn_remind_time_confirm -> {
                hideRemindTimeBlock()
                updateRemindTime()
            }
            R.id.habit_remind_ll_dt_notice, R.id.habit_remind_btn_dt_notice_cancel -> {
                hideDtNoticeBlock()
            }
            R.id.habit_remind_btn_dt_notice_confirm -> {
                hideDtNoticeBlock()
                // Relies on mActionDtNoticePos set by the onNoticeEdit that opened this block.
                val dtNotice = mNoticeList[mActionDtNoticePos]
                dtNotice.dayType = mDtNoticePicker.dayType
                dtNotice.hour = mDtNoticePicker.hour
                dtNotice.min = mDtNoticePicker.minute
                // The visible list is refilled by the query subscription observer; a reminder that
                // is on is scheduled again at its new time.
                DtNotice.CREATOR.addOrUpdate(dtNotice)
                if (dtNotice.isOn) dtNotice.startAlarm(this)
            }
            R.id.habit_remind_btn_delete -> {
                hideDtNoticeBlock()
                // The alarm is cancelled before the record is deleted, while the notice object
                // still describes it; the list entry disappears when the subscription delivers.
                mNoticeList[mActionDtNoticePos].cancelAlarm(this)
                DtNotice.CREATOR.delete(mNoticeList[mActionDtNoticePos])
            }
            R.id.habit_remind_ll_notification, R.id.habit_remind_btn_notification_cancel -> {
                hideNotifyPermissionBlock()
                // Storing false means checkNotifyPermission will show this block again only while
                // notifications are disabled.
                putBoolean("open_notification_permission", false)
            }
            R.id.habit_remind_btn_notification_go -> {
                hideNotifyPermissionBlock()
                putBoolean("open_notification_permission", false)
                // Opens the system app-details settings page for this package.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + packageName))
                startActivity(intent)
            }
        }
    }

    /**
     * Reads the picker, keeps the time in PrefSet and in preferences, refreshes the header, then
     * schedules alarm id 10088. Calendar.getInstance() starts at the current moment, and only the
     * hour and minute are replaced, so the date, seconds and milliseconds stay those of now.
     */
    private fun updateRemindTime() {
        val hour = mRemindTimePicker.hour
        PrefSet.mEverydayRemindHour = hour
        putInt("remind_time_hour", hour)
        val min = mRemindTimePicker.minute
        PrefSet.mEverydayRemindMin = min
        putInt("remind_time_min", min)
        mHeaderView.updateRemindInfo()
        AlarmManagerUtil.setAlarm(this, 0, 1,
            Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, PrefSet.mEverydayRemindHour)
                set(Calendar.MINUTE, PrefSet.mEverydayRemindMin)
            },
            10088L, 0,
            getString(R.string.notice_day_alarm), 2)
    }

    /**
     * A negative hour or minute means no time has been stored yet. The first enable then takes the
     * picker's default time, saves and schedules it, and checks notification permission. Disabling
     * cancels alarm 10088 but leaves the stored time, so a later enable takes the second branch.
     * For example, hour -1 with enable true goes to the first branch.
     */
    override fun onHabitRemindToggle(enable: Boolean) {
        vibratorAndSound()
        PrefSet.mEverydayRemind = enable
        putBoolean("everyday_remind", enable)
        if (enable && (PrefSet.mEverydayRemindHour < 0 || PrefSet.mEverydayRemindMin < 0)) {
            mRemindTimePicker.setDefaultTime()
            updateRemindTime()
            checkNotifyPermission()
        } else if (enable) {
            // Enabling with a time already stored schedules that time again.
            mRemindTimePicker.step2HourMin(PrefSet.mEverydayRemindHour, PrefSet.mEverydayRemindMin)
            updateRemindTime()
        } else {
            AlarmManagerUtil.cancelAlarm(this, 10088L)
        }
    }

    override fun onHabitRemindTime() {
        vibratorAndSound()
        // The picker is moved to the stored time only when both parts are set; otherwise it keeps
        // what it last showed.
        if (PrefSet.mEverydayRemindHour >= 0 && PrefSet.mEverydayRemindMin >= 0) {
            mRemindTimePicker.step2HourMin(PrefSet.mEverydayRemindHour, PrefSet.mEverydayRemindMin)
        }
        showRemindTimeBlock()
    }


    /**
     * The block is made visible first, then fades from 0 to 1 over 300 ms. fillAfter keeps full
     * opacity until the end, where it is cleared.
     */
    private fun showRemindTimeBlock() {
        mLlRemindTime.visibility = View.VISIBLE

        val showAnimation = AlphaAnimation(0f, 1f)
        showAnimation.duration = 300
        showAnimation.fillAfter = true
        showAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
            }

            override fun onAnimationStart(animation: Animation?) {}
        })

        mLlRemindTime.startAnimation(showAnimation)
    }

    /**
     * GONE is set only when the fade ends, so the view stays VISIBLE for those 300 ms; a back
     * press during the fade hides it again.
     */
    private fun hideRemindTimeBlock() {
        val hideAnimation = AlphaAnimation(1f, 0f)
        hideAnimation.duration = 300
        hideAnimation.fillAfter = true
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                mLlRemindTime.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {}
        })

        mLlRemindTime.startAnimation(hideAnimation)
    }

    /**
     * The flipped state is saved first, then the alarm is scheduled or cancelled to match it.
     */
    override fun onNoticeToggle(position: Int) {
        vibratorAndSound()
        val data = mNoticeList[position]
        data.isOn = !data.isOn
        DtNotice.CREATOR.addOrUpdate(data)
        if (data.isOn) {
            data.startAlarm(this)
        } else {
            data.cancelAlarm(this)
        }
    }

    /**
     * Records which row is edited and loads its values into the picker before showing the editor.
     */
    override fun onNoticeEdit(position: Int) {
        vibratorAndSound()
        mActionDtNoticePos = position
        mDtNoticePicker.updateTime(mNoticeList[position])
        showDtNoticeBlock()
    }

    /**
     * Same fade-in pattern as showRemindTimeBlock, applied to the notice editor.
     */
    private fun showDtNoticeBlock() {
        mLlDtNotice.visibility = View.VISIBLE

        val showAnimation = AlphaAnimation(0f, 1f)
        showAnimation.duration = 300
        showAnimation.fillAfter = true
        showAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
            }

            override fun onAnimationStart(animation: Animation?) {}
        })

        mLlDtNotice.startAnimation(showAnimation)
    }

    /**
     * As with the time block, visibility becomes GONE only after the 300 ms fade.
     */
    private fun hideDtNoticeBlock() {
        val hideAnimation = AlphaAnimation(1f, 0f)
        hideAnimation.duration = 300
        hideAnimation.fillAfter = true
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                mLlDtNotice.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {}
        })

        mLlDtNotice.startAnimation(hideAnimation)
    }

    /**
     * Shows the prompt when notifications are off, or while the stored flag still holds its
     * default true. For example, with notifications on and the prompt never dismissed it shows
     * once; after either button stores false it shows only if notifications are off.
     */
    private fun checkNotifyPermission() {
        if (!NotificationManagerCompat.from(this)
                .areNotificationsEnabled()
            || getBoolean("open_notification_permission", true)
        ) {
            showNotifyPermissionBlock()
        }
    }

    /**
     * Same fade-in pattern as the other overlays.
     */
    private fun showNotifyPermissionBlock() {
        mLlNotifyPermission.visibility = View.VISIBLE

        val showAnimation = AlphaAnimation(0f, 1f)
        showAnimation.duration = 300
        showAnimation.fillAfter = true
        showAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
            }

            override fun onAnimationStart(animation: Animation?) {}
        })

        mLlNotifyPermission.startAnimation(showAnimation)
    }

    /**
     * The prompt becomes GONE only at the end of the fade.
     */
    private fun hideNotifyPermissionBlock() {
        val hideAnimation = AlphaAnimation(1f, 0f)
        hideAnimation.duration = 300
        hideAnimation.fillAfter = true
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                mLlNotifyPermission.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {}
        })

        mLlNotifyPermission.startAnimation(hideAnimation)
    }

    /**
     * Closes at most one overlay per press, checked in a fixed order: time picker, notice editor,
     * then permission prompt; only when none is visible does the activity finish.
     */
    override fun onBackPressed() {
        if (mLlRemindTime.visibility == View.VISIBLE) {
            hideRemindTimeBlock()
        } else if (mLlDtNotice.visibility == View.VISIBLE) {
            hideDtNoticeBlock()
        } else if (mLlNotifyPermission.visibility == View.VISIBLE) {
            hideNotifyPermissionBlock()
        } else {
            super.onBackPressed()
        }
    }

    private fun initQuerySubscription() {
        // Results are delivered on the main thread, so the observer can change the list and call
        // the adapter directly. Each delivery replaces the whole list.
        mSubscription = DtNotice.CREATOR.queryAllAvailableNotice()
            .subscribe()
            .on(AndroidScheduler.mainThread())
            .onError {

            }
            .observer { t ->
                mNoticeList.clear()
                mNoticeList.addAll(t)
                mAdapter.notifyDataSetChanged()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further deliveries into a list and adapter that belong to a destroyed
        // activity.
        mSubscription?.cancel()
    }
}
