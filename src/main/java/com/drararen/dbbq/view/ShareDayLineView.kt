/*
 * Scrollable day-timeline view, painted with PrefSet's theme background, that lists ClockIn
 * entries through a DayLineAdapter with a DayLineHeaderView on top. setCardData fills the header
 * with a date and a card. setClockInData swaps the list contents and updates the header's count,
 * and getSvHeight sums the children's heights.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.DayLineAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.Card
import com.drararen.dbbq.model.ClockIn
import java.util.Calendar

class ShareDayLineView(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {

    private val mContext = context
    private lateinit var mHeaderView : DayLineHeaderView

    private lateinit var mDayLineAdapter : DayLineAdapter
    /**
     * Kept as a single list instance: setClockInData clears and refills it instead of reassigning
     * it, then notifies the adapter.
     */
    private val mDayLineList: MutableList<ClockIn> = ArrayList()

    init {
        inflate(context, R.layout.share_day_line_view, this)
        init()
    }

    private fun init() {
        setBackgroundColor(PrefSet.mThemeOp.bgColor)
        mHeaderView = DayLineHeaderView(mContext)
        mDayLineAdapter = DayLineAdapter(mContext, mDayLineList)
        mDayLineAdapter.setHeaderView(mHeaderView)
        val rvDayLine = findViewById<RecyclerView>(R.id.share_day_line_rv_data)
        rvDayLine.layoutManager = LinearLayoutManager(mContext)
        rvDayLine.adapter = mDayLineAdapter
    }

    fun getSvHeight() : Int {
        var height = 0
        // Adds up the laid-out height of each direct child, which gives 0 before layout, and
        // repaints each child with the theme background along the way.
        for (i in 0 until childCount) {
            height += getChildAt(i).height
            getChildAt(i).setBackgroundColor(PrefSet.mThemeOp.bgColor)
        }
        return height
    }

    fun setCardData(calendar: Calendar, card: Card?) {
        mHeaderView.setDayInfo(calendar.time)
        mHeaderView.setCardData(card)
    }

    fun setClockInData(clockInList: MutableList<ClockIn>) {
        mDayLineList.clear()
        mDayLineList.addAll(clockInList)
        mDayLineAdapter.notifyDataSetChanged()
        mHeaderView.setThingsCnt(mDayLineList.size)
    }
}
