/*
 * Shows one month as a fixed grid of 42 cells: leading blank cells push day 1 into its weekday
 * column, and each day cell shows its date and a face image picked from that day's clock-in
 * completion ratio. Each bind recomputes the blank count from the start calendar and the
 * week-start preference, then derives the cell's calendar day by adding days to that start. The
 * date labels match those derived days only when the start calendar is set to the first of a
 * month. updateStartCal and updateClockIn replace the state and rebind all cells, and tapping a
 * day reports its day count since 1970-01-01 to the listener.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.util.DateUtil
import com.drararen.dbbq.util.FontHelper

import java.util.Calendar

class TrackerMonthClockInAdapter(private val mContext: Context, startCal: Calendar)
    : RecyclerView.Adapter<TrackerMonthClockInAdapter.MyHolder>() {

    private var mListener: OnTrackerMonthClockInActionListener? = null
    private var mCal = startCal
    /**
     * This initial Sunday-first value is overwritten on every bind by setContent, so only the
     * recomputed value is ever used for drawing.
     */
    private var mBlankCnt = mCal.get(Calendar.DAY_OF_WEEK) - 1
    private val mClockInList = mutableListOf<ClockIn>()

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvDate: TextView = itemView.findViewById(R.id.item_tracker_month_clock_in_tv_date)
        var imgEmj: ImageView = itemView.findViewById(R.id.item_tracker_month_clock_img_emj)

        fun setContent(position: Int) {
            if (PrefSet.mStartFromMonday) {
                // Calendar.SUNDAY is 1, so with Monday first a Sunday start needs 6 blanks, and a
                // Wednesday (4) start needs 2.
                mBlankCnt = if (mCal.get(Calendar.DAY_OF_WEEK) == 1) 6 else mCal.get(Calendar.DAY_OF_WEEK) - 2
            } else {
                mBlankCnt = mCal.get(Calendar.DAY_OF_WEEK) - 1
            }

            // Index one past the last day cell; for example, 3 blanks and a 31-day month give 34,
            // so cells 3..33 hold dates 1..31.
            val maxIndex = mBlankCnt + mCal.getActualMaximum(Calendar.DAY_OF_MONTH)

            tvDate.text = if (position in mBlankCnt..(maxIndex - 1)) {
                (position + 1 - mBlankCnt).toString()
            } else {
                ""
            }
            FontHelper.applyFont(tvDate, "fonts/shitoujiandaobu.ttf", true)

            if (position in mBlankCnt until maxIndex) {
                // Works on a copy so that adding days never shifts mCal, which every other cell
                // also reads.
                val calItem = Calendar.getInstance()
                calItem.timeInMillis = mCal.timeInMillis
                calItem.add(Calendar.DAY_OF_MONTH, position - mBlankCnt)

                itemView.setOnClickListener {

                    // Number of days since 1970-01-01
                    val cal = Calendar.getInstance()
                    cal.set(1970, 0, 1, 0, 0, 0)
                    cal.set(Calendar.MILLISECOND, 0)
                    // Adding each calendar's zone and DST offsets turns both instants into local
                    // wall-clock millis, so integer division counts local calendar days rather
                    // than UTC days; a time of day later than midnight is dropped by truncation.
                    val day = (((calItem.timeInMillis + calItem.get(Calendar.ZONE_OFFSET) + calItem.get(Calendar.DST_OFFSET)) -
                            (cal.timeInMillis + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET))) / DateUtils.DAY_IN_MILLIS).toInt()

                    mListener?.onTrackerMonthClockInDetail(day)
                }

                //当日签到任务总数
                var totalTaskCnt = 0
                //当日签到完成的任务数
                var clockTaskCnt = 0

                mClockInList.filter {
                    DateUtil.longToString(calItem.timeInMillis, "yyyy-MM-dd") == it.dateYMD
                }.forEach {
                    if (it.done) {
                        clockTaskCnt++
                    }
                    // Entries with rateType 0 or 3 always count toward the total, while entries
                    // with any other rate type count only once they are done.
                    if (it.task.target.rateType == 0 ||
                            it.task.target.rateType == 3 ||
                            it.done) {
                        totalTaskCnt++
                    }
                }

                // The ratio picks one of five buckets; for example, 3 done out of 4 gives 0.75,
                // which selects emj_3, and 0 out of 2 selects emj_0.
                val emjIndex = if (totalTaskCnt == 0) 0.0 else clockTaskCnt * 1.0 / totalTaskCnt
                if (totalTaskCnt == 0) {
                    imgEmj.setImageResource(0)
                } else {
                    imgEmj.setImageResource(
                            when {
                                emjIndex <= 0.2 -> R.mipmap.emj_0
                                emjIndex <= 0.4 -> R.mipmap.emj_1
                                emjIndex <= 0.6 -> R.mipmap.emj_2
                                emjIndex <= 0.8 -> R.mipmap.emj_3
                                else -> R.mipmap.emj_4
                            }
                    )
                }
            } else {
                // Holders are recycled, so a blank cell must drop the click listener and image
                // that it may still carry from a day cell.
                itemView.setOnClickListener(null)
                imgEmj.setImageResource(0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tracker_month_clock_in, parent, false))
    }

    /**
     * Six rows of seven cells cover the worst case of 6 blanks plus 31 days.
     */
    override fun getItemCount() = 42

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show until the next update.
     */
    fun updateClockIn(data: List<ClockIn>) {
        mClockInList.clear()
        mClockInList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Keeps the given calendar itself, not a copy, so changing it afterwards alters what the next
     * bind computes.
     */
    fun updateStartCal(calendar: Calendar) {
        mCal = calendar
        notifyDataSetChanged()
    }

    fun setOnTrackerMonthClockInActionListener(listener: OnTrackerMonthClockInActionListener) {
        mListener = listener
    }

    interface OnTrackerMonthClockInActionListener {
        fun onTrackerMonthClockInDetail(dayPos: Int)
    }
}
