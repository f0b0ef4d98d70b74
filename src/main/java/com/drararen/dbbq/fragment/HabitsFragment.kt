/*
 * Shows the habit list by passing query results to a HabitsHeaderView placed as the header of an
 * otherwise empty list, and turns user actions into activity launches, alarm changes or calls to
 * the host listener. init() builds the views before it wires the click listeners and starts the
 * two ObjectBox query subscriptions, because both later steps use mHeaderView. One subscription
 * feeds the habit list and the other a per-task count of done clock-ins, both delivered on the
 * main thread. EventBus events refresh the header or the background, and the bus registration and
 * the subscriptions last from onCreate to onDestroy.
 */
package com.drararen.dbbq.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.activity.AddTaskActivity
import com.drararen.dbbq.activity.TaskDetailActivity
import com.drararen.dbbq.activity.VipActivity
import com.drararen.dbbq.adapter.DummyAdapter
import com.drararen.dbbq.adapter.HabitAdapter
import com.drararen.dbbq.dialog.HabitMenuDialog
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.HideSuspendedHabitEvent
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.model.ThemePrefChangeEvent
import com.drararen.dbbq.view.HabitsHeaderView
import com.drararen.dbbq.view.ThemeBgView

import de.greenrobot.event.EventBus

import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscriptionList

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class HabitsFragment : EMMOFragment(), View.OnClickListener,
    HabitAdapter.OnHabitActionListener, HabitMenuDialog.OnHabitMenuListener {
    // 主题背景
    private lateinit var mThemeBg: ThemeBgView

    // 整个ab
    private lateinit var mLlAb: LinearLayout

    // sort/ok按钮
    private lateinit var mBtnSortOk: ImageView

    // 排序确定/加任务布局
    private lateinit var mLlSortAdd: View
    private lateinit var mHeaderView: HabitsHeaderView

    // 列表为空布局
    private lateinit var mLlEmpty: View
    private lateinit var mRvDummy: RecyclerView
    private lateinit var mDummyAdapter: DummyAdapter
    /**
     * Holds both query subscriptions so that a single cancel in onDestroy stops them.
     */
    private val mSubscriptions: DataSubscriptionList = DataSubscriptionList()
    /**
     * Host callback; while it is null, delete requests and tab show/hide signals are dropped.
     */
    private var mListener: OnHabitsActionListener? = null

    override fun getLayoutResID(): Int {
        return R.layout.fragment_habits
    }

    override fun init() {
        // 初始化view
        initView()

        // 初始化listener
        setListener()

        // 初始化查询订阅
        initQuerySubscription()
    }

    fun setOnHabitsActionListener(listener: OnHabitsActionListener) {
        this.mListener = listener
    }

    private fun initView() {
        mThemeBg = findViewById(R.id.theme_bg_view) as ThemeBgView

        // 整个ab
        mLlAb = findViewById(R.id.habits_ll_ab) as LinearLayout
        // The bar is as tall as the status bar height plus the y100 dimension, and its top padding
        // equals the status bar height, so its content sits below the status bar.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100)
        )
        mLlAb.layoutParams = params
        mLlAb.setPadding(0, statusBarHeight, 0, 0)

        mBtnSortOk = findViewById(R.id.habits_btn_sort_ok) as ImageView
        mLlSortAdd = findViewById(R.id.habits_ll_sort_add) as View
        mLlEmpty = findViewById(R.id.habits_ll_empty) as View

        // header view
        mHeaderView = HabitsHeaderView(requireContext())

        // dummy
        mDummyAdapter = DummyAdapter(requireContext(), ArrayList()).apply {
            // The adapter starts with an empty list; habit data is pushed into the header view,
            // not into this list.
            setHeaderView(mHeaderView)
        }
        mRvDummy = (findViewById(R.id.habits_rv_dummy) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mDummyAdapter
        }
        // Vertical overscroll is the default; onClick switches it to horizontal while sort mode is
        // on.
        OverScrollDecoratorHelper.setUpOverScroll(mRvDummy, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        updateThemeBg()
    }

    private fun setListener() {
        val ids = intArrayOf(
            R.id.habits_btn_sort,
            R.id.habits_btn_sort_ok,
            R.id.habits_btn_add,
            R.id.habits_btn_empty_add
        )
        for (id in ids) {
            findViewById<View>(id)?.setOnClickListener(this)
        }

        // header view作用注册的监听
        mHeaderView.setOnHabitActionListener(this)
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            // Both sort buttons toggle the same state: in sort mode the OK button shows, the
            // sort/add layout hides, the host is asked to hide its tab, and overscroll turns
            // horizontal; leaving sort mode reverses each step.
            R.id.habits_btn_sort, R.id.habits_btn_sort_ok -> {
                mHeaderView.toggleSortState()
                mBtnSortOk.visibility = if (mHeaderView.sortState) View.VISIBLE else View.GONE
                mLlSortAdd.visibility = if (mHeaderView.sortState) View.GONE else View.VISIBLE
                if (mHeaderView.sortState) {
                    mListener?.onHabitHideTabDown()
                } else {
                    mListener?.onHabitShowTabUp()
                }
                OverScrollDecoratorHelper.setUpOverScroll(
                    mRvDummy,
                    if (mHeaderView.sortState) OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL else OverScrollDecoratorHelper.ORIENTATION_VERTICAL
                )

            }

            R.id.habits_btn_add, R.id.habits_btn_empty_add -> {
                // 如果当前创建任务的数量大于等于容忍的数量且不是vip，那么就跳转到vip activity
                if (Task.CREATOR.queryTaskCnt() >= 5 && !F.mUser.isVip_2) {
                    switch2Vip()
                    return
                }
                switchActivity(AddTaskActivity::class.java, null)
            }
        }
    }

    override fun onHabitDetail(habit: Task) {
        vibratorAndSound()

        // 跳转习惯详情
        val bundle = Bundle()
        bundle.putParcelable("task", habit)
        switchActivity(TaskDetailActivity::class.java, bundle)
    }

    override fun onHabitStateChange(habit: Task) {
        vibratorAndSound()
        // 更改状态，保存数据库，启动或取消定时器
        val oldState: Int = habit.state
        // Only 0 counts as active: 0 becomes 1, and any other value, such as 1 or 2, becomes 0.
        val newState: Int = if (oldState == 0) 1 else 0
        habit.state = newState
        Task.CREATOR.addOrUpdate(habit)
        // A resumed habit (new state 0) gets its alarms back; a suspended one has them cancelled.
        if (newState == 0) {
            habit.startAlarm(requireContext())
        } else {
            habit.cancelAlarm(requireContext())
        }
    }

    override fun onHabitLongClick(habit: Task, view: View) {
        HabitMenuDialog(mContext, habit, this).setClickedView(view).show()
    }

    override fun onHabitDelete(habit: Task) {
        vibratorAndSound()
        // Deletion itself is left to the host listener; this fragment only forwards the habit.
        mListener?.onHabitDelete(habit)
    }

    override fun onTaskDetail(habit: Task) {
        vibratorAndSound()
        val bundle = Bundle()
        bundle.putParcelable("task", habit)
        switchActivity(TaskDetailActivity::class.java, bundle)
    }

    override fun onTaskEdit(habit: Task) {
        vibratorAndSound()
        // 跳转编辑习惯页面
        val bundle = Bundle()
        bundle.putParcelable("task", habit)
        switchActivity(AddTaskActivity::class.java, bundle)
    }

    override fun onTaskDelete(habit: Task) {
        vibratorAndSound()
        mListener?.onHabitDelete(habit)
    }

    private fun switch2Vip() {
        switchActivity(VipActivity::class.java, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with unregister in onDestroy, so the onEventMainThread handlers
        // receive events on the main thread for the whole fragment lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cancelling keeps both query observers from updating the views after destruction.
        mSubscriptions.cancel()
    }

    private fun initQuerySubscription() {
        // 习惯列表数据订阅
        Task.CREATOR.queryHabits()
            .subscribe(mSubscriptions)
            .on(AndroidScheduler.mainThread())
            .onError { }
            .observer {
                mHeaderView.setQueryList(it)
                mHeaderView.updateHabitData()
                // The empty layout is shown only when the header view reports no data after the
                // refresh.
                mLlEmpty.visibility = if (mHeaderView.isDataEmpty) View.VISIBLE else View.GONE
            }

        // 已完成的打卡数据订阅
        ClockIn.CREATOR.queryDoneClockIn()
            .subscribe(mSubscriptions)
            .on(AndroidScheduler.mainThread())
            .transform {
               // Counts done clock-ins per task id in first-seen order; clock-ins for tasks 3, 3
               // and 7 give the map {3=2, 7=1}.
               val map = LinkedHashMap<Long, Int>()
               for (clockIn in it) {
                   val taskId = clockIn.task.target.id
                   var cnt = map[taskId]
                   if (cnt == null) {
                       cnt = 0
                   }
                   cnt++
                   map[taskId] = cnt
               }
               map
            }
            .onError { }
            .observer {
                mHeaderView.setDoneCntMap(it)
            }
    }

    // 隐藏任务
    fun onEventMainThread(event: HideSuspendedHabitEvent) {
        // 隐藏处理，需要更新mDummyAdapter的数据
        mHeaderView.updateHabitData()
        mLlEmpty.visibility = if (mHeaderView.isDataEmpty) View.VISIBLE else View.GONE
    }

    fun onEventMainThread(event: ThemePrefChangeEvent) {
        updateThemeBg()
    }

    private fun updateThemeBg() {
        mThemeBg.setBgSource()
    }

    /**
     * Implemented by the host to delete a habit and to hide or show its tab when sort mode is
     * turned on or off.
     */
    interface OnHabitsActionListener {
        fun onHabitDelete(habit: Task)
        fun onHabitHideTabDown()
        fun onHabitShowTabUp()
    }
}
