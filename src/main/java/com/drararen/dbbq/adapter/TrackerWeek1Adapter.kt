/*
 * Binds each string of a given list to one item_tracker_week_1 row and sets the label in the
 * bundled font; the row count is the list size.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.R
import com.drararen.dbbq.util.FontHelper

class TrackerWeek1Adapter(private val mContext: Context,
                          private val mData: List<String>) : RecyclerView.Adapter<TrackerWeek1Adapter.MyHolder>() {

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.item_tracker_week_tv_name_1)

        fun setContent(position: Int) {
            tvName.text = mData[position]
            FontHelper.applyFont(tvName, "fonts/shitoujiandaobu.ttf", true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tracker_week_1, parent, false))
    }

    /**
     * The list is read on each bind and never followed by a notify call, so if the list behind it
     * changes, its owner has to notify the adapter.
     */
    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
    }
}
