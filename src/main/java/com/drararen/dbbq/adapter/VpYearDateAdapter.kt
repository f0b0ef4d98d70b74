/*
 * Draws one image per day of a given month, marking a day when the first ClockIn whose dateYMD
 * equals that day's yyyy-MM-dd string has done set. One Calendar, fixed to the month in init, is
 * reused: each bind moves its day to the cell's position before formatting.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.R
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.util.DateUtil

import java.util.ArrayList
import java.util.Calendar

class VpYearDateAdapter(
    private val mContext: Context,
    year: Int, month: Int, private val mClockInList: List<ClockIn>
) :
    RecyclerView.Adapter<VpYearDateAdapter.MyHolder>() {
    private val mCal: Calendar = Calendar.getInstance()

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgEmj: ImageView = itemView.findViewById(R.id.item_vp_date_clock_in_img_emj)
        fun setContent(position: Int) {
            // Cell 0 is day 1; the shared mCal changes on every bind, so the date is formatted
            // right after this assignment.
            mCal[Calendar.DAY_OF_MONTH] = position + 1
            val clockIn: MutableList<ClockIn?> = ArrayList()
            for (ci in mClockInList) {
                if (ci.dateYMD == DateUtil.longToString(mCal.timeInMillis, "yyyy-MM-dd")) {
                    clockIn.add(ci)
                }
            }
            imgEmj.setImageResource(
                if (clockIn.isEmpty() || !clockIn[0]!!.done) {
                    R.drawable.clock_in_date_circle_bg
                } else {
                    R.mipmap.emj_4
                }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_vp_date_clock_in, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        // The cell count follows the month's real length, for example 29 for a leap-year February.
        return mCal.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
    }

    init {
        mCal[Calendar.YEAR] = year
        mCal[Calendar.MONTH] = month
        // Keep the day valid for every month so it doesn't roll over into the next one
        mCal[Calendar.DAY_OF_MONTH] = 1
    }
}
