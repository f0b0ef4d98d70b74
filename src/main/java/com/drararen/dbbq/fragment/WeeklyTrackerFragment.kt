/*
 * Shows one week of habit tracking: a period label, a row of weekday headers and a list of tracked
 * tasks with their clock-ins. init reads the week offset from the arguments, and setPeriod derives
 * the week's start and end calendars. The adapters and two ObjectBox subscriptions are then built
 * on those calendars, and both subscriptions share mSubscriptions. The task query refreshes the
 * list and reloads clock-ins on an IO coroutine, while the clock-in query feeds the adapter
 * directly. A WeekStartEvent recomputes the week, rebuilds the headers and re-subscribes, and
 * onDestroy unregisters from EventBus and cancels the subscriptions.
 */
package com.drararen.dbbq.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.TrackerWeekAdapter
import com.drararen.dbbq.adapter.TrackerWeekDataAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.model.WeekStartEvent
import com.drararen.dbbq.util.DateUtil
import com.drararen.dbbq.util.FontHelper
import de.greenrobot.event.EventBus
import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscriptionList
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeeklyTrackerFragment : EMMOFragment(), View.OnClickListener {
    // data content
    private lateinit var mLlContent: View

    // mTvPeriod
    private lateinit var mTvPeriod: TextView

    /**
     * Offset from the current week, in whole weeks: 0 is this week and -1 the week before;
     * setPeriod multiplies it by 7 days.
     */
    private var mWeekPos = 0
    private lateinit var mWeekAdapter: TrackerWeekAdapter
    private lateinit var mTrackerWeekDataAdapter: TrackerWeekDataAdapter

    // Week day names
    private val mWeekList: MutableList<String> = ArrayList()
    /**
     * Only six names; initWeekList places Sunday first or last so the list ends with seven entries
     * for the seven-column grid.
     */
    private val mWeekArray = intArrayOf(
        R.string.monday, R.string.tuesday,
        R.string.wednesday, R.string.thursday, R.string.friday,
        R.string.saturday
    )

    // Task data
    private val mTaskList: MutableList<Task> = ArrayList()

    // week start calendar
    var mWeekStartCal: Calendar = Calendar.getInstance()

    // week end calendar
    private var mWeekEndCal: Calendar = Calendar.getInstance()

    // subscriptions
    private val mSubscriptions: DataSubscriptionList = DataSubscriptionList()

    override fun getLayoutResID(): Int {
        return R.layout.fragment_weekly_tracker
    }

    /**
     * loadExtraData must run first so that mWeekPos is set before initView calls setPeriod.
     */
    override fun init() {
        loadExtraData()
        initView()
        setListener()
    }

    private fun loadExtraData() {
        val bundle = arguments
        if (bundle != null) {
            mWeekPos = bundle.getInt("week_pos", 0)
        }
    }

    private fun initView() {
        // Data Layout
        mLlContent = findViewById(R.id.weekly_tracker_ll_content) as View

        // TextView Period
        mTvPeriod = findViewById(R.id.weekly_tracker_tv_period) as TextView

        for (id in intArrayOf(
            R.id.weekly_tracker_tv_title, R.id.weekly_tracker_tv_period,
            R.id.weekly_tracker_tv_tail
        )) {
            val tv = findViewById(id) as TextView
            FontHelper.applyFont(
                tv,
                "fonts/shitoujiandaobu.ttf",
                true
            )
        }

        // Must run before the adapters and queries are built, because they read mWeekStartCal and
        // mWeekEndCal.
        setPeriod()

        // init week list
        mWeekAdapter = TrackerWeekAdapter(requireContext(), mWeekList)
        (findViewById(R.id.weekly_tracker_rv_week) as RecyclerView).apply {
            layoutManager = GridLayoutManager(getMContext(), 7)
            adapter = mWeekAdapter
        }
        // Runs after the adapter is assigned, because it calls notifyDataSetChanged on
        // mWeekAdapter.
        initWeekList()

        // init week data
        mTrackerWeekDataAdapter = TrackerWeekDataAdapter(requireContext(), mTaskList, mWeekStartCal)
        (findViewById(R.id.weekly_tracker_rv_data) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(getMContext())
            adapter = mTrackerWeekDataAdapter
        }

        initQuerySubscription()
    }

    private fun setPeriod() {
        // calc week start time
        val calendar = Calendar.getInstance()
        // firstDayOfWeek is set before DAY_OF_WEEK so the day is resolved inside a week that
        // begins on that day; on a Sunday with a Monday start, this moves back six days rather
        // than forward. The time of day stays the current time.
        calendar.firstDayOfWeek = if (PrefSet.mStartFromMonday) Calendar.MONDAY else Calendar.SUNDAY
        calendar[Calendar.DAY_OF_WEEK] =
            if (PrefSet.mStartFromMonday) Calendar.MONDAY else Calendar.SUNDAY
        // For example, mWeekPos = -1 moves the start back 7 days to the previous week.
        calendar.add(Calendar.DAY_OF_MONTH, mWeekPos * 7)
        mWeekStartCal = calendar

        // calc end time
        val calendarEnd = Calendar.getInstance()
        calendarEnd.timeInMillis = mWeekStartCal.timeInMillis
        // The end is the start plus six days at the same clock time, so a Monday start ends on
        // Sunday.
        calendarEnd.add(Calendar.DAY_OF_MONTH, 6)
        mWeekEndCal = calendarEnd

        // set text
        mTvPeriod.text = (DateUtil.longToString(
            mWeekStartCal.timeInMillis,
            "MM.dd"
        ) + "-"
                + DateUtil.longToString(mWeekEndCal.timeInMillis, "MM.dd"))
    }

    private fun initWeekList() {
        mWeekList.clear()
        for (week in mWeekArray) {
            mWeekList.add(getString(week))
        }

        // add sunday
        if (PrefSet.mStartFromMonday) {
            // With a Monday start, Sunday is appended after Saturday; otherwise it is inserted at
            // index 0 ahead of Monday.
            mWeekList.add(getString(R.string.sunday))
        } else {
            mWeekList.add(0, getString(R.string.sunday))
        }

        mWeekAdapter.notifyDataSetChanged()
    }

    private fun setListener() {

    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; EventBus delivers WeekStartEvent to
        // onEventMainThread on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Stops both the task and clock-in observers together.
        mSubscriptions.cancel()
    }

    private fun initQuerySubscription() {
        //subscription tracker
        Task.queryTrackerHabits(mWeekEndCal).subscribe(mSubscriptions)
            .on(AndroidScheduler.mainThread())
            .onError { _ ->

            }
            .observer { data ->
                mTaskList.clear()
                // Each emission replaces the whole list rather than merging into it.
                mTaskList.addAll(data)
                mTrackerWeekDataAdapter.notifyDataSetChanged()

                // When the task set changes, the clock-ins are fetched again once so the new rows
                // get their data.
                updateClockIn()
            }

        // subscription week clock-in data
        ClockIn.queryTrackerWeekClockIn(mWeekStartCal, getWeekEndCal()).subscribe(mSubscriptions)
            .on(AndroidScheduler.mainThread())
            .onError { _ ->

            }
            .observer { data ->
                mTrackerWeekDataAdapter.updateClockInData(data)
            }
    }

    // update clock-in data
    private fun updateClockIn() {
        // The query runs on the IO dispatcher, and the adapter is updated back on the coroutine's
        // main-thread context; lifecycleScope cancels the work with the fragment.
        lifecycleScope.launch {
            mTrackerWeekDataAdapter.updateClockInData(
                withContext(Dispatchers.IO) {
                    ClockIn.queryTrackerWeekClockIn(mWeekStartCal, getWeekEndCal()).find()
                }
            )
        }
    }

    // Week end, capped at the current time
    fun getWeekEndCal(): Calendar {
        // Get the current date
        val now = Calendar.getInstance()
        // For the current or a future week the end is capped at now, while a past week keeps its
        // Sunday or Saturday end.
        return if (mWeekEndCal.timeInMillis > now.timeInMillis) {
            now
        } else {
            mWeekEndCal
        }
    }

    //Listen to setting week start from eventbus
    fun onEventMainThread(event: WeekStartEvent) {
        // setPeriod replaces mWeekStartCal with a new Calendar, so the adapter is handed the new
        // instance explicitly.
        setPeriod()
        initWeekList()
        mTrackerWeekDataAdapter.updateStartCal(mWeekStartCal)
        // The queries are made again over the new week, replacing the old week's subscriptions.
        mSubscriptions.cancel()
        initQuerySubscription()
    }

    fun shareWeeklyTracker() {
        mLlContent.run {
            // Inside run, this@run is the content view that is passed to createShareFile.
            lifecycleScope.launch {
                val file = withContext(Dispatchers.IO) {
                    createShareFile(this@run)
                }
                // A null file means nothing is shared.
                if (file != null) {
                    shareFile(file, "image/*")
                }
            }
        }
    }
}
