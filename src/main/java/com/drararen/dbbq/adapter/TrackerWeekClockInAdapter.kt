/*
 * Draws seven pie progress cells for one task, one for each day counting from the start calendar.
 * Each cell filters the task's clock-ins to those dated that day. It hides the pie when there are
 * none, and otherwise sets the progress from the first match according to the task type.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.R
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.util.DateUtil
import com.drararen.dbbq.view.PieProgressBar

import java.util.Calendar

class TrackerWeekClockInAdapter(private val mContext: Context,
                                private val mTask: Task,
                                private val mCal: Calendar,
                                private val mClockInList: List<ClockIn>)
    : RecyclerView.Adapter<TrackerWeekClockInAdapter.MyHolder>() {

    inner class MyHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        var progressBar: PieProgressBar = itemView.findViewById(R.id.item_tracker_pp_progress)

        fun setContent(position: Int) {
            // Adds days to a copy so the shared start calendar stays at day 0 for the other cells.
            val cal = Calendar.getInstance()
            cal.timeInMillis = mCal.timeInMillis
            cal.add(Calendar.DAY_OF_MONTH, position)
            val list = mClockInList.filter {
                it.dateYMD == DateUtil.longToString(cal.timeInMillis, "yyyy-MM-dd")
            }

            // INVISIBLE rather than GONE keeps the cell's space, so the seven grid columns stay
            // aligned.
            progressBar.visibility = if (list.isEmpty()) View.INVISIBLE else View.VISIBLE

            // Color.parseColor throws IllegalArgumentException when colorString is not a
            // recognised color.
            progressBar.setPieColor(Color.parseColor(mTask.colorString))

            if (list.isEmpty()) {
                progressBar.setProgress(0)
            } else {
                when (mTask.type) {
                    0 -> {
                        progressBar.setProgress(if (list[0].count > 0) 100 else 0)
                    }
                    1 -> {
                        // A zero target is treated like type 0, which avoids dividing by zero.
                        if (mTask.targetCount == 0) {
                            progressBar.setProgress(if (list[0].count > 0) 100 else 0)
                        } else {
                            // For example, count 3 with target 5 gives 0.6, so the progress is 60,
                            // while count 7 gives 1.4 and is capped at 100.
                            val progress = list[0].count * 1.0 / mTask.targetCount
                            progressBar.setProgress(if (progress >= 1) 100 else (progress * 100).toInt())
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tracker_week_clock_in, parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
    }

    override fun getItemCount(): Int {
        // One cell for each day of the week.
        return 7
    }
}
