/*
 * Shows a task's clock-ins for one year as a vertical list, built around a calendar shifted by the
 * page's year offset. init reads the arguments, builds mCurrentCal and the adapter from it, and
 * then subscribes to an ObjectBox query for that year. The query's results replace the adapter's
 * data on the main thread, and onDestroy cancels the subscription.
 */
package com.drararen.dbbq.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.VpYearClockInAdapter
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.Task
import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscription
import java.util.Calendar

class VpYearFragment : EMMOFragment() {

    private var mTask: Task? = null
    /**
     * Offset in years from the current year, where the default 0 means this year.
     */
    private var mYearPos = 0

    private var mCurrentCal = Calendar.getInstance() //设定的那一年同月同日的日历

    private var mSubscription: DataSubscription? = null

    private lateinit var mVpYearClockInAdapter: VpYearClockInAdapter

    override fun getLayoutResID(): Int
        = R.layout.fragment_vp_year

    override fun init() {
        loadExtraData()
        initView()
        setListener()
        initQuerySubscription()
    }

    private fun loadExtraData() {
        arguments?.let {
            mTask = it.getParcelable("task")
            mYearPos = it.getInt("vp_year_pos", 0)
        }
    }

    private fun initView() {
        //初始化当年月日
        mCurrentCal = Calendar.getInstance().apply {
            // Only the year moves, so on 29 February an offset to a non-leap year gives 28
            // February.
            add(Calendar.YEAR, mYearPos)
        }
        mVpYearClockInAdapter = VpYearClockInAdapter(requireContext(), mCurrentCal)
        (findViewById(R.id.vp_year_rv_date) as RecyclerView)
            .apply {
                layoutManager = LinearLayoutManager(mContext)
                adapter = mVpYearClockInAdapter
            }
    }

    private fun initQuerySubscription() {
        // With no task no query runs, and the list keeps whatever the adapter starts with.
        mTask?.let {
            mSubscription = ClockIn.queryTaskYearClockIn(it, mCurrentCal)
                .subscribe()
                .on(AndroidScheduler.mainThread())
                .onError { throwable -> } //查询出错时忽略
                .observer { list -> mVpYearClockInAdapter.updateClockIn(list) }
        }
    }

    private fun setListener() {

    }

    override fun onDestroy() {
        super.onDestroy()
        mSubscription?.cancel()
    }
}
