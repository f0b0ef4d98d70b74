/*
 * Runs the app's main screen: four tab fragments share one content frame, and a set of full-screen
 * overlay blocks sits in the same layout for picking a date, list type, clock sound and
 * notification sound, and for the feedback email, delete confirmation, unfinished-day and
 * open-page prompts. The fragments and dialogs call back through the listener interfaces. Those
 * callbacks store the item being acted on and fade a block in; the block's buttons come back
 * through onClick, which hides the block and writes the choice to PrefSet, saved preferences or
 * the database. Note editing runs from WriteNoteDialog through PhotoMenuDialog and EasyPhotos to
 * onActivityResult, which copies the picked photos into F.imgFolder and hands their paths back to
 * the dialog. A ThemePrefChangeEvent from EventBus recolours every block, the tab bar and the open
 * note dialog.
 */
package com.drararen.dbbq.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.ClockSoundAdapter
import com.drararen.dbbq.adapter.NotifySoundAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.constants.RequestCode
import com.drararen.dbbq.dialog.PhotoMenuDialog
import com.drararen.dbbq.dialog.WriteNoteDialog
import com.drararen.dbbq.fragment.HabitsFragment
import com.drararen.dbbq.fragment.MoreFragment
import com.drararen.dbbq.fragment.TasksFragment
import com.drararen.dbbq.fragment.TrackerFragment
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.ListTypeChangeEvent
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.model.ThemePrefChangeEvent
import com.drararen.dbbq.util.ClockSoundUtil
import com.drararen.dbbq.util.GlideEngine
import com.drararen.dbbq.util.NotifySoundUtil
import com.drararen.dbbq.view.DatePickerView
import com.drararen.dbbq.view.ThemeBgView
import com.drararen.dbbq.view.easyphotos.EasyPhotos
import com.drararen.dbbq.view.easyphotos.models.album.entity.Photo
import com.drararen.dbbq.view.easyphotos.utils.file.FileUtils
import com.tencent.tauth.Tencent
import de.greenrobot.event.EventBus
import emmo.app.common.util.statusbar.StatusBarCompat
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the listener interfaces itself, so each tab fragment and each dialog reports user
 * actions straight back here, and this class owns every overlay block.
 */
class MainActivity : EMMOActivity(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener, TasksFragment.OnTasksActionListener, HabitsFragment.OnHabitsActionListener,
    TrackerFragment.OnTrackerActionListener, MoreFragment.OnMoreActionListener,
    WriteNoteDialog.OnWriteNoteActionListener, PhotoMenuDialog.OnPhotoMenuListener {

    /**
     * Starts on the tasks tab, matching the fragment that initView adds first; onBackPressed reads
     * it to choose between the exit prompt and returning to that tab.
     */
    private var mCheckedTabId = R.id.main_rb_tasks
    private lateinit var mRadioGroup: RadioGroup
    private lateinit var mThemeBg: ThemeBgView
    private lateinit var mTasksFragment: TasksFragment
    private lateinit var mHabitsFragment: HabitsFragment
    private lateinit var mTrackerFragment: TrackerFragment
    private lateinit var mMoreFragment: MoreFragment
    private lateinit var mCurrentFragment: Fragment
    private lateinit var mStepDatePicker: DatePickerView
    private lateinit var mLlStepDate: View
    private lateinit var mRgListType: RadioGroup
    private lateinit var mLlListType: View
    private lateinit var mClockSoundAdapter: ClockSoundAdapter
    private lateinit var mLlClockSound: View
    private lateinit var mNotifySoundAdapter: NotifySoundAdapter
    private lateinit var mLlNotifySound: View
    private lateinit var mLlMail: View
    private lateinit var mLlHabitDelete: View
    private lateinit var mLlDayImgTxtNotComplete: View
    private lateinit var mLlOpenRed: View
    lateinit var mLlNotification: View
    /**
     * The task or habit waiting for delete confirmation, kept between onTaskDelete or
     * onHabitDelete and the confirm click.
     */
    private var mActionTask: Task? = null
    /**
     * The clock-in whose note is being edited; onWriteNoteSave writes into this object, so it must
     * be set by onTaskWriteNote first.
     */
    private var mActionClockIn: ClockIn? = null
    private lateinit var mSlTab: View
    /**
     * Created on first use in showWriteNoteDialog and then reused, so its media count and theme
     * persist across openings.
     */
    private var mWriteNoteDialog: WriteNoteDialog? = null
    /**
     * True only during the two-second window after the first back press on the tasks tab.
     */
    private var isExit = false
    /**
     * initView must run before setListener, because setListener attaches this activity to fragment
     * objects that initView creates.
     */
    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        // The status bar is made translucent with dark icons so the theme background drawn by
        // ThemeBgView shows behind it.
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)
        mThemeBg = findViewById(R.id.theme_bg_view)
        mSlTab = findViewById(R.id.main_sl_tab)
        mRadioGroup = findViewById(R.id.main_tab_rg)
        // updateThemeBg runs before the fragments exist; it needs only mThemeBg and mRadioGroup,
        // which are found just above.
        updateThemeBg()
        mTasksFragment = TasksFragment()
        mHabitsFragment = HabitsFragment()
        mTrackerFragment = TrackerFragment()
        mMoreFragment = MoreFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // Tabs restored after recreation are dropped, so only the new tab is in the frame. Glide's
        // own fragment, outside the frame, stays.
        supportFragmentManager.fragments.filter { it.id == R.id.main_content_frame }.forEach { transaction.remove(it) }
        // Only the tasks fragment is added now; switchContent adds each other tab on its first
        // visit.
        transaction.add(R.id.main_content_frame, mTasksFragment).commit()
        mCurrentFragment = mTasksFragment
        // Started once per activity creation; the work runs off the main thread, as shown in
        // initThemeColorIfNecessary.
        initThemeColorIfNecessary()
        initStepDateDialog()
        initListTypeDialog()
        initClockSoundDialog()
        initNotifySoundDialog()
        initMailDialog()
        initHabitDeleteDialog()
        initDayImgTxtNotCompleteDialog()
        initOpenRedDialog()
    }

    /**
     * Each init*Dialog method follows the same pattern: the full-screen backdrop gets a dim theme
     * tint from lighten(0.1f, 0.8), and the inner card gets a lighter shade from lighten(0.3f).
     * They run here and again on each theme change from updateThemeBg, so calling them twice must
     * stay harmless.
     */
    private fun initStepDateDialog() {
        mLlStepDate = findViewById(R.id.main_ll_select_date)
        mLlStepDate.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        val llStepDate = findViewById<View>(R.id.main_ll_select_date_block)
        val color = PrefSet.mThemeOp.lighten(0.3f)
        (llStepDate.background as GradientDrawable).setColor(color)
        mStepDatePicker = findViewById(R.id.main_select_date_pick)
    }

    private fun initListTypeDialog() {
        mLlListType = findViewById(R.id.main_ll_more_list_type)
        mLlListType.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        val llListType = findViewById<View>(R.id.main_ll_more_list_type_block)
        val color = PrefSet.mThemeOp.lighten(0.3f)
        (llListType.background as GradientDrawable).setColor(color)
        mRgListType = findViewById(R.id.main_rg_more_list_type)
    }

    private fun initClockSoundDialog() {
        mLlClockSound = findViewById(R.id.main_ll_more_clock_sound)
        mLlClockSound.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        val llClockSound =
            findViewById<View>(R.id.main_ll_more_clock_sound_block)
        val color = PrefSet.mThemeOp.lighten(0.3f)
        (llClockSound.background as GradientDrawable).setColor(color)
        // A fresh adapter is made on every call, including theme changes, so any pending selection
        // in the old adapter is dropped; showClockSoundBlock sets the selection again from PrefSet
        // before each display.
        mClockSoundAdapter = ClockSoundAdapter(this)
        val rvClockSound =
            findViewById<RecyclerView>(R.id.main_rv_more_clock_sound)
        rvClockSound.layoutManager = LinearLayoutManager(this)
        rvClockSound.adapter = mClockSoundAdapter
    }

    private fun initNotifySoundDialog() {
        mLlNotifySound = findViewById(R.id.main_ll_more_notify_sound)
        mLlNotifySound.setBackgroundColor(
            PrefSet.mThemeOp.lighten(
                0.1f,
                0.8
            )
        )
        val llNotifySound =
            findViewById<View>(R.id.main_ll_more_notify_sound_block)
        val color = PrefSet.mThemeOp.lighten(0.3f)
        (llNotifySound.background as GradientDrawable).setColor(color)
        // Rebuilt on every call like the clock sound adapter; showNotifySoundBlock restores its
        // selection from PrefSet.mNotifySound.
        mNotifySoundAdapter = NotifySoundAdapter(this)
        val rvNotifySound =
            findViewById<RecyclerView>(R.id.main_rv_more_notify_sound)
        rvNotifySound.layoutManager = LinearLayoutManager(this)
        rvNotifySound.adapter = mNotifySoundAdapter
    }

    private fun initMailDialog() {
        mLlMail = findViewById(R.id.main_ll_email)
        mLlMail.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        val color = PrefSet.mThemeOp.lighten(0.3f)
        (findViewById<View>(R.id.main_ll_email_block).background as GradientDrawable).setColor(
            color
        )
    }

    private fun initHabitDeleteDialog() {
        mLlHabitDelete = findViewById(R.id.main_ll_habit_delete)
        mLlHabitDelete.setBackgroundColor(
            PrefSet.mThemeOp.lighten(
                0.1f,
                0.8
            )
        )
        val color = PrefSet.mThemeOp.lighten(0.3f)
        (findViewById<View>(R.id.main_ll_habit_delete_block).background as GradientDrawable).setColor(
            color
        )
    }

    private fun initDayImgTxtNotCompleteDialog() {
        mLlDayImgTxtNotComplete = findViewById(R.id.main_ll_day_img_txt_not_complete)
        mLlDayImgTxtNotComplete.setBackgroundColor(
            PrefSet.mThemeOp.lighten(
                0.1f,
                0.8
            )
        )
        val color = PrefSet.mThemeOp.lighten(0.3f)
        (findViewById<View>(R.id.main_ll_day_img_txt_not_complete_block).background as GradientDrawable).setColor(
            color
        )
    }

    private fun initOpenRedDialog() {
        mLlOpenRed = findViewById(R.id.main_ll_open_red)
        mLlOpenRed.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        val color = PrefSet.mThemeOp.lighten(0.3f)
        (findViewById<View>(R.id.main_ll_open_red_block).background as GradientDrawable).setColor(
            color
        )
    }

    /**
     * Tab changes go to onCheckedChanged, while every overlay control listed below goes to
     * onClick.
     */
    private fun setListener() {
        mRadioGroup.setOnCheckedChangeListener(this)
        // Each block has its backdrop id listed next to its buttons, so a tap outside the card is
        // handled the same way as Cancel or Got it.
        val ids = intArrayOf(
            R.id.main_ll_select_date,
            R.id.main_btn_select_date_cancel,
            R.id.main_btn_select_date_confirm,
            R.id.main_ll_more_list_type,
            R.id.main_btn_more_list_type_cancel,
            R.id.main_btn_more_list_type_confirm,
            R.id.main_ll_more_clock_sound,
            R.id.main_btn_more_clock_sound_cancel,
            R.id.main_btn_more_clock_sound_confirm,
            R.id.main_ll_more_notify_sound,
            R.id.main_btn_more_notify_sound_cancel,
            R.id.main_btn_more_notify_sound_confirm,
            R.id.main_ll_email,
            R.id.main_btn_email_copy,
            R.id.main_btn_email_got_it,
            R.id.main_ll_habit_delete,
            R.id.main_btn_habit_delete_cancel,
            R.id.main_btn_habit_delete_confirm,
            R.id.main_ll_open_red,
            R.id.main_btn_open_red_cancel,
            R.id.main_btn_open_red_go,
            R.id.main_ll_day_img_txt_not_complete,
            R.id.main_btn_day_img_txt_not_complete_confirm
        )
        for (id in ids) {
            // Each id must exist in activity_main; a missing view returns null and throws on this
            // call.
            findViewById<View>(id).setOnClickListener(this)
        }
        // Attached only to the instances created in initView, the same ones switchContent shows.
        mTasksFragment.setOnTasksActionListener(this)
        mHabitsFragment.setOnHabitsActionListener(this)
        mTrackerFragment.setOnTrackerActionListener(this)
        mMoreFragment.setOnMoreActionListener(this)
    }

    /**
     * Every overlay click first plays the shared feedback, then each block is hidden before its
     * choice is applied, so the fade-out runs while the result is saved.
     */
    override fun onClick(v: View?) {
        vibratorAndSound()
        val id = v?.id
        if (id == R.id.main_ll_select_date || id == R.id.main_btn_select_date_cancel) {
            hideStepDateBlock()
        } else if (id == R.id.main_btn_select_date_confirm) {
            hideStepDateBlock()
            // The picker's current date goes to the tasks fragment, which moves its pages to that
            // day.
            mTasksFragment.switch2PageByDate(mStepDatePicker.getSelectedDate())
        } else if (id == R.id.main_ll_more_list_type || id == R.id.main_btn_more_list_type_cancel) {
            hideListTypeBlock()
        } else if (id == R.id.main_btn_more_list_type_confirm) {
            hideListTypeBlock()
            var listType: Int
            // Maps the checked button to the stored list type; anything but buttons 2 and 3,
            // including no selection, gives 1. Example: main_rb_more_list_type_3 checked gives 3,
            // stored under list_type and announced to subscribers.
            listType = when (mRgListType.checkedRadioButtonId) {
                R.id.main_rb_more_list_type_2 -> {
                    2
                }
                R.id.main_rb_more_list_type_3 -> {
                    3
                }
                else -> {
                    1
                }
            }
            PrefSet.mListType = listType
            putInt("list_type", PrefSet.mListType)
            // Subscribers learn of the change through this event rather than a direct call, so
            // every registered screen can reload its list.
            EventBus.getDefault().post(ListTypeChangeEvent())
        } else if (id == R.id.main_ll_more_clock_sound || id == R.id.main_btn_more_clock_sound_cancel) {
            hideClockSoundBlock()
        } else if (id == R.id.main_btn_more_clock_sound_confirm) {
            hideClockSoundBlock()
            // The adapter's selected row index is stored as the sound setting; closing with Cancel
            // leaves PrefSet.mClockSound as it was.
            val selected = mClockSoundAdapter.mSelectedPos
            PrefSet.mClockSound = selected
            putInt("clock_sound", selected)
        } else if (id == R.id.main_ll_more_notify_sound || id == R.id.main_btn_more_notify_sound_cancel) {
            hideNotifySoundBlock()
        } else if (id == R.id.main_btn_more_notify_sound_confirm) {
            hideNotifySoundBlock()
            val selected = mNotifySoundAdapter.mSelectedPos
            PrefSet.mNotifySound = selected
            putInt("notification_sound", selected)
        } else if (id == R.id.main_ll_email || id == R.id.main_btn_email_got_it) {
            hideEmailBlock()
        } else if (id == R.id.main_btn_email_copy) {
            // Copies the feedback address from string resources; the block stays open so the user
            // can still press Got it.
            copyText(getString(R.string.service_email))
        } else if (id == R.id.main_ll_habit_delete || id == R.id.main_btn_habit_delete_cancel) {
            hideHabitDeleteBlock()
        } else if (id == R.id.main_btn_habit_delete_confirm) {
            hideHabitDeleteBlock()
            // The delete runs only if a task or habit was stored by onTaskDelete or onHabitDelete;
            // its alarm is cancelled right after the database removal.
            if (mActionTask != null) {
                Task.CREATOR.delete(mActionTask!!)
                mActionTask!!.cancelAlarm(this)
            }
        } else if (id == R.id.main_ll_open_red || id == R.id.main_btn_open_red_cancel) {
            hideOpenRedBlock()
        } else if (id == R.id.main_btn_open_red_go) {
            hideOpenRedBlock()
            // Opens the page in whichever installed app handles ACTION_VIEW for that address.
            startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://www.social.example/user/profile/demo-profile")))
        } else if (id == R.id.main_ll_day_img_txt_not_complete || id == R.id.main_btn_day_img_txt_not_complete_confirm) {
            hideDayImgTxtNotCompleteBlock()
        }
    }

    /**
     * Records the new tab even when the id matches no branch, so mCheckedTabId always follows the
     * radio group.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        vibratorAndSound()
        when (checkedId) {
            R.id.main_rb_tasks -> switchContent(mTasksFragment)
            R.id.main_rb_habits -> switchContent(mHabitsFragment)
            R.id.main_rb_tracker -> switchContent(mTrackerFragment)
            R.id.main_rb_more -> switchContent(mMoreFragment)
        }
        mCheckedTabId = checkedId
    }

    /**
     * The first visit to a tab adds its fragment to the frame; later visits hide and show, so each
     * fragment keeps its views and state rather than being rebuilt. Choosing the tab already shown
     * does nothing.
     */
    private fun switchContent(to: Fragment?) {
        if (to == null || mCurrentFragment == to) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (to.isAdded) {
            transaction.hide(mCurrentFragment).show(to).commit()
        } else {
            transaction.hide(mCurrentFragment).add(R.id.main_content_frame, to).commit()
        }
        mCurrentFragment = to
    }

    /**
     * The picker is moved to the date the fragment passes before the block fades in, so it opens
     * on that day.
     */
    override fun onStepDatePick(cal: Calendar) {
        mStepDatePicker.step2Date(cal)
        showStepDateBlock()
    }

    /**
     * Each show method makes the block VISIBLE at once and fades alpha from 0 to 1 over 300 ms;
     * fillAfter keeps the end alpha once the fade finishes.
     */
    private fun showStepDateBlock() {
        mLlStepDate.visibility = View.VISIBLE
        val showAnim = AlphaAnimation(0f, 1f)
        showAnim.duration = 300
        showAnim.fillAfter = true
        showAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlStepDate.startAnimation(showAnim)
    }

    /**
     * Each hide method fades alpha from 1 to 0 over 300 ms and sets the block GONE only when the
     * animation ends, so onBackPressed still sees the block as open during the fade, and another
     * back press restarts the fade.
     */
    private fun hideStepDateBlock() {
        val hideAnim = AlphaAnimation(1f, 0f)
        hideAnim.duration = 300
        hideAnim.fillAfter = true
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                mLlStepDate.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlStepDate.startAnimation(hideAnim)
    }

    /**
     * Task deletion reuses the habit delete block; onTaskDelete and onHabitDelete both fill
     * mActionTask for the confirm button.
     */
    override fun onTaskDelete(task: Task) {
        mActionTask = task
        showHabitDeleteBlock()
    }

    override fun onTaskWriteNote(clockIn: ClockIn) {
        mActionClockIn = clockIn
        showWriteNoteDialog(clockIn)
    }

    override fun onListTypeShow() {
        showListTypeBlock()
    }

    /**
     * The listener is removed while the stored list type is pre-checked, so the programmatic check
     * plays no click feedback; it is then set back so only the user's own taps play it. PrefSet is
     * changed only when Confirm is pressed.
     */
    private fun showListTypeBlock() {
        mRgListType.setOnCheckedChangeListener(null)
        val rbId: Int
        rbId = when (PrefSet.mListType) {
            2 -> R.id.main_rb_more_list_type_2
            3 -> R.id.main_rb_more_list_type_3
            else -> R.id.main_rb_more_list_type_1
        }
        mRgListType.check(rbId)
        mRgListType.setOnCheckedChangeListener { _: RadioGroup?, _: Int -> vibratorAndSound() }
        mLlListType.visibility = View.VISIBLE
        val showAnim = AlphaAnimation(0f, 1f)
        showAnim.duration = 300
        showAnim.fillAfter = true
        showAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlListType.startAnimation(showAnim)
    }

    private fun hideListTypeBlock() {
        val hideAnim = AlphaAnimation(1f, 0f)
        hideAnim.duration = 300
        hideAnim.fillAfter = true
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                mLlListType.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlListType.startAnimation(hideAnim)
    }

    override fun onClockSound() {
        showClockSoundBlock()
    }

    /**
     * Preselects the saved sound so the list opens on the current setting.
     */
    private fun showClockSoundBlock() {
        mClockSoundAdapter.setSelectedPos(PrefSet.mClockSound)
        mLlClockSound.visibility = View.VISIBLE
        val showAnim = AlphaAnimation(0f, 1f)
        showAnim.duration = 300
        showAnim.fillAfter = true
        showAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlClockSound.startAnimation(showAnim)
    }

    private fun hideClockSoundBlock() {
        // Stops any sound previewed from the list before the block closes, whether Cancel,
        // Confirm, the backdrop or back closed it.
        ClockSoundUtil.getInstance(this).stop()
        val hideAnim = AlphaAnimation(1f, 0f)
        hideAnim.duration = 300
        hideAnim.fillAfter = true
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                mLlClockSound.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlClockSound.startAnimation(hideAnim)
    }

    override fun onNotifySound() {
        showNotifySoundBlock()
    }

    private fun showNotifySoundBlock() {
        mNotifySoundAdapter.setSelectedPos(PrefSet.mNotifySound)
        mLlNotifySound.visibility = View.VISIBLE
        val showAnim = AlphaAnimation(0f, 1f)
        showAnim.duration = 300
        showAnim.fillAfter = true
        showAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlNotifySound.startAnimation(showAnim)
    }

    private fun hideNotifySoundBlock() {
        // Same as the clock sound block: a previewed notification sound is stopped on every close
        // path.
        NotifySoundUtil.getInstance(this).stop()
        val hideAnim = AlphaAnimation(1f, 0f)
        hideAnim.duration = 300
        hideAnim.fillAfter = true
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                mLlNotifySound.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlNotifySound.startAnimation(hideAnim)
    }

    override fun onFeedbackShow() {
        showEmailBlock()
    }

    private fun showEmailBlock() {
        mLlMail.visibility = View.VISIBLE
        val showAnim = AlphaAnimation(0f, 1f)
        showAnim.duration = 300
        showAnim.fillAfter = true
        showAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlMail.startAnimation(showAnim)
    }

    private fun hideEmailBlock() {
        val hideAnim = AlphaAnimation(1f, 0f)
        hideAnim.duration = 300
        hideAnim.fillAfter = true
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                mLlMail.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlMail.startAnimation(hideAnim)
    }

    override fun onHabitDelete(habit: Task) {
        mActionTask = habit
        showHabitDeleteBlock()
    }

    private fun showHabitDeleteBlock() {
        mLlHabitDelete.visibility = View.VISIBLE
        val showAnim = AlphaAnimation(0f, 1f)
        showAnim.duration = 300
        showAnim.fillAfter = true
        showAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlHabitDelete.startAnimation(showAnim)
    }

    private fun hideHabitDeleteBlock() {
        val hideAnim = AlphaAnimation(1f, 0f)
        hideAnim.duration = 300
        hideAnim.fillAfter = true
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                mLlHabitDelete.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlHabitDelete.startAnimation(hideAnim)
    }

    override fun onHabitShowTabUp() {
        showTabUp()
    }

    override fun onHabitHideTabDown() {
        hideTabDown()
    }

    override fun onDayTaskNotComplete() {
        showDayImgTxtNotCompleteBlock()
    }

    private fun showDayImgTxtNotCompleteBlock() {
        mLlDayImgTxtNotComplete.visibility = View.VISIBLE
        val showAnim = AlphaAnimation(0f, 1f)
        showAnim.duration = 300
        showAnim.fillAfter = true
        showAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlDayImgTxtNotComplete.startAnimation(showAnim)
    }

    private fun hideDayImgTxtNotCompleteBlock() {
        val hideAnim = AlphaAnimation(1f, 0f)
        hideAnim.duration = 300
        hideAnim.fillAfter = true
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                mLlDayImgTxtNotComplete.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlDayImgTxtNotComplete.startAnimation(hideAnim)
    }

    override fun onOpenRed() {
        showOpenRedBlock()
    }

    private fun showOpenRedBlock() {
        mLlOpenRed.visibility = View.VISIBLE
        val showAnim = AlphaAnimation(0f, 1f)
        showAnim.duration = 300
        showAnim.fillAfter = true
        showAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlOpenRed.startAnimation(showAnim)
    }

    private fun hideOpenRedBlock() {
        val hideAnim = AlphaAnimation(1f, 0f)
        hideAnim.duration = 300
        hideAnim.fillAfter = true
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                mLlOpenRed.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlOpenRed.startAnimation(hideAnim)
    }

    /**
     * The dialog is built once with full display width and pinned to the bottom; every call loads
     * the given clock-in into it, attaches this activity as listener and shows it.
     */
    private fun showWriteNoteDialog(clockIn: ClockIn) {
        if (mWriteNoteDialog == null) {
            val dialog = WriteNoteDialog(this)
            val params = dialog.window?.attributes
            params?.width = F.mDisplayWidth
            dialog.window?.attributes = params
            dialog.window?.setGravity(Gravity.BOTTOM)
            mWriteNoteDialog = dialog
        }
        mWriteNoteDialog?.let {
            it.setInfo(clockIn)
            it.setOnWriteNoteActionListener(this)
            it.show()
        }
    }

    override fun onWriteNotePhoto(view: View) {
        vibratorAndSound()
        // A note holds at most three media items, and the free slots are three minus the dialog's
        // current count. Example: mediaCnt 3 gives 0, so the toast shows and the photo menu does
        // not open.
        if (3 - (if (mWriteNoteDialog == null) 0 else mWriteNoteDialog!!.mediaCnt) <= 0) {
            showToast(R.string.photo_count_limit_hint)
            return
        }
        // The tapped view is passed on to the menu, which reports back through onFromGallery or
        // onTakePhoto.
        PhotoMenuDialog(this, this).setClickedView(view).show()
    }

    /**
     * Writes the media paths, text and current time into the stored clock-in, then saves it; the
     * dialog is dismissed only when addOrUpdate returns true, so a failed save leaves it open with
     * the input intact.
     */
    override fun onWriteNoteSave(txt: String, photoList: ArrayList<String>) {
        vibratorAndSound()
        if (mActionClockIn == null) {
            return
        }
        mActionClockIn!!.setMediaList(photoList)
        mActionClockIn!!.note = txt
        mActionClockIn!!.noteUpdateTime = Date().time
        if (ClockIn.CREATOR.addOrUpdate(mActionClockIn!!)) {
            mWriteNoteDialog?.dismiss()
        }
    }

    /**
     * The list and start index are passed in a Bundle under note_media and media_cur_pos, the keys
     * MediaViewActivity receives.
     */
    override fun onMediaView(mediaList: ArrayList<String>, position: Int) {
        vibratorAndSound()
        val bundle = Bundle()
        bundle.putStringArrayList("note_media", mediaList)
        bundle.putInt("media_cur_pos", position)
        switchActivity(MediaViewActivity::class.java, bundle)
    }

    override fun onFromGallery() {
        vibratorAndSound()
        // Users without isVip_2 go to VipActivity and the gallery never opens; onTakePhoto checks
        // the same flag.
        if (!F.mUser.isVip_2) {
            switch2Vip()
            return
        }
        // The picker limit is the same free-slot count as in onWriteNotePhoto. Example: mediaCnt 1
        // gives setCount(2).
        val maxSelectable = 3 - (if (mWriteNoteDialog == null) 0 else mWriteNoteDialog!!.mediaCnt)
        // Results come back to onActivityResult under RequestCode.SELECT_PHOTO; the FileProvider
        // authority is derived from the package name.
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .setFileProviderAuthority(packageName + ".FileProvider")
            .setCount(maxSelectable)
            .start(RequestCode.SELECT_PHOTO)
    }

    override fun onTakePhoto() {
        vibratorAndSound()
        if (!F.mUser.isVip_2) {
            switch2Vip()
            return
        }
        // The captured photo comes back to onActivityResult under RequestCode.CAPTURE_PHOTO.
        EasyPhotos.createCamera(this, true)
            .setFileProviderAuthority(packageName + ".FileProvider")
            .start(RequestCode.CAPTURE_PHOTO)
    }

    private fun switch2Vip() {
        switchActivity(VipActivity::class.java, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results are ignored. Inside run, return@run leaves only the lambda, so a
        // missing intent or photo list just skips the rest without leaving onActivityResult early.
        if (resultCode == Activity.RESULT_OK) {
            run {
                if (requestCode == RequestCode.CAPTURE_PHOTO || requestCode == RequestCode.SELECT_PHOTO) {
                    if (data == null) {
                        return@run
                    }
                    // EasyPhotos returns the chosen photos as a Parcelable list under this key;
                    // both gallery and camera results use it.
                    val resultPhotos = data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                        ?: return@run
                    val selectedList = ArrayList<String>()
                    // Copy each picked photo into the app's image folder
                    for (photo in resultPhotos) {
                        // The file name comes from the photo's content URI; photos with no
                        // acceptable target in the image folder are skipped and not added.
                        val photoFile = photoTargetFile(FileUtils.getFileName(this, photo.uri)) ?: continue
                        val photoPath = photoFile.absolutePath
                        // The content is copied, so the stored note keeps a path inside the app's
                        // own folder rather than depending on the picker's URI.
                        FileUtils.saveFileFromUri(this, photo.uri, photoPath)
                        selectedList.add(photoPath)
                    }
                    // Only the paths that were copied reach the dialog; with no dialog created,
                    // the copies are still made but nothing is added.
                    mWriteNoteDialog?.addMedia(selectedList)
                } else if (requestCode == 11101) {
                    // Tencent SDK login result
                    Tencent.onActivityResultData(requestCode, resultCode, data, mMoreFragment)
                }
            }
        }
    }

    /**
     * Keeps only the last path segment of the name, then accepts the target only if its canonical
     * parent is the canonical image folder. Example: "a/b.jpg" becomes imgFolder/b.jpg and is
     * accepted; ".." gives imgFolder/.., whose canonical parent is the folder's grandparent, so
     * null is returned.
     */
    private fun photoTargetFile(displayName: String): File? {
        val target = File(F.imgFolder, File(displayName).name)
        return if (target.canonicalFile.parentFile == target.parentFile?.canonicalFile) target else null
    }

    /**
     * One press closes the first open block in this fixed order; with none open, the tasks tab
     * starts the press-twice exit, and any other tab returns to tasks.
     */
    override fun onBackPressed() {
        if (mLlStepDate.visibility == View.VISIBLE) {
            hideStepDateBlock()
        } else if (mLlListType.visibility == View.VISIBLE) {
            hideListTypeBlock()
        } else if (mLlClockSound.visibility == View.VISIBLE) {
            hideClockSoundBlock()
        } else if (mLlNotifySound.visibility == View.VISIBLE) {
            hideNotifySoundBlock()
        } else if (mLlMail.visibility == View.VISIBLE) {
            hideEmailBlock()
        } else if (mLlHabitDelete.visibility == View.VISIBLE) {
            hideHabitDeleteBlock()
        } else if (mLlDayImgTxtNotComplete.visibility == View.VISIBLE) {
            hideDayImgTxtNotCompleteBlock()
        } else if (mLlOpenRed.visibility == View.VISIBLE) {
            hideOpenRedBlock()
        } else if (mCheckedTabId == R.id.main_rb_tasks) {
            exitBy2Click()
        } else {
            switch2Index()
        }
    }

    /**
     * Checking the button makes the radio group call onCheckedChanged, which switches the fragment
     * and updates mCheckedTabId.
     */
    private fun switch2Index() {
        (findViewById<View>(R.id.main_rb_tasks) as RadioButton).isChecked = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregistration in onDestroy, so theme events reach this
        // activity for its whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus delivers to this method on the main thread because of its onEventMainThread name,
     * so it can touch views directly.
     */
    fun onEventMainThread(event: ThemePrefChangeEvent) {
        updateThemeBg()
    }

    /**
     * Recolours the theme background and tab bar, then re-runs every init*Dialog method so each
     * block picks up the new theme colours; the note dialog is updated only if it has been
     * created.
     */
    private fun updateThemeBg() {
        mThemeBg.setBgSource()
        val tabBg = PrefSet.mThemeOp.lighten(0.2f)
        (mRadioGroup.background as GradientDrawable).setColor(tabBg)
        initStepDateDialog()
        initListTypeDialog()
        initClockSoundDialog()
        initNotifySoundDialog()
        initMailDialog()
        initHabitDeleteDialog()
        initDayImgTxtNotCompleteDialog()
        initOpenRedDialog()
        if (mWriteNoteDialog != null) {
            mWriteNoteDialog!!.updateThemeBg()
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_main
    }

    override fun onResume() {
        super.onResume()
        // The tab bar slides back in each time the activity returns to the foreground, paired with
        // hideTabDown in onPause.
        showTabUp()
    }

    override fun onPause() {
        super.onPause()
        hideTabDown()
    }

    /**
     * The tab bar becomes VISIBLE only when the show animation ends; the habits fragment also
     * triggers this and hideTabDown through its callbacks.
     */
    private fun showTabUp() {
        val showAnim = AnimationUtils.loadAnimation(this, R.anim.menu_show_anim)
        showAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                mSlTab.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mSlTab.startAnimation(showAnim)
    }

    private fun hideTabDown() {
        val hideAnim = AnimationUtils.loadAnimation(this, R.anim.menu_hide_anim)
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                mSlTab.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mSlTab.startAnimation(hideAnim)
    }

    /**
     * lifecycleScope cancels the coroutine when the activity is destroyed; initThemePhotos runs on
     * the IO dispatcher so the main thread is not blocked.
     */
    private fun initThemeColorIfNecessary() {
        lifecycleScope.launch { withContext(Dispatchers.IO) { initThemePhotos(this@MainActivity) } }
    }

    /**
     * A second press within two seconds exits. Example: a press at 0 s shows the toast, and a
     * press at 1.5 s calls exit, but a press at 2.5 s shows the toast again because the timer has
     * reset the flag.
     */
    private fun exitBy2Click() {
        if (isExit) {
            exit()
        } else {
            isExit = true
            showToast(R.string.press_again_to_exit)
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    isExit = false
                }
            }, 2000)
        }
    }

    /**
     * finish closes the activity, and one second later System.exit ends the process; the throw
     * runs only if exit returns.
     */
    private fun exit() {
        finish()
        Handler().postDelayed({
            System.exit(0)
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        }, 1000)
    }
}
