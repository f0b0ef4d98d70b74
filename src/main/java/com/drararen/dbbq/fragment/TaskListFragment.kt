package com.drararen.dbbq.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.activity.AddTaskActivity
import com.drararen.dbbq.activity.DayLineActivity
import com.drararen.dbbq.activity.VipActivity
import com.drararen.dbbq.adapter.DummyAdapter
import com.drararen.dbbq.adapter.TaskAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.constants.Presets
import com.drararen.dbbq.dialog.TaskMenuDialog
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.ListTypeChangeEvent
import com.drararen.dbbq.model.ResetTimeEvent
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.util.ClockSoundUtil
import com.drararen.dbbq.util.DateUtil
import com.drararen.dbbq.util.FontHelper
import com.drararen.dbbq.util.SoundPoolUtil
import com.drararen.dbbq.view.TaskListHeaderView
import com.nineoldandroids.view.ViewHelper
import de.greenrobot.event.EventBus
import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscriptionList
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.dionsegijn.konfetti.xml.KonfettiView

/**
 * Acts as the click listener for its own buttons, as the task menu's listener and as the task
 * action listener for both header lists, so every edit to this day's ClockIns passes through here.
 */
class TaskListFragment : EMMOFragment(), View.OnClickListener, TaskMenuDialog.OnTaskMenuListener, TaskAdapter.OnTaskActionListener {

    override fun getLayoutResID(): Int = R.layout.fragment_task_list

    private lateinit var mLlAb: LinearLayout
    private lateinit var mTvDate: TextView
    private lateinit var mTvDayOfWeek: TextView
    private lateinit var mLlLeftTime: View
    private lateinit var mTvLeftTime: TextView
    private lateinit var mImgEmj: ImageView
    private lateinit var mLlEmpty: View

    private lateinit var mHeaderView: TaskListHeaderView
    private lateinit var mDummyAdapter: DummyAdapter

    /**
     * The page's day as a count of days after local 1970-01-01; it stays 0 until loadExtraData
     * reads page_index, and both updateDate and the countdown count from it.
     */
    private var mDayPos = 0

    /**
     * Parent-supplied callbacks for note writing, date picking and deletion; it may be null, and
     * each use is null-safe, so those actions then do nothing.
     */
    private var mListener: TasksFragment.OnTasksActionListener? = null

    private lateinit var mKonfettiView: KonfettiView

    // Updates the countdown until the daily reset time
    private val mHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Messages can still arrive from the Timer after the fragment is removed; getString
            // and the views need an attached fragment, so such a tick is dropped.
            if (!isAdded) return
            val now = Calendar.getInstance()
            val resetCal = Calendar.getInstance()
            resetCal[1970, Calendar.JANUARY, 1, 0, 0] = 0
            // The deadline is built from local midnight on 1970-01-01, as the page date is, so
            // mDayPos counts days from there. A reset hour below 10 is read as early next morning,
            // so one day is added. For example, reset hour 4 gives day mDayPos+1 at 03:59:59, and
            // reset hour 24 gives 23:59:59 on the page's own day.
            resetCal.add(Calendar.DAY_OF_MONTH, mDayPos + if (PrefSet.mEverydayResetTime < 10) 1 else 0)
            resetCal[Calendar.HOUR_OF_DAY] =
                if (PrefSet.mEverydayResetTime == 24) resetCal.getActualMaximum(Calendar.HOUR_OF_DAY) else PrefSet.mEverydayResetTime - 1
            resetCal[Calendar.MINUTE] = resetCal.getActualMaximum(Calendar.MINUTE)
            resetCal[Calendar.SECOND] = resetCal.getActualMaximum(Calendar.SECOND)
            val diff = resetCal.timeInMillis - now.timeInMillis
            // Whole hours left, truncated; leftMinutes is the rest within the hour. For a diff of
            // 5,430,000 ms this gives 1 hour with 1,830,000 ms left over, so 30 minutes, shown as
            // 01 and 30.
            val leftHours = (diff / 1000 / 60 / 60).toInt()
            val leftMinutes = (diff % (1000 * 60 * 60) / 1000 / 60).toInt()
            val text = String.format(
                getString(R.string.left_time),
                if (leftHours < 10) "0$leftHours" else leftHours.toString(),
                if (leftMinutes < 10) "0$leftMinutes" else leftMinutes.toString()
            )
            mTvLeftTime.text = text
            // Red while less than an hour remains, black otherwise.
            mTvLeftTime.setTextColor(Color.parseColor(if (leftHours == 0) "#D35150" else "#000000"))
            // When less than a minute remains, updateDate reruns: it hides the countdown, relabels
            // the page against the current date and restarts the Timer only if the page is still
            // today.
            if (leftHours == 0 && leftMinutes == 0) updateDate()
        }
    }
    /**
     * Only one Timer exists at a time: startTimerTask cancels the previous one, and onDestroy
     * cancels the last.
     */
    private var mTimer: Timer? = null

    override fun init() {
        loadExtraData()
        initView()
        // setListener needs mHeaderView, which initView creates.
        setListener()
        initQuerySubscription()
    }

    private fun loadExtraData() {
        // With no arguments or no page_index key, mDayPos stays 0 and the page shows 1970-01-01.
        arguments?.let {
            mDayPos = it.getInt("page_index", 0)
        }
    }

    private fun initView() {
        mLlAb = findViewById(R.id.task_list_ll_ab) as LinearLayout
        // The bar's height is the status bar plus y100, with the status bar height as top padding
        // so the bar's content sits below it.
        val size = getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y100)
        mLlAb.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
        mLlAb.setPadding(0, getStatusBarHeight(), 0, 0)

        mTvDate = findViewById(R.id.task_list_tv_date) as TextView
        FontHelper.applyFont(mTvDate, "fonts/HYZhuZiMuTouRenW.ttf", true)

        mTvDayOfWeek = findViewById(R.id.task_list_tv_day_of_week) as TextView
        FontHelper.applyFont(mTvDayOfWeek, "fonts/shitoujiandaobu.ttf", true)

        mLlLeftTime = findViewById(R.id.task_list_ll_left_time) as View
        ViewHelper.setTranslationY(mLlLeftTime, -resources.getDimensionPixelSize(R.dimen.y18).toFloat())

        mTvLeftTime = findViewById(R.id.task_list_tv_left_time) as TextView
        FontHelper.applyFont(mTvLeftTime, "fonts/shitoujiandaobu.ttf", true)

        val emjSize = resources.getDimensionPixelSize(R.dimen.x120)
        mImgEmj = findViewById(R.id.task_list_img_emj) as ImageView
        val lp = RelativeLayout.LayoutParams(emjSize, emjSize)
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // The emoji is centred horizontally, y10 below the status bar.
        lp.setMargins(0, getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y10), 0, 0)
        mImgEmj.layoutParams = lp

        mLlEmpty = findViewById(R.id.task_list_ll_empty) as View

        mHeaderView = TaskListHeaderView(requireContext())

        mDummyAdapter = DummyAdapter(requireContext(), ArrayList())
        mDummyAdapter.setHeaderView(mHeaderView)

        val rvDummy = findViewById(R.id.task_list_rv_dummy) as RecyclerView
        rvDummy.layoutManager = LinearLayoutManager(requireContext())
        rvDummy.adapter = mDummyAdapter

        mKonfettiView = findViewById(R.id.task_list_konfetti) as KonfettiView

        updateDate()
    }

    /**
     * Recomputes mPageCal in place from mDayPos and relabels the header; the countdown row starts
     * hidden, and only the today branch shows it and starts the Timer.
     */
    private fun updateDate() {
        mPageCal[1970, Calendar.JANUARY, 1, 0, 0] = 0
        mPageCal.add(Calendar.DAY_OF_MONTH, mDayPos)

        val today = Calendar.getInstance()
        mLlLeftTime.visibility = View.GONE
        mTvDate.text = DateUtil.getTime(mPageCal.timeInMillis, getString(R.string.date_format))
        mTvDayOfWeek.text = DateUtil.getDayOfWeek(mPageCal.timeInMillis)

        // Relative labels apply only when the page and today share year and month, comparing day
        // of month within one day; a page on the 31st seen on the 1st of the next month keeps its
        // formatted date.
        if (mPageCal[Calendar.YEAR] == today[Calendar.YEAR] && mPageCal[Calendar.MONTH] == today[Calendar.MONTH]) {
            if (mPageCal[Calendar.DAY_OF_MONTH] == today[Calendar.DAY_OF_MONTH] - 1) {
                mTvDate.setText(R.string.yesterday)
            } else if (mPageCal[Calendar.DAY_OF_MONTH] == today[Calendar.DAY_OF_MONTH]) {
                mLlLeftTime.visibility = View.VISIBLE
                mTvDate.setText(R.string.today)
                startTimerTask()
            } else if (mPageCal[Calendar.DAY_OF_MONTH] == today[Calendar.DAY_OF_MONTH] + 1) {
                mTvDate.setText(R.string.tomorrow)
            }
        }
    }

    private fun setListener() {
        // Lookups are null-safe, so an id missing from the layout is skipped.
        intArrayOf(
            R.id.task_list_tv_date,
            R.id.task_list_img_emj,
            R.id.task_list_btn_add,
            R.id.task_list_btn_empty_add
        ).forEach { id ->
            findViewById<View>(id)?.setOnClickListener(this)
        }
        // Both lists in the header report taps to this fragment's OnTaskActionListener methods.
        mHeaderView.setOnTodoActionListener(this)
        mHeaderView.setOnHabitActionListener(this)
    }

    /**
     * Sets count and done from task.type and saves the ClockIn; only if that save succeeds does it
     * re-save weekly or monthly tasks, refresh the row and give feedback.
     */
    override fun onTaskClick(clockIn: ClockIn, taskType: Int, position: Int, pointX: Float, pointY: Float) {
        val task = clockIn.task.target
        var count = clockIn.count
        var done = false
        val isUndo: Boolean
        when (task.type) {
            0 -> {
                // Type 0 toggles: any nonzero count goes to 0, and zero goes to 1 and done.
                val countVal = if (count == 0) 1 else 0
                // xor binds tighter than ==, so isUndo is true exactly when the new count is 0:
                // count 1 gives countVal 0, then 0 xor 1 = 1, an undo.
                isUndo = countVal xor 1 == 1
                if (countVal == 1) done = true
                count = countVal
            }
            1 -> {
                isUndo = false
                // Each tap adds one; with targetCount 3 the third tap sets done, and with
                // targetCount 0 any tap counts as done.
                count++
                done = if (task.targetCount == 0) count > 0 else count >= task.targetCount
            }
            else -> {
                // Other types keep their count and end not done.
                isUndo = false
            }
        }
        clockIn.count = count
        clockIn.clockDate = Date().time
        clockIn.done = done
        val res = ClockIn.CREATOR.addOrUpdate(clockIn)
        if (res) {
            // Weekly and monthly tasks are saved again, as whether setUpClockInData lists them
            // depends on the period's done count.
            if (task.rateType == 1 || task.rateType == 2) Task.CREATOR.addOrUpdate(task)
            mHeaderView.notifyDataSetChanged(taskType, position)
            // An undo plays the other sound and skips both the confetti and the auto note.
            if (isUndo) {
                SoundPoolUtil.getInstance(mContext).play2(1)
            } else {
                // The sound index is the chosen clock sound plus one.
                ClockSoundUtil.getInstance(mContext).play(PrefSet.mClockSound + 1)
                if (PrefSet.mCompleteAnim) mKonfettiView.start(Presets.explode(pointX, pointY))
                // The note prompt goes to the parent only when this tap completed the task and
                // autoNote is on.
                if (done && task.autoNote) mListener?.onTaskWriteNote(clockIn)
            }
        }
    }

    /**
     * Unlike onTaskClick this never undoes: type 0 is forced to 1 and done, type 1 adds one, and
     * other types keep their count but end not done.
     */
    override fun onTaskClockIn(clockIn: ClockIn, taskType: Int, position: Int, pointX: Float, pointY: Float) {
        var count = clockIn.count
        val task = clockIn.task.target
        var done = false
        when (task.type) {
            0 -> {
                count = 1
                done = true
            }
            1 -> {
                count++
                done = if (task.targetCount == 0) count > 0 else count >= task.targetCount
            }
        }
        clockIn.count = count
        clockIn.clockDate = Date().time
        clockIn.done = done
        val res = ClockIn.CREATOR.addOrUpdate(clockIn)
        if (res) {
            if (task.rateType == 1 || task.rateType == 2) Task.CREATOR.addOrUpdate(task)
            mHeaderView.notifyDataSetChanged(taskType, position)
            ClockSoundUtil.getInstance(mContext).play(PrefSet.mClockSound + 1)
            if (PrefSet.mCompleteAnim) mKonfettiView.start(Presets.explode(pointX, pointY))
            if (done && task.autoNote) mListener?.onTaskWriteNote(clockIn)
        }
    }

    override fun onTaskClockOut(clockIn: ClockIn, taskType: Int, position: Int) {
        var count = clockIn.count
        val task = clockIn.task.target
        // The count is floored at zero, so clocking out at 0 stays 0; any type other than 1 ends
        // not done, since the check below requires type 1.
        count--
        if (count < 0) count = 0
        clockIn.count = count
        clockIn.clockDate = Date().time
        // Done stays only while the remaining count still meets the target, as at a clock-in.
        clockIn.done = task.type == 1 && if (task.targetCount == 0) count > 0 else count >= task.targetCount
        val res = ClockIn.CREATOR.addOrUpdate(clockIn)
        if (res) {
            if (task.rateType == 1 || task.rateType == 2) Task.CREATOR.addOrUpdate(task)
            mHeaderView.notifyDataSetChanged(taskType, position)
            SoundPoolUtil.getInstance(mContext).play2(1)
        }
    }

    override fun onTaskLongClick(clockIn: ClockIn, taskType: Int, position: Int, clickedView: View) {
        // The dialog gets this fragment as its OnTaskMenuListener, along with the row's list type
        // and position.
        TaskMenuDialog(mContext, clockIn, taskType, position, this).setClickedView(clickedView).show()
    }

    override fun onClick(v: View?) {
        // Feedback runs on every click, including clicks with no matching id.
        vibratorAndSound()
        when (v?.id) {
            R.id.task_list_tv_date -> mListener?.onStepDatePick(mPageCal)
            // The day line screen gets this fragment's own arguments, page_index among them.
            R.id.task_list_img_emj -> switchActivity(DayLineActivity::class.java, arguments)
            R.id.task_list_btn_add, R.id.task_list_btn_empty_add -> {
                // Non-VIP users are sent to VipActivity once 5 or more tasks exist; with 4 tasks
                // the add screen still opens.
                if (Task.CREATOR.queryTaskCnt() >= 5 && !F.mUser.isVip_2) {
                    switch2Vip()
                    return
                }
                val args = Bundle()
                // The add screen receives the page's Calendar under page_date.
                args.putSerializable("page_date", mPageCal)
                switchActivity(AddTaskActivity::class.java, args)
            }
        }
    }

    private fun switch2Vip() { switchActivity(VipActivity::class.java, null as Bundle?) }

    override fun onTaskWriteNote(clockIn: ClockIn) {
        vibratorAndSound()
        mListener?.onTaskWriteNote(clockIn)
    }

    override fun onTaskEdit(clockIn: ClockIn) {
        vibratorAndSound()
        val args = Bundle()
        // Editing reuses AddTaskActivity, passing the Task under the key task instead of a page
        // date.
        args.putParcelable("task", clockIn.task.target)
        switchActivity(AddTaskActivity::class.java, args)
    }

    override fun onTaskReset(clockIn: ClockIn, taskType: Int, position: Int) {
        vibratorAndSound()
        val task = clockIn.task.target
        clockIn.count = 0
        // A reset stamps changeDate, not clockDate, and clears count and done; it then follows the
        // same save and refresh path as a clock-in, but plays no sound.
        clockIn.changeDate = Date().time
        clockIn.done = false
        val res = ClockIn.CREATOR.addOrUpdate(clockIn)
        if (res) {
            if (task.rateType == 1 || task.rateType == 2) Task.CREATOR.addOrUpdate(task)
            mHeaderView.notifyDataSetChanged(taskType, position)
        }
    }

    override fun onTaskDelete(clockIn: ClockIn) {
        vibratorAndSound()
        // Deletion is left to the parent, which receives the Task rather than the ClockIn.
        mListener?.onTaskDelete(clockIn.task.target)
    }

    private fun startTimerTask() {
        // Cancelling first keeps repeated updateDate calls from stacking Timers.
        mTimer?.cancel()
        mTimer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                // The Timer thread only posts a message; the views change in handleMessage on the
                // Handler's thread.
                mHandler.sendEmptyMessage(1)
            }
        }
        // Fires at once, then every 60,000 ms.
        mTimer?.schedule(task, 0, 60 * 1000.toLong())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While registered, EventBus delivers ListTypeChangeEvent and ResetTimeEvent to the
        // onEventMainThread methods below, on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Stops all three query subscriptions so their observers no longer touch the views.
        mSubscriptions.cancel()
        mTimer?.cancel()
    }

    fun onEventMainThread(event: ListTypeChangeEvent) {
        mHeaderView.changeListType()
    }

    fun onEventMainThread(event: ResetTimeEvent) {
        // A changed reset time redraws the countdown now rather than at the next Timer tick.
        mHandler.sendEmptyMessage(1)
    }

    fun setOnTasksActionListener(listener: TasksFragment.OnTasksActionListener?) { mListener = listener }

    /**
     * Holds all three query subscriptions so onDestroy can cancel them together.
     */
    private val mSubscriptions = DataSubscriptionList()
    /**
     * The page's day; it starts as the current time and is overwritten by updateDate. The same
     * object goes to the queries, the date picker and AddTaskActivity.
     */
    var mPageCal: Calendar = Calendar.getInstance()

    private fun initQuerySubscription() {
        Task.CREATOR.queryDayTodo(mPageCal)
            .subscribe(mSubscriptions)
            .on(AndroidScheduler.mainThread())
            .transform { taskList: List<Task> -> setUpClockInData(taskList) }
            .onError { }
            .observer { clockInList: List<ClockIn> ->
                mHeaderView.setTodoData(clockInList)
                // The empty view shows only while the header holds no data in either list,
                // whichever list just changed.
                mLlEmpty.visibility = if (mHeaderView.isDataEmpty) View.VISIBLE else View.GONE
                // The rate is recomputed from a fresh ClockIn query, since setUpClockInData may
                // have just added rows.
                updateClockIn()
            }
        Task.CREATOR.queryDayHabit(mPageCal)
            .subscribe(mSubscriptions)
            .on(AndroidScheduler.mainThread())
            .transform { taskList: List<Task> -> setUpClockInData(taskList) }
            .onError { }
            .observer { clockInList: List<ClockIn> ->
                mHeaderView.setHabitData(clockInList)
                mLlEmpty.visibility = if (mHeaderView.isDataEmpty) View.VISIBLE else View.GONE
                updateClockIn()
            }
        // A third subscription follows the day's ClockIns directly, so any clock-in change updates
        // the emoji.
        ClockIn.CREATOR.queryDayClockIn(mPageCal)
            .subscribe(mSubscriptions)
            .on(AndroidScheduler.mainThread())
            .transform { list: List<ClockIn> -> calCompletionRate(list) }
            .onError { }
            .observer { completionRate: Double ->
                updateEmjByRate(
                    completionRate
                )
            }
    }

    /**
     * Runs the query on Dispatchers.IO, then sets the emoji back in lifecycleScope, whose jobs are
     * cancelled once the lifecycle is destroyed.
     */
    private fun updateClockIn() {
        lifecycleScope.launch {
            val completionRate = withContext(Dispatchers.IO) {
                val clockInList = ClockIn.CREATOR.queryDayClockIn(mPageCal)
                    .find()
                calCompletionRate(clockInList)
            }
            updateEmjByRate(completionRate)
        }
    }

    private fun calCompletionRate(list: List<ClockIn>): Double {
        var totalCnt = 0
        var doneCnt = 0
        for (clockIn in list) {
            if (clockIn.done) doneCnt++
            val type = clockIn.task.target.rateType
            // Rate types other than 0 and 3 count toward the total only when done, so an unmet
            // weekly or monthly goal does not lower the day. For example, a done type 0, an open
            // type 3 and an open type 1 give 1 done of 2, a rate of 0.5.
            if (type != 0 && type != 3 && !clockIn.done) continue
            totalCnt++
        }
        // An empty day, or one holding only open weekly or monthly tasks, rates 0.0.
        return if (totalCnt == 0) 0.0 else doneCnt * 1.0 / totalCnt
    }

    private fun updateEmjByRate(completionRate: Double) {
        // Each band includes its upper bound: 0.5 gives emj_2, exactly 0.8 gives emj_3, and
        // anything above 0.8 gives emj_4.
        mImgEmj.setImageResource(when {
            completionRate <= 0.2 -> R.mipmap.emj_0
            completionRate <= 0.4 -> R.mipmap.emj_1
            completionRate <= 0.6 -> R.mipmap.emj_2
            completionRate <= 0.8 -> R.mipmap.emj_3
            else -> R.mipmap.emj_4
        })
    }

    // Weekly/monthly rated tasks are listed only while their period target is not yet reached
    private fun setUpClockInData(taskList: List<Task>): List<ClockIn> {
        // Holds at most one ClockIn per task, in the query's task order.
        val clockInList = arrayListOf<ClockIn>()
        for (task in taskList) {
            // Null when no ClockIn exists for this task on the page day.
            var clockIn = ClockIn.CREATOR.queryClockInByTask(task, mPageCal)
            when (task.rateType) {
                1, 2 -> {
                    // The done count comes from queryWeekDoneCnt for rateType 1 or
                    // queryMonthDoneCnt for rateType 2, both for the page day.
                    val cnt = if (task.rateType == 1) ClockIn.CREATOR.queryWeekDoneCnt(task, mPageCal) else ClockIn.CREATOR.queryMonthDoneCnt(task, mPageCal)
                    // A task done on this day stays listed even once its target is met; otherwise
                    // it is listed only while below target. For example, daysOfTarget 3 with cnt 3
                    // and no done ClockIn today drops the task.
                    if (clockIn != null && clockIn.done) {
                        clockInList.add(clockIn)
                    } else if (cnt < task.daysOfTarget) {
                        if (clockIn == null) {
                            // The new row is for the page day, holding its millis and its
                            // yyyy-MM-dd string, not done and with an empty JSON list; it is
                            // linked to the task and saved before being listed.
                            clockIn = ClockIn(
                                0,
                                0,
                                0,
                                mPageCal.timeInMillis,
                                DateUtil.longToString(mPageCal.timeInMillis, "yyyy-MM-dd"),
                                false,
                                F.toJson(ArrayList<String>()),
                                "",
                                0L,
                                0L,
                                0L
                            )
                            clockIn.task.target = task
                            ClockIn.CREATOR.addOrUpdate(clockIn)
                        }
                        clockInList.add(clockIn)
                    }
                }
                // Rate types 0 and 3 are always listed, with the day's row created if needed; any
                // other rate type is left out.
                0, 3 -> {
                    if (clockIn == null) {
                        clockIn = ClockIn(
                            0,
                            0,
                            0,
                            mPageCal.timeInMillis,
                            DateUtil.longToString(mPageCal.timeInMillis, "yyyy-MM-dd"),
                            false,
                            F.toJson(ArrayList<String>()),
                            "",
                            0L,
                            0L,
                            0L
                        )
                        clockIn.task.target = task
                        ClockIn.CREATOR.addOrUpdate(clockIn)
                    }
                    clockInList.add(clockIn)
                }
            }
        }
        return clockInList
    }
}
