/*
 * Shows one day's page: a header holding that day's card and a list of its clock-in records. init
 * runs in a fixed order: it reads the page index, turns it into a calendar date, builds the header
 * and adapter, registers the media listener, then queries. queryData loads the card and then the
 * clock-in list on the IO dispatcher, updating views back on the main thread. Media taps open a
 * viewer activity.
 */
package com.drararen.dbbq.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.R
import com.drararen.dbbq.activity.MediaViewActivity
import com.drararen.dbbq.adapter.DayLineAdapter
import com.drararen.dbbq.adapter.MediaAdapter
import com.drararen.dbbq.model.Card
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.view.DayLineHeaderView
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 文件名 : DayLineFragment
 * 类描述 : 日线页面
 */
class DayLineFragment : EMMOFragment(), View.OnClickListener,
    MediaAdapter.OnMediaActionListener {

    private lateinit var mLlEmpty: View
    /**
     * Day offset from 1970-01-01; stays 0 when no arguments are given.
     */
    private var mDayPos = 0
    /**
     * Set once in initView and read by both queries, so it must be set before queryData runs.
     */
    var mCal = Calendar.getInstance()
    private lateinit var mHeaderView: DayLineHeaderView

    private val mDayLineList: MutableList<ClockIn> = mutableListOf()
    private lateinit var mDayLineAdapter: DayLineAdapter

    override fun getLayoutResID(): Int {
        return R.layout.fragment_day_line
    }

    /**
     * Order matters: initView needs mDayPos, setListener needs the adapter, and queryData needs
     * the views.
     */
    override fun init() {
        loadExtraData()
        initView()
        setListener()
        queryData()
    }

    private fun loadExtraData() {
        arguments?.let { bundle ->
            mDayPos = bundle.getInt("page_index", 0)
        }
    }

    private fun initView() {
        // Page index counts days from the epoch
        mCal.set(1970, 0, 1, 0, 0, 0)
        // Calendar.add rolls over months and years, e.g. mDayPos 31 gives February 1, 1970, since
        // month 0 is January.
        mCal.add(Calendar.DATE, mDayPos)

        mLlEmpty = findViewById<View>(R.id.day_line_ll_empty)

        mHeaderView = DayLineHeaderView(mContext!!)
        mHeaderView.setDayInfo(mCal.time)

        mDayLineAdapter = DayLineAdapter(mContext!!, mDayLineList).apply {
            setHeaderView(mHeaderView)
        }
        findViewById<RecyclerView>(R.id.day_line_rv_data).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mDayLineAdapter
        }
    }

    private fun setListener() {
        mDayLineAdapter.setOnMediaActionListener(this)
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when(v?.id) {

        }
    }

    /**
     * The viewer receives the full media list plus the tapped index under these two keys.
     */
    override fun onMediaClick(mediaList: ArrayList<String>, position: Int) {
        vibratorAndSound()
        switchActivity(MediaViewActivity::class.java, Bundle().apply {
            putStringArrayList("note_media", mediaList)
            putInt("media_cur_pos", position)
        })
    }

    private fun queryData() {
        lifecycleScope.launch {
            val card = withContext(Dispatchers.IO) {
                Card.queryCardWithDate(mCal)
            }
            // Hides the empty view as soon as a card exists, before the list arrives.
            if (card != null) mLlEmpty.visibility = View.GONE
            mHeaderView.setCardData(card)

            val clockInList = withContext(Dispatchers.IO) {
                ClockIn.queryDayClockInList(mCal)
            }
            mDayLineList.clear()
            mDayLineList.addAll(clockInList)
            // The list is replaced wholesale, so a full refresh is used.
            mDayLineAdapter.notifyDataSetChanged()

            mHeaderView.setThingsCnt(mDayLineList.size)
            // The empty view shows only when there are no clock-ins and no card.
            mLlEmpty.visibility = if (mDayLineList.isEmpty() && card == null) View.VISIBLE else View.GONE
        }
    }
}
