/*
 * Shows one row per month of the year in mCal, each with a month title and a 16-column grid of day
 * cells built by VpYearDateAdapter. Every month grid receives the same mClockInList object, so
 * updateClockIn refills that list in place and rebinds everything, while updateStartCal swaps the
 * calendar and rebinds.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.R
import com.drararen.dbbq.model.ClockIn

import java.util.ArrayList
import java.util.Calendar

class VpYearClockInAdapter(private var mContext: Context, private var mCal: Calendar) :
    RecyclerView.Adapter<VpYearClockInAdapter.MyHolder>() {
    /**
     * Shared by reference with every VpYearDateAdapter created in setContent; its contents change
     * only through updateClockIn.
     */
    private var mClockInList: MutableList<ClockIn> = ArrayList()

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvMonth: TextView = itemView.findViewById(R.id.item_vp_year_clock_in_tv_month)
        var rvDate: RecyclerView = itemView.findViewById(R.id.item_vp_year_clock_in_rv_day)

        // position is the zero-based month: it is shown as position + 1 and passed unchanged as
        // Calendar.MONTH.
        fun setContent(position: Int) {
            tvMonth.text = String.format(
                mContext.resources.getString(R.string.x_month),
                (position + 1).toString()
            )
            rvDate.layoutManager =
                GridLayoutManager(mContext, 16)
            rvDate.adapter =
                VpYearDateAdapter(mContext, mCal.get(Calendar.YEAR), position, mClockInList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_vp_year_clock_in, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        // In the current year only months up to mCal's month appear, so MONTH 4 (May) gives 5
        // rows; any other year gives 12.
        return if (mCal[Calendar.YEAR] == Calendar.getInstance()[Calendar.YEAR]) {
            mCal[Calendar.MONTH] + 1
        } else {
            12
        }
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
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
}
