/*
 * Lists reminder entries, each row showing a day label, a time and an on/off icon. Delete and
 * toggle taps edit the backing mutable list in place and then refresh the view. A tap on the row
 * itself only passes the position on to OnDtNoticeActionListener. Each of the three taps first
 * plays a sound through SoundPoolUtil.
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
import com.drararen.dbbq.model.DtNotice
import com.drararen.dbbq.util.SoundPoolUtil

class DtNoticeAdapter(private var mContext: Context,
                      private var mData: MutableList<DtNotice>) :
        RecyclerView.Adapter<DtNoticeAdapter.MyHolder>() {
    private var mListener: OnDtNoticeActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_dt_notice, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mData[position]
        holder.setContent(bean)

        holder.btnDel.setOnClickListener {
            SoundPoolUtil.getInstance(mContext).play(2)
            // The entry is removed only when its id is above zero, but the whole list is refreshed
            // either way.
            if (bean.id > 0) {
                mData.removeAt(position)
            }
            notifyDataSetChanged()
        }

        holder.imgOn.setOnClickListener {
            SoundPoolUtil.getInstance(mContext).play(2)

            // Flips the flag on the shared list item, then rebinds just this row so setContent
            // swaps the icon.
            mData[position].isOn = !mData[position].isOn
            notifyItemChanged(position)
        }

        holder.itemView.setOnClickListener {
            SoundPoolUtil.getInstance(mContext).play(2)

            // When no listener has been set, the tap only plays the sound.
            mListener?.onRemindDateClick(position)
        }
    }

    inner class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        var btnDel: ImageView = view.findViewById(R.id.item_dt_notice_img_del)
        var tvDate: TextView = view.findViewById(R.id.item_dt_notice_tv_date)
        var imgOn: ImageView = view.findViewById(R.id.item_dt_notice_img_on)

        fun setContent(item: DtNotice) {
            val array = mContext.resources.getStringArray(R.array.dt_notice_array)
            // dayType is used directly as an index into dt_notice_array, so it must fall within
            // that array's bounds.
            tvDate.text = array[item.dayType] + " " + item.hourMin()
            imgOn.setImageResource(if(item.isOn) R.mipmap.ic_s_on else R.mipmap.ic_s_off)
        }
    }

    interface OnDtNoticeActionListener {
        fun onRemindDateClick(position: Int)
    }

    fun setOnDtNoticeActionListener(listener: OnDtNoticeActionListener) {
        mListener = listener
    }

}
