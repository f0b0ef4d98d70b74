/*
 * Shows one month of a task's clock-ins in a seven-column date grid inside a pager page. init runs
 * a fixed order: it reads the arguments, then initView calls setPeriod and builds the adapter from
 * that period. Only after that does initQuerySubscription start an ObjectBox query over the period
 * and push its results to the adapter on the main thread. onDestroy cancels that subscription.
 */
package com.drararen.dbbq.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.VpMonthClockInAdapter
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.Task
import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscription
import java.util.Calendar

class VpMonthFragment : EMMOFragment() {

    private var mTask: Task? = null
    /**
     * Offset in months from the current month: 0 is this month, and negative values go back.
     */
    private var mMonthPos = 0

    //用当前日期生成
    private var mMonthStartCal = Calendar.getInstance() //当月一号的日历
    private var mMonthEndCal = Calendar.getInstance() //当月最后一天的日历
    private var mQueryStartCal = Calendar.getInstance() //查询开始日期
    private var mQueryEndCal = Calendar.getInstance() //查询结束日期
    private var mSubscription: DataSubscription? = null

    private lateinit var mVpMonthClockInAdapter: VpMonthClockInAdapter

    /**
     * Stored here until initView hands it to the adapter, so it must be set before init runs or
     * the adapter never sees it.
     */
    private var mListener: VpMonthClockInAdapter.OnVpDateActionListener? = null

    override fun getLayoutResID(): Int
        = R.layout.fragment_vp_month

    override fun init() {
        loadExtraData()
        initView()
        setListener()
        initQuerySubscription()
    }

    private fun loadExtraData() {
        arguments?.let {
            mTask = it.getParcelable("task")
            mMonthPos = it.getInt("vp_month_pos", 0)
        }
    }

    private fun initView() {
        //init period
        setPeriod()
        // The adapter gets the date of the grid's first cell and the zero-based month index, for
        // example 0 for January.
        mVpMonthClockInAdapter = VpMonthClockInAdapter(requireContext(), mQueryStartCal, mMonthStartCal.get(Calendar.MONTH))
        mVpMonthClockInAdapter.apply {
            setOnVpDateActionListener(mListener)
        }

        (findViewById(R.id.vp_month_rv_date) as RecyclerView)
            .apply {
                layoutManager = GridLayoutManager(mContext, 7)
                adapter = mVpMonthClockInAdapter
            }
    }

    private fun setPeriod() {
        //获取当月一号
        mMonthStartCal = Calendar.getInstance().apply {
            add(Calendar.MONTH, mMonthPos)
            set(Calendar.DAY_OF_MONTH, this.getActualMinimum(Calendar.DAY_OF_MONTH))
        }
        //获取当月一号所在周的周日，当月一号如为周日则为当月一号
        mQueryStartCal = Calendar.getInstance().apply {
            timeInMillis = mMonthStartCal.timeInMillis
            // Steps back to that week's Sunday: a month starting on a Wednesday (DAY_OF_WEEK 4)
            // moves 1 - 4 = -3 days, while a Sunday start (1) moves 0.
            add(
                Calendar.DATE,
                1 - mMonthStartCal.get(Calendar.DAY_OF_WEEK)
            )
        }
        //获取当月末尾
        mMonthEndCal = Calendar.getInstance().apply {
            add(Calendar.MONTH, mMonthPos)
            set(Calendar.DAY_OF_MONTH, this.getActualMaximum(Calendar.DAY_OF_MONTH))
        }
        //查询开始日期之后的第42天
        mQueryEndCal = Calendar.getInstance().apply {
            timeInMillis = mQueryStartCal.timeInMillis
            add(Calendar.DAY_OF_MONTH, 42) //42个日期为最大
        }
    }

    private fun initQuerySubscription() {
        // With no task no query runs, and the grid shows no clock-ins.
        mTask?.let {
            // Each time the matching clock-ins change, the observer replaces the adapter's data.
            // Errors are dropped, so the last list delivered stays on screen.
            mSubscription = ClockIn.queryTaskClockInWithPeriod(it, mQueryStartCal, mQueryEndCal)
                .subscribe()
                .on(AndroidScheduler.mainThread())
                .onError { throwable -> } //查询出错时忽略
                .observer { list -> mVpMonthClockInAdapter.updateClockIn(list) }
        }
    }

    private fun setListener() {

    }

    override fun onDestroy() {
        super.onDestroy()
        mSubscription?.cancel()
    }

    fun setOnVpDateActionListener(listener: VpMonthClockInAdapter.OnVpDateActionListener) {
        this.mListener = listener
    }
}
