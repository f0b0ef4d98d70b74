/*
 * Shows a six-week block of 42 consecutive days starting at mCal, and marks each day that has a
 * completed clock-in with a pie in its task's target color. Callers set the start day with
 * updateStartCal and the records with updateClockIn, and each call redraws the whole grid. Days
 * outside mMonth are greyed. A tap reports the cell's date and its first matching record, or null,
 * to the listener.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.R
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.util.DateUtil
import com.drararen.dbbq.view.PieProgressBar

import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar

class VpMonthClockInAdapter(
    private val mContext: Context,
    private var mCal: Calendar,
    private var mMonth: Int
) : RecyclerView.Adapter<VpMonthClockInAdapter.MyHolder>() {

    private val mClockInList: MutableList<ClockIn> = ArrayList()
    private var mListener: OnVpDateActionListener? = null

    interface OnVpDateActionListener {
        fun onVpDateClick(calendar: Calendar, clockIn: ClockIn?)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDate: TextView = itemView.findViewById(R.id.item_vp_month_clock_in_tv_date)
        var progressBar: PieProgressBar = itemView.findViewById(R.id.item_vp_month_clock_in_pie)

        @Throws(ParseException::class)
        fun setContent(cal: Calendar, clockIn: ClockIn?) {

            // mMonth is compared with Calendar.MONTH, so it must use that field's zero-based month
            // numbering.
            val isCurMonth =
                cal[Calendar.MONTH] == mMonth
            val isToday = DateUtil.longToString(
                cal.timeInMillis,
                "yyyy-MM-dd"
            ) ==
                    DateUtil.longToString(Calendar.getInstance().timeInMillis, "yyyy-MM-dd")
            tvDate.setTextColor(
                Color.parseColor(if (isCurMonth) if (isToday) "#E48784" else "#000000" else "#B4B3AF")
            )
            tvDate.text = cal[Calendar.DAY_OF_MONTH].toString()
            // Holders are recycled, so the pie is reset to full and hidden on every bind before a
            // record can show it again.
            progressBar.setProgress(100)
            progressBar.visibility = View.INVISIBLE
            if (null == clockIn) {
                return
            }
            // Color.parseColor throws IllegalArgumentException if colorString is not a valid color
            // string.
            progressBar.setPieColor(Color.parseColor(clockIn.task.target.colorString))
            progressBar.visibility = if (clockIn.done) View.VISIBLE else View.INVISIBLE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_vp_month_clock_in, parent, false)
        return MyHolder(view)
    }

    /**
     * 元素数量: 固定显示六周共42天
     */
    override fun getItemCount(): Int = 42

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val cal = Calendar.getInstance()
        cal.timeInMillis = mCal.timeInMillis
        // Position 0 is the start day itself and position 41 is 41 days later; add carries across
        // month and year ends.
        cal.add(Calendar.DAY_OF_MONTH, position)

        // Records are matched by formatting the cell's time as yyyy-MM-dd and comparing it with
        // dateYMD; only the first match is used.
        val ret = mClockInList.filter {
            DateUtil.longToString(cal.timeInMillis, "yyyy-MM-dd") == it.dateYMD
        }

        val clockIn = if (ret.isEmpty()) null else ret[0]

        holder.setContent(cal, if (ret.isEmpty()) null else ret[0])
        // The lambda captures this bind's cal and record, and does nothing until a listener is
        // set.
        holder.itemView.setOnClickListener { mListener?.onVpDateClick(cal, clockIn) }
    }

    fun updateClockIn(data: List<ClockIn>) {
        mClockInList.clear()
        mClockInList.addAll(data)
        notifyDataSetChanged()
    }

    fun updateStartCal(calendar: Calendar) {
        mCal = calendar
        notifyDataSetChanged()
    }

    fun setOnVpDateActionListener(listener: OnVpDateActionListener?) {
        mListener = listener
    }
}
