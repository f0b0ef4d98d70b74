/*
 * Shows one toggleable chip per label in the given array and keeps each chip's on/off state in
 * mSelectedMap, keyed 1 to 7 by list position plus one. Binding copies that map into the item's
 * selected state, and a tap flips the entry and rebinds only that item. setSelectedDay fills the
 * map from a digit string, and setItemSelectedColor changes the fill of the selected background;
 * each of these rebinds every item.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.util.SoundPoolUtil
import com.drararen.dbbq.util.VibrateHelp

// 星期选择项列表适配器
class FixedDayAdapter(private val mContext: Context, private val mData: Array<String>) : RecyclerView.Adapter<FixedDayAdapter.MyHolder>() {

    /**
     * Key is position + 1, so position 0 reads key 1. All seven start selected, and binding also
     * treats a missing key as selected.
     */
    var mSelectedMap = mutableMapOf(1 to true, 2 to true, 3 to true, 4 to true, 5 to true, 6 to true, 7 to true)

    private var mSelectedColor = Color.parseColor("#ffffff")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_week_day, parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(mData[position])

        val offsetH = mContext.resources.getDimensionPixelSize(R.dimen.x10)
        holder.itemView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Outer edges get no margin. With three items, position 0 gets (0, offsetH), position
            // 1 gets (offsetH, offsetH) and position 2 gets (offsetH, 0).
            setMargins(if (position == 0) 0 else offsetH, 0, if (position == itemCount - 1) 0 else offsetH, 0)
        }
        holder.itemView.isSelected = mSelectedMap[position + 1] ?: true
        holder.itemView.setOnClickListener {
            if (PrefSet.mSetVibrate) {
                VibrateHelp.vSimple(mContext, 38)
                SoundPoolUtil.getInstance(mContext).play(2)
            }

            // Flipping the map alone does not redraw; notifyItemChanged rebinds this row so that
            // isSelected picks up the new value.
            mSelectedMap[position + 1] = !(mSelectedMap[position + 1] ?: true)
            notifyItemChanged(position)
        }
    }

    fun setItemSelectedColor(color: Int) {
        mSelectedColor = color
        notifyDataSetChanged()
    }

    fun setSelectedDay(frequency: String) {
        mSelectedMap.forEach {
            // A day is on when its digit occurs anywhere in the string: "135" turns on keys 1, 3
            // and 5 and turns off the rest.
            mSelectedMap[it.key] = frequency.contains(it.key.toString())
        }

        notifyDataSetChanged()
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvWeekday: TextView = itemView.findViewById(R.id.item_week_day_tv_weekday)
        fun setContent(item: String) {
            tvWeekday.text = item

            // 一个背景选中状态选择控件，组合两个图块，在选中状态不同时显示不同的图块
            val bg = StateListDrawable()

            // 选中状态的背景绘制
            bg.addState(intArrayOf(android.R.attr.state_selected), GradientDrawable().apply {
                // mSelectedColor is read when the background is built at bind time, so a new
                // colour only shows after a rebind. Alpha 191 of 255 leaves the fill about
                // three-quarters opaque.
                setColor(mSelectedColor)
                alpha = 191
                cornerRadius = mContext.resources.getDimensionPixelSize(R.dimen.x23).toFloat()
                setStroke(mContext.resources.getDimensionPixelSize(R.dimen.x3), Color.parseColor("#000000"))
            })

            // 未选中状态的背景绘制
            bg.addState(intArrayOf(), GradientDrawable().apply {
                // This entry has an empty state set, which matches any state. It only applies when
                // the view is not selected because the selected entry was added before it, and the
                // first matching entry wins.
                setColor(Color.parseColor("#AAAAAA"))
                cornerRadius = mContext.resources.getDimensionPixelSize(R.dimen.x23).toFloat()
                setStroke(mContext.resources.getDimensionPixelSize(R.dimen.x3), Color.parseColor("#AAAAAA"))
            })

            tvWeekday.background = bg
        }
    }
}
