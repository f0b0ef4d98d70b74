/*
 * Shows a list of strings as rows in a RecyclerView, where at most one row is highlighted with the
 * selected state and bold, larger text. A tap on a row records its position through setSelectPos,
 * which redraws every row, and then reports the position to the registered OnHabitChooseListener.
 * No row is highlighted until the first tap or a call to setSelectPos.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.drararen.dbbq.R

class HabitLibAdapter(context: Context, data: List<String>) : androidx.recyclerview.widget.RecyclerView.Adapter<HabitLibAdapter.MyHolder>() {
    private var mContext: Context
    private var mData: List<String>
    private var mSelectedPos = 0
    private var mListener: OnHabitChooseListener? = null

    init {
        mContext = context
        mData = data
        // The declared default of 0 is overwritten here, so the start value is -1, which matches
        // no row position and leaves every row plain.
        mSelectedPos = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HabitLibAdapter.MyHolder {
        return MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_habit_lib, parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: HabitLibAdapter.MyHolder, position: Int) {
        holder.setContent(mData.get(position), position)
        val xdp14 = mContext.resources.getDimensionPixelSize(R.dimen.x14)
        val ydp16 = mContext.resources.getDimensionPixelSize(R.dimen.y16)
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The last row gets the larger y60 bottom margin instead of y16, leaving extra space below
        // the end of the list. Every other row has equal top and bottom margins.
        lp.setMargins(xdp14, ydp16, xdp14, if (position == itemCount - 1) mContext.resources
            .getDimensionPixelSize(R.dimen.y60) else ydp16)
        holder.itemView.layoutParams = lp

        // The click handler captures the position at bind time. setSelectPos runs before the
        // listener is told, so the highlight change is already requested when onHabitChoose is
        // called.
        holder.itemView.setOnClickListener {
            setSelectPos(position)
            mListener?.onHabitChoose(position)
        }
    }

    inner class MyHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        lateinit var tvName: TextView

        init {
            tvName = itemView.findViewById(R.id.item_habit_lib_tv_name)
        }

        fun setContent(item: String, position: Int) {
            // All three visual properties use the same comparison. A row is either fully
            // highlighted, with the selected state, bold text and x30 size, or fully plain at x28.
            itemView.isSelected = position == mSelectedPos
            tvName.text = item
            tvName.setTypeface(if (position == mSelectedPos) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            // getDimension returns raw pixels, so the unit must be COMPLEX_UNIT_PX to keep them
            // from being scaled a second time.
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                if (position == mSelectedPos) mContext.resources.getDimension(R.dimen.x30)
                else mContext.resources.getDimension(R.dimen.x28)
            )
        }
    }

    fun setSelectPos(position: Int) {
        mSelectedPos = position
        // A full refresh is used because both the previously selected row and the new one must be
        // rebound.
        notifyDataSetChanged()
    }

    fun setOnHabitChooseListener(listener: OnHabitChooseListener) {
        mListener = listener
    }

    interface OnHabitChooseListener {
        fun onHabitChoose(position: Int)
    }
}
