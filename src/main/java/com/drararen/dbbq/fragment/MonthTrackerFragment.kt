/*
 * Shows one month's clock-in grid. It reads a month offset from its arguments and derives the
 * month's first day and an end day, which is capped at today for the current month. It fills a
 * seven-column weekday header and a seven-column day grid. Two ObjectBox subscriptions keep the
 * grid current: a habit change triggers a fresh background query, and the clock-in query's results
 * go straight to the adapter. A WeekStartEvent rebuilds the period, the header order and the grid
 * start, and onDestroy releases the EventBus registration and the subscriptions.
 */
package com.drararen.dbbq.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.R
import com.drararen.dbbq.activity.DayLineActivity
import com.drararen.dbbq.adapter.TrackerMonthClockInAdapter
import com.drararen.dbbq.adapter.TrackerWeek1Adapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.model.WeekStartEvent
import com.drararen.dbbq.util.DateUtil
import com.drararen.dbbq.util.FontHelper
import de.greenrobot.event.EventBus
import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscriptionList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 月统计页
 */
class MonthTrackerFragment : EMMOFragment(), View.OnClickListener,
        TrackerMonthClockInAdapter.OnTrackerMonthClockInActionListener {

    /**
     * Added to Calendar.MONTH, so 0 is the current month and -1 the previous one.
     */
    private var mMonthPos = 0 // 距离当前月的位置

    private val mWeekList = mutableListOf<String>()
    /**
     * Holds Monday to Saturday only; initWeekList puts Sunday first or last according to the
     * week-start preference.
     */
    private val mWeekArray = intArrayOf(R.string.monday, R.string.tuesday,
            R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday)

    private lateinit var mTvPeriod: TextView
    private lateinit var mWeekAdapter: TrackerWeek1Adapter
    private lateinit var mLlContent: View

    private lateinit var mTrackerMonthClockInAdapter: TrackerMonthClockInAdapter
    /**
     * setPeriod replaces these with new instances instead of changing them, so the adapter gets
     * the start calendar when it is built and again through updateStartCal.
     */
    var mMonthStartCal: Calendar = Calendar.getInstance()
    var mMonthEndCal: Calendar = Calendar.getInstance()

    private val mSubscriptions = DataSubscriptionList()

    override fun getLayoutResID(): Int {
        return R.layout.fragment_month_tracker
    }

    /**
     * mMonthPos has to be read before initView, because setPeriod uses it, and the adapter has to
     * exist before setListener runs.
     */
    override fun init() {
        loadExtraData()
        initView()
        setListener()
    }

    // 加载扩展数据
    private fun loadExtraData() {
        arguments?.let {
            mMonthPos = it.getInt("month_pos", 0)
        }
    }

    // 初始化View
    private fun initView() {

        mLlContent = findViewById(R.id.month_tracker_ll_content)

        mTvPeriod = findViewById<TextView>(R.id.month_tracker_tv_month)

        // 设置字体
        val ids = intArrayOf(R.id.month_tracker_tv_title, R.id.month_tracker_tv_month,
                R.id.month_tracker_tv_tail)
        for (id in ids) {
            FontHelper.applyFont(findViewById<TextView>(id), "fonts/shitoujiandaobu.ttf", true)
        }

        // Runs after mTvPeriod is bound, since it writes the label, and before the clock-in
        // adapter is built, since that takes mMonthStartCal.
        setPeriod() // 设置统计区间

        // week
        mWeekAdapter = TrackerWeek1Adapter(requireContext(), mWeekList)
        findViewById<RecyclerView>(R.id.month_tracker_rv_week).apply {
            layoutManager = GridLayoutManager(mContext, 7)
            adapter = mWeekAdapter
        }
        initWeekList()  // 初始化星期列表

        // clock in
        mTrackerMonthClockInAdapter = TrackerMonthClockInAdapter(requireContext(), mMonthStartCal)
        findViewById<RecyclerView>(R.id.month_tracker_rv_data).apply {
            layoutManager = GridLayoutManager(mContext, 7)
            adapter = mTrackerMonthClockInAdapter
        }

        initQuerySubscription() // 初始化查询订阅

    }

    // 设置统计周期
    private fun setPeriod() {
        // The offset is applied first and the day is set after it, so offset -1 on 31 March gives
        // 28 or 29 February, then 1 February.
        mMonthStartCal = Calendar.getInstance().apply {
            add(Calendar.MONTH, mMonthPos)
            set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
        }
        mMonthEndCal = Calendar.getInstance().apply {
            add(Calendar.MONTH, mMonthPos)
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        }
        val now = Calendar.getInstance()
        // For the current month the end moves back to today, so on the 12th the range is the 1st
        // to the 12th. The time of day is still the moment of the call.
        if (mMonthEndCal.get(Calendar.YEAR) == now.get(Calendar.YEAR) && mMonthEndCal.get(Calendar.MONTH) == now.get(
                Calendar.MONTH)
        ) {
            mMonthEndCal.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH))
        }
        mTvPeriod.text = DateUtil.longToString(mMonthStartCal.timeInMillis,
                resources.getString(R.string.month_format))
    }

    // 初始化星期列表
    private fun initWeekList() {
        mWeekList.clear()
        mWeekArray.forEach {
            mWeekList.add(getString(it))
        }
        // With a Monday start the header is Mon…Sat, Sun; otherwise it is Sun, Mon…Sat.
        if (PrefSet.mStartFromMonday) {
            mWeekList.add(getString(R.string.sunday))
        } else {
            mWeekList.add(0, getString(R.string.sunday))
        }
        mWeekAdapter.notifyDataSetChanged()
    }

    // 设置监听器
    private fun setListener() {
        mTrackerMonthClockInAdapter.setOnTrackerMonthClockInActionListener(this)
    }

    // 点击事件
    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mSubscriptions.cancel()
    }

    private fun initQuerySubscription() {

        // A habit change starts a one-shot clock-in query in updateClockIn. Errors from both
        // subscriptions are dropped.
        Task.queryHabits().subscribe(mSubscriptions).on(AndroidScheduler.mainThread())
            .onError { e->  }
            .observer {  updateClockIn() }

        ClockIn.queryTrackerMonthClockIn(mMonthStartCal, mMonthEndCal).subscribe(mSubscriptions).on(AndroidScheduler.mainThread())
            .onError { e->  }
            .observer {  mTrackerMonthClockInAdapter.updateClockIn(it)  }

    }

    private fun updateClockIn() {
        // find runs on Dispatchers.IO and the adapter update continues on the main thread;
        // lifecycleScope cancels the job with the fragment.
        lifecycleScope.launch {
            mTrackerMonthClockInAdapter.updateClockIn(withContext(Dispatchers.IO) {
                ClockIn.queryTrackerMonthClockIn(mMonthStartCal, mMonthEndCal).find()
            })
        }
    }

    // 接收事件 -> 更新每周开始时间
    fun onEventMainThread(event: WeekStartEvent) {
        // greenrobot EventBus calls onEventMainThread on the main thread. The period is recomputed
        // first so the adapter receives the new start calendar.
        setPeriod()
        initWeekList()
        mTrackerMonthClockInAdapter.updateStartCal(mMonthStartCal)
    }

    // 分享月统计页
    fun shareMonthTracker() {
        // The content view is passed to createShareFile on the IO dispatcher; a null result means
        // nothing is shared.
        mLlContent.run {
            lifecycleScope.launch {
                withContext(Dispatchers.IO){
                    createShareFile(this@run)
                }?.let {
                    shareFile(it, "image/*")
                }
            }
        }
    }

    /**
     * dayPos is passed unchanged as "page_index" to DayLineActivity.
     */
    override fun onTrackerMonthClockInDetail(dayPos: Int) {
        vibratorAndSound()
        val bundle = Bundle()
        bundle.putInt("page_index", dayPos)
        switchActivity(DayLineActivity::class.java, bundle)
    }

}
