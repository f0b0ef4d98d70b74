/*
 * Pages through every month from January 1970 up to 100 years past the current month, and each
 * item holds a nested grid backed by VpDayAdapter. The shared mSelectedCal is given to every day
 * grid. A tap in any grid replaces it and rebinds all months, which builds fresh day adapters that
 * show the new selection.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.util.SoundPoolUtil
import com.drararen.dbbq.util.VibrateHelp

import java.util.Calendar

class VpMonthAdapter(var mContext: Context, private var mBeyondEnable: Boolean) : RecyclerView.Adapter<VpMonthAdapter.MyHolder>() {

    var mSelectedCal: Calendar = Calendar.getInstance()

    interface OnVpDateActionListener {
        fun onVpDateSelect(calendar: Calendar)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rvDate: RecyclerView = itemView.findViewById(R.id.item_vp_month_rv_date)

        fun setContent(position: Int) {
            val monthIndex = position + 1
            // Position 0 gives January 1970. Position 11 gives year 1971 with MONTH -1, which the
            // lenient Calendar rolls back to December 1970.
            val year = 1970 + monthIndex / 12
            val month = monthIndex % 12
            val cal = Calendar.getInstance()
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = month - 1
            cal[Calendar.DAY_OF_MONTH] = 1

            rvDate.layoutManager = GridLayoutManager(mContext, 7)
            rvDate.adapter = VpDayAdapter(mContext, cal, mSelectedCal, mBeyondEnable, object : OnVpDateActionListener {
                override fun onVpDateSelect(calendar: Calendar) {
                    if (PrefSet.mSetVibrate) {
                        VibrateHelp.vSimple(mContext, 38)
                        SoundPoolUtil.getInstance(mContext).play(2)
                    }
                    // Keeps the Calendar reference that the day grid passed in, so later changes
                    // to that object also change the selection.
                    mSelectedCal = calendar
                    notifyDataSetChanged()
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_vp_month, parent, false)
        return MyHolder(view)
    }

    /**
     * 元素总数
     */
    override fun getItemCount(): Int {
        val today = Calendar.getInstance()
        // Months from January 1970 through the current month inclusive, e.g. 3 when today falls in
        // March 1970; 1200 more months follow.
        val cnt = (today[Calendar.YEAR] - 1970) * 12 + today[Calendar.MONTH] + 1
        return 100 * 12 + cnt
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
    }
}
