/*
 * Lists the sounds from ClockSoundUtil as rows labelled "Sound-1", "Sound-2" and onward, with a
 * mark on the selected row. Tapping a row plays that sound, moves the selection and redraws every
 * row.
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
import com.drararen.dbbq.util.ClockSoundUtil

class ClockSoundAdapter(private val mContext: Context) : RecyclerView.Adapter<ClockSoundAdapter.MyHolder>() {

    // res id
    private val mSoundResList = ClockSoundUtil.getInstance(mContext).clockSoundList
    /**
     * Zero-based row index. Assigning it directly does not refresh the list; setSelectedPos does.
     */
    var mSelectedPos: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.item_clock_sound, parent, false)
        return MyHolder(v)
    }

    override fun getItemCount(): Int {
        return mSoundResList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(position)
        // INVISIBLE rather than GONE keeps the mark's space, so row layouts stay aligned.
        holder.imgSelected.visibility = if (mSelectedPos == position) View.VISIBLE else View.INVISIBLE

        holder.itemView.setOnClickListener{
            // Sounds are numbered from one here, so row 0 plays sound 1.
            ClockSoundUtil.getInstance(mContext).play(position+ 1)
            mSelectedPos = position
            // A full refresh is needed so that the previously selected row rebinds and hides its
            // mark.
            notifyDataSetChanged()
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvName: TextView = itemView.findViewById(R.id.item_clock_sound_tv_name)
        var imgSelected: ImageView = itemView.findViewById(R.id.item_clock_sound_img_selected)

        fun setContent(position: Int) {
            tvName.text = "Sound-${position+1}"
        }
    }

    fun setSelectedPos(position: Int){
        mSelectedPos = position
        notifyDataSetChanged()
    }

}
