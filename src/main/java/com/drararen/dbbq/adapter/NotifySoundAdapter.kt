/*
 * Lists the notification sounds from NotifySoundUtil, labelled by number, and shows a check image
 * on the one selected row. Tapping a row plays its sound, moves the selection there and redraws
 * every row so the old mark is hidden.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.R
import com.drararen.dbbq.util.NotifySoundUtil

class NotifySoundAdapter(context: Context) : RecyclerView.Adapter<NotifySoundAdapter.MyHolder>() {

    private var mContext: Context = context
    /**
     * Adapter position of the selected sound; it starts at the first row.
     */
    var mSelectedPos: Int = 0
    private var mSoundResList = NotifySoundUtil.getInstance(context).notifySoundList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_notify_sound, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return mSoundResList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
        // INVISIBLE rather than GONE keeps the row layout the same whether or not the row is
        // selected.
        holder.imgSelected.visibility = if (mSelectedPos == position) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        holder.itemView.setOnClickListener {
            // Sounds are played by a number one higher than the row position, matching the 1-based
            // label set in setContent.
            NotifySoundUtil.getInstance(mContext).play(position + 1)
            mSelectedPos = position
            notifyDataSetChanged()
        }
    }


    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.item_notify_sound_tv_name)
        var imgSelected: ImageView = itemView.findViewById(R.id.item_notify_sound_img_selected)

        fun setContent(position: Int) {
            tvName.text = "Sound-${position + 1}"
        }
    }

    /**
     * Refreshes all rows because both the old and the new selection need redrawing.
     */
    fun setSelectedPos(position: Int) {
        mSelectedPos = position
        notifyDataSetChanged()
    }
}
