/*
 * Shows the suspended habits, keeps the list updated from two ObjectBox query subscriptions, and
 * lets the user open, edit, pause or resume, and delete a habit. init builds the views, attaches
 * listeners, then subscribes; one observer refills the shared habit list and shows the empty view
 * when nothing is left, the other counts done clock-ins per habit id for the adapter. Delete
 * callbacks store the habit in mActionHabit and fade in an overlay, where confirming deletes it
 * and cancelling, tapping the backdrop or pressing Back fades it out. Both subscriptions live in
 * mSubscriptions and are cancelled in onDestroy.
 */
package com.drararen.dbbq.activity

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.HabitAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.dialog.HabitMenuDialog
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.Task

import emmo.app.common.util.statusbar.StatusBarCompat

import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscriptionList

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * Note   ：已暂停的习惯列表
 */
class SuspendedHabitsActivity : EMMOActivity(), View.OnClickListener, HabitAdapter.OnHabitActionListener, HabitMenuDialog.OnHabitMenuListener {

    override fun getLayoutResID(): Int {
        return R.layout.activity_suspended_habits
    }

    private lateinit var mLlAb: LinearLayout
    private lateinit var mRvHabit: RecyclerView
    private lateinit var mLlEmpty: View
    private lateinit var mLlHabitDelete: View
    /**
     * Collects both query subscriptions so that one cancel call in onDestroy stops them together.
     */
    private val mSubscriptions = DataSubscriptionList()
    /**
     * The same list instance is passed to the adapter, so the observer changes it in place and
     * then notifies the adapter instead of handing over a new list.
     */
    private val mHabitList: MutableList<Task> = mutableListOf()
    private lateinit var mAdapter: HabitAdapter
    /**
     * The habit waiting for delete confirmation, set by onTaskDelete and onHabitDelete and read
     * when the confirm button is pressed.
     */
    private var mActionHabit: Task? = null


    /**
     * Order matters: setListener uses mAdapter created in initView, and the observers touch
     * mAdapter and mLlEmpty, so subscribing comes last.
     */
    override fun init() {
        initView()
        setListener()
        initQuerySubscription()
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true) //透明状态栏，覆盖
        StatusBarCompat.changeToLightStatusBar(this) //深色文字

        mLlAb = findViewById(R.id.suspended_habits_ll_ab)
        // The bar height is the status bar height plus the y100 dimension, and the top padding
        // pushes its content below the translucent status bar; a 72px status bar with y100 of
        // 120px gives a 192px bar with 72px of top padding.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100)
        )
        mLlAb.setPadding(0, statusBarHeight, 0, 0)

        mLlEmpty = findViewById(R.id.suspended_habits_ll_empty)

        //list
        mAdapter = HabitAdapter(this, mHabitList)
        mRvHabit = findViewById(R.id.suspended_habits_rv_habit)
        mRvHabit.layoutManager = LinearLayoutManager(this)
        (mRvHabit.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mRvHabit.adapter = mAdapter
        OverScrollDecoratorHelper.setUpOverScroll(mRvHabit, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)

        //删除习惯的对话框
        initHabitDeleteDialog()
    }

    /**
     * 删除习惯的对话框
     */
    private fun initHabitDeleteDialog() {
        mLlHabitDelete = findViewById(R.id.suspended_habits_ll_habit_delete)
        mLlHabitDelete.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        val llHabitDeleteBlock = findViewById<View>(R.id.suspended_habits_ll_habit_delete_block)
        val color = PrefSet.mThemeOp.lighten(0.3f)
        // Recolours the block's existing GradientDrawable background, so the layout must give that
        // view a GradientDrawable or this cast throws.
        val gd = llHabitDeleteBlock.background as GradientDrawable
        gd.setColor(color)
    }


    private fun setListener() {
        // The overlay view itself is in this list, so a tap on the backdrop outside the block goes
        // to onClick and cancels like the cancel button.
        arrayOf(
            R.id.btn_back, R.id.suspended_habits_ll_habit_delete,
            R.id.suspended_habits_btn_habit_delete_cancel,
            R.id.suspended_habits_btn_habit_delete_confirm
        ).forEach { findViewById<View>(it).setOnClickListener(this) }
        mAdapter.setOnHabitActionListener(this)
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> {
                this@SuspendedHabitsActivity.finish()
            }

            R.id.suspended_habits_ll_habit_delete,
            R.id.suspended_habits_btn_habit_delete_cancel -> {
                hideHabitDeleteBlock()
            }

            R.id.suspended_habits_btn_habit_delete_confirm -> {
                hideHabitDeleteBlock()
                // Only the database row is removed here; the list updates when the
                // suspended-habits subscription delivers its next result.
                mActionHabit?.let { Task.delete(it) }
            }


        }
    }

    override fun onTaskDetail(habit: Task) {
        vibratorAndSound()
        switchActivity(TaskDetailActivity::class.java, Bundle().apply { putParcelable("task", habit) })
    }

    override fun onTaskEdit(habit: Task) {
        vibratorAndSound()
        switchActivity(AddTaskActivity::class.java, Bundle().apply { putParcelable("task", habit) })
    }

    override fun onTaskDelete(habit: Task) {
        vibratorAndSound()
        mActionHabit = habit
        showHabitDeleteBlock()
    }

    override fun onHabitDetail(habit: Task) {
        vibratorAndSound()

        switchActivity(
            TaskDetailActivity::class.java,
            Bundle().apply { putParcelable("task", habit) }
        )
    }

    /**
     * 切换暂停状态
     */
    override fun onHabitStateChange(habit: Task) {
        vibratorAndSound()
        habit.apply {
            val oldState = state
            // Any state other than 0 becomes 0, and 0 becomes 1; the alarms start again when the
            // habit is resumed (back to 0).
            state = if (oldState == 0) 1 else 0
            // Saving the new state lets the query subscriptions deliver a fresh result, which
            // refills the list shown here.
            Task.addOrUpdate(habit)
            if (state == 0) {
                startAlarm(this@SuspendedHabitsActivity)
            }
        }
    }

    override fun onHabitLongClick(habit: Task, view: View) {
        HabitMenuDialog(this, habit, this@SuspendedHabitsActivity).setClickedView(view).show()
    }

    override fun onHabitDelete(habit: Task) {
        vibratorAndSound()
        mActionHabit = habit
        showHabitDeleteBlock()
    }

    private fun hideHabitDeleteBlock() {
        // fillAfter keeps the overlay transparent until onAnimationEnd sets it GONE, then it is
        // cleared so the finished animation no longer holds the view's alpha.
        val hideAnimation = AlphaAnimation(1f, 0f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                    mLlHabitDelete.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
        mLlHabitDelete.startAnimation(hideAnimation)
    }

    private fun showHabitDeleteBlock() {
        // The view must be visible before the fade-in starts, or the animation would not be drawn.
        mLlHabitDelete.visibility = View.VISIBLE

        AlphaAnimation(0f, 1f).apply {
            duration = 300L
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }.let(mLlHabitDelete::startAnimation)
    }

    override fun onBackPressed() {
        // Back closes an open delete overlay first and leaves the screen only when no overlay is
        // shown.
        if (mLlHabitDelete.visibility == View.VISIBLE) hideHabitDeleteBlock()
        else super.onBackPressed()
    }


    private fun initQuerySubscription() {
        Task.querySuspendedHabits()
            .subscribe(mSubscriptions).on(AndroidScheduler.mainThread())
            .onError { _: Throwable? -> }
            .observer { list: List<Task> ->
                mHabitList.clear()
                // Each result replaces the whole list, so a full notifyDataSetChanged is used
                // rather than item-level updates.
                mHabitList.addAll(list)
                mAdapter.notifyDataSetChanged()
                // A result with zero habits shows the empty view; any habit hides it.
                mLlEmpty.visibility = if (mHabitList.isEmpty()) View.VISIBLE else View.GONE
            }

        // 按习惯 id 统计已完成的打卡次数
        ClockIn.queryDoneClockIn().subscribe(mSubscriptions).on(AndroidScheduler.mainThread())
            .transform { list: MutableList<ClockIn?> ->
                LinkedHashMap<Long, Int>().apply {
                    // Counts clock-ins by their task's id; three done clock-ins for habit 5 and
                    // one for habit 7 give {5=3, 7=1}, kept in the order ids were first seen. A
                    // null entry makes the !! throw.
                    list.forEach {
                        this[it!!.task.target.id] = (this[it.task.target.id] ?: 0) + 1
                    }
                }
            }
            .onError { _: Throwable? -> }
            .observer { map: MutableMap<Long, Int> ->
                mAdapter.setDoneCntMap(map)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops both observers, which would otherwise keep updating the adapter and
        // views after the activity is destroyed.
        mSubscriptions.cancel()
    }
}
