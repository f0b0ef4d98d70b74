/*
 * Lists one row per task, and each row holds its own seven-column grid backed by a
 * TrackerWeekClockInAdapter. That child adapter is built from the current start calendar and from
 * the clock-ins whose task target id equals the task's id. updateClockInData and updateStartCal
 * replace that shared state and rebind every row, which creates fresh child adapters.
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
import com.drararen.dbbq.model.Task

import java.util.Calendar

class TrackerWeekDataAdapter(private val mContext: Context,
                             private val mData: List<Task>,
                             private var mCal: Calendar) : RecyclerView.Adapter<TrackerWeekDataAdapter.MyHolder>() {

    private val mClockInList = mutableListOf<ClockIn>()

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvTaskName: TextView = itemView.findViewById(R.id.item_tracker_week_data_tv_task_name)
        var rvClockIn: RecyclerView = itemView.findViewById(R.id.item_tracker_week_data_rv_clock_in)

        fun setContent(item: Task) {
            tvTaskName.text = item.name.toString()
            // A new layout manager and child adapter on every bind make a recycled row show the
            // newly bound task rather than its previous one.
            rvClockIn.layoutManager = GridLayoutManager(mContext, 7)
            // The filter produces a separate list, so a child adapter never sees later clock-in
            // updates until its row is rebound.
            rvClockIn.adapter = TrackerWeekClockInAdapter(mContext, item, mCal, mClockInList.filter {
                it.task.target.id == item.id
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tracker_week_data, parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(mData[position])
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach the rows.
     */
    fun updateClockInData(data: List<ClockIn>) {
        mClockInList.clear()
        mClockInList.addAll(data)
        notifyDataSetChanged()
    }

    fun updateStartCal(calendar: Calendar) {
        mCal = calendar
        notifyDataSetChanged()
    }
}
