/*
 * Lays out one month's days for a seven-column date-picker grid, with Sunday in the first column
 * and empty cells before day 1 so that it sits under its weekday. mCal must already point at day 1
 * of the month, and position p shows day p + 1 - mBlankCnt. On each bind, the cell's day is
 * compared with the current time and with mSelectedCal to set its enabled state, background, text
 * color and size. A tap writes the day into mCal and passes that same Calendar to the listener.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.R

import java.util.Calendar

class VpDayAdapter(private val mContext: Context, private val mCal: Calendar, private val mSelectedCal: Calendar, private val mBeyondEnable: Boolean, private val mListener: VpMonthAdapter.OnVpDateActionListener) : RecyclerView.Adapter<VpDayAdapter.MyHolder>() {

    private val mYear = mCal.get(Calendar.YEAR)
    private val mMonth = mCal.get(Calendar.MONTH)
    /**
     * Calendar.SUNDAY is 1, so a month starting on a Wednesday (4) gets 3 blank cells, and
     * position 3 shows day 1.
     */
    private val mBlankCnt = mCal.get(Calendar.DAY_OF_WEEK) - 1

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDay: TextView = itemView.findViewById(R.id.item_vp_day_tv_day)
        fun setContent(position: Int) {
            val cal = Calendar.getInstance()
            val isToday = mYear == cal.get(Calendar.YEAR)
                    && mMonth == cal.get(Calendar.MONTH)
                    && position + 1 - mBlankCnt == cal.get(Calendar.DAY_OF_MONTH)
            val curTime = cal.timeInMillis
            cal.set(mYear, mMonth, position + 1 - mBlankCnt, 0, 0, 0)
            // Future days are disabled unless mBeyondEnable is set: the current time is compared
            // with midnight of the cell's day, so today stays enabled.
            val isDisabled = curTime < cal.timeInMillis && !mBeyondEnable
            tvDay.text = if (position < mBlankCnt) "" else (position + 1 - mBlankCnt).toString()
            tvDay.isEnabled = !isDisabled
            val isChoose = mSelectedCal.get(Calendar.YEAR) == mYear
                    && mSelectedCal.get(Calendar.MONTH) == mMonth
                    && mSelectedCal.get(Calendar.DAY_OF_MONTH) == position + 1 - mBlankCnt
            tvDay.setBackgroundResource(if (isChoose) if (isToday) R.drawable.today_select_bg else R.drawable.date_select_bg else 0)
            tvDay.setTextColor(mContext.resources.getColor(
                if (isToday) if (isChoose) R.color.white else R.color.bleu_de_france
                else if (isDisabled) R.color.light_gray
                else if (isChoose) R.color.bleu_de_france else R.color.black
            ))
            tvDay.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.resources.getDimensionPixelSize(
                if (isChoose) R.dimen.x42 else R.dimen.x32
            ).toFloat()
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_vp_day, parent, false)
        return MyHolder(view)
    }

    /**
     * Days in the month plus blanks, e.g. a 31-day month with 3 blanks gives 34 cells.
     */
    override fun getItemCount(): Int = mCal.getActualMaximum(Calendar.DAY_OF_MONTH) + mBlankCnt

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
        holder.tvDay.setOnClickListener {
            if (position < mBlankCnt) return@setOnClickListener
            // mCal itself is changed and passed on, so the listener gets this month's own Calendar
            // object set to the tapped day.
            mCal.set(Calendar.DAY_OF_MONTH, position + 1 - mBlankCnt)
            mListener.onVpDateSelect(mCal)
        }
    }
}
