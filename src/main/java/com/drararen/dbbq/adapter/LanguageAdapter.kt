/*
 * Lists strings in a RecyclerView and marks one of them with a check image. A tap plays a sound
 * through SoundPoolUtil, makes that row the selection and rebinds all rows so that only the tapped
 * row shows the image. mSelectedPos is public, so callers can set the starting choice or read the
 * current pick. It starts at 0, so the first row is marked until something else is chosen.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.drararen.dbbq.R
import com.drararen.dbbq.util.SoundPoolUtil

class LanguageAdapter(context: Context, data: List<String>) : androidx.recyclerview.widget.RecyclerView.Adapter<LanguageAdapter.MyHolder>() {
    var mSelectedPos = 0

    private var mContext: Context
    private var mData: List<String>

    init {
        mContext = context
        mData = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageAdapter.MyHolder {
        return MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_language, parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: LanguageAdapter.MyHolder, position: Int) {
        holder.setContent(mData.get(position))
        // INVISIBLE rather than GONE keeps the image's space, so the row layout does not shift
        // when the selection moves.
        holder.imgSelected.visibility = if (mSelectedPos == position) View.VISIBLE else View.INVISIBLE

        // The position is captured at bind time. The full refresh after each tap rebinds every
        // row, so the handlers are set again with current positions.
        holder.itemView.setOnClickListener {
            SoundPoolUtil.getInstance(mContext).play(2)
            mSelectedPos = position
            notifyDataSetChanged()
        }
    }

    inner class MyHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        lateinit var tvName: TextView
        lateinit var imgSelected: ImageView

        init {
            tvName = itemView.findViewById(R.id.item_language_tv_name)
            imgSelected = itemView.findViewById(R.id.item_language_img_selected)
        }

        fun setContent(item: String) {
            tvName.text = item
        }
    }
}
