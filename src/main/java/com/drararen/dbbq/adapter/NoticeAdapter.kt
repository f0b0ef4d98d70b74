/*
 * Shows a list of notices in a RecyclerView, optionally wrapped by one header view at the top and
 * one footer view at the bottom. getItemCount and getItemViewType agree on where those extra rows
 * sit, and onCreateViewHolder wraps the supplied header or footer view as it is. onBindViewHolder
 * fills only normal rows, after shifting the adapter position back to an index into the data list.
 * Taps on a row's state icon or on the row itself go to the registered listener with that data
 * index.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.DtNotice

class NoticeAdapter(context: Context, data: List<DtNotice>) : RecyclerView.Adapter<NoticeAdapter.MyHolder>() {

    private var mContext: Context = context
    private var mHeaderView: View? = null
    private var mFooterView: View? = null
    private var mData: List<DtNotice> = data

    private var mListener: OnNoticeActionListener? = null

    /**
     * Callbacks receive the index into the notice list, not the adapter position, so a header does
     * not shift them.
     */
    interface OnNoticeActionListener {
        fun onNoticeToggle(position: Int)
        fun onNoticeEdit(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        //头布局
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return MyHolder(mHeaderView!!)
        }

        //脚布局
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return MyHolder(mFooterView!!)
        }

        //根据不同的布局生成ViewHolder
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_notice, parent, false)
        return MyHolder(view)
    }

    /**
     * Header is tested before footer, so position 0 is the header whenever one is set; with
     * neither view, every row is normal.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mHeaderView == null && mFooterView == null) {
            TYPE_NORMAL
        } else if (position == 0 && mHeaderView != null) {
            TYPE_HEADER
        } else if (position == itemCount - 1 && mFooterView != null) {
            TYPE_FOOTER
        } else {
            TYPE_NORMAL
        }
    }

    /**
     * Adds one row per extra view: for example, 3 notices with header and footer give 5 rows, and
     * 3 notices with only a footer give 4.
     */
    override fun getItemCount(): Int {
        return if (mHeaderView == null && mFooterView == null) {
            mData.size
        } else if (mHeaderView != null && mFooterView != null) {
            mData.size + 2
        } else {
            mData.size + 1
        }
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Removes the header's slot, so with a header, adapter positions 1..3 map to notices
            // 0..2; header and footer rows fall through and bind nothing.
            val realPos = position - if (mHeaderView == null) 0 else 1
            holder.setContent(mData[realPos])
            // Listeners are set again on each bind so that a recycled holder reports the notice it
            // currently shows.
            holder.imgState?.setOnClickListener { mListener?.onNoticeToggle(realPos) }
            holder.itemView?.setOnClickListener { mListener?.onNoticeEdit(realPos) }

            return
        }
    }


    /**
     * Header and footer views are wrapped in this same holder, and the item ids may not be found
     * in them; the fields are nullable and used with safe calls for that reason.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var llContainer: View? = itemView.findViewById(R.id.habit_notice_ll_container)
        var tvDayType: TextView? = itemView.findViewById(R.id.item_notice_tv_day_type)
        var tvTaskName: TextView? = itemView.findViewById(R.id.item_notice_tv_task_name)
        var tvTime: TextView? = itemView.findViewById(R.id.item_notice_tv_time)
        var imgState: ImageView? = itemView.findViewById(R.id.item_notice_img_state)

        fun setContent(item: DtNotice) {
            // The container's and the task name's backgrounds must be GradientDrawable instances,
            // since both are cast before being recolored.
            val lighten = PrefSet.mThemeOp.lighten(0.2f)
            (llContainer?.background as GradientDrawable).setColor(lighten)

            // dayType is used directly as an index into the dt_notice_array string array, so it
            // must lie within that array's bounds.
            tvDayType?.text = mContext.resources.getStringArray(R.array.dt_notice_array)[item.dayType]
            tvTaskName?.text = item.task.target.name
            tvTime?.text = item.hourMin().toString()
            imgState?.setImageResource(if (item.isOn()) R.mipmap.ic_s_on else R.mipmap.ic_s_off)
            (tvTaskName?.background as GradientDrawable).setColor(Color.parseColor(item.task.target.colorString))
        }
    }

    /**
     * 此方法用来初始化RecyclerView中的HeaderView
     *
     * @param headerView
     */
    fun setHeaderView(headerView: View) {
        mHeaderView = headerView
        // The header always occupies position 0, so its insertion is reported there.
        notifyItemInserted(0)
    }

    /**
     * 此方法用来初始化RecyclerView中的FooterView
     *
     * @param footerView
     */
    fun setFooterView(footerView: View) {
        mFooterView = footerView
        // The footer is stored first, so itemCount already counts it and itemCount - 1 is its new
        // position.
        notifyItemInserted(itemCount - 1)
    }

    fun setOnNoticeActionListener(listener: OnNoticeActionListener) {
        mListener = listener
    }

    companion object {
        const val TYPE_HEADER = 0  //说明是带有Header的
        const val TYPE_FOOTER = 1  //说明是带有Footer的
        const val TYPE_NORMAL = 2  //普通条目
    }
}
