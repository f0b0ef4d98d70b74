/*
 * Binds Task rows into cards and sends taps back through an OnHabitActionListener that the caller
 * sets. A sort mode, flipped by toggleSortState, shows the delete and drag handles and blocks
 * opening or long-pressing a card. A long press on the drag handle starts a drag through the
 * optional ItemTouchHelper. Per-task counts arrive separately through setDoneCntMap and are looked
 * up by task id while binding.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.util.SoundPoolUtil
import com.drararen.dbbq.util.VibrateHelp

// 习惯项列表适配器
class HabitAdapter(private val mContext: Context, private val mData: List<Task>,
                   private val mItemTouchHelper: ItemTouchHelper? = null)
    : RecyclerView.Adapter<HabitAdapter.MyHolder>() {

    /**
     * Adapter-owned copy of the counts, keyed by Task id; ids without an entry show 0.
     */
    private val mDoneCntMap = mutableMapOf<Long, Int>()

    private var mListener: OnHabitActionListener? = null

    /**
     * True while in sort mode. It is read at bind time for button visibility and at click time to
     * block the detail and long-press callbacks.
     */
    var mSortState = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(mContext).inflate(
            R.layout.item_habit, parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val task = mData[position]
        holder.setContent(task)

        holder.llContainer.setOnClickListener {
            if (!mSortState) {
                mListener?.onHabitDetail(task)
            }
        }

        // The state toggle is forwarded in both modes, unlike the card's own click and long press.
        holder.imgState.setOnClickListener {
            mListener?.onHabitStateChange(task)
        }

        holder.llContainer.setOnLongClickListener {
            if (!mSortState) {
                mListener?.onHabitLongClick(task, holder.llContainer)
            }
            true
        }

        holder.btnDelete.setOnClickListener {
            mListener?.onHabitDelete(task)
        }

        holder.btnSort.setOnLongClickListener {
            vibratorAndSound()
            // Does nothing when the adapter was built without a helper. The listener then returns
            // false, which leaves the long press unconsumed.
            mItemTouchHelper?.startDrag(holder)
            false
        }
    }

    private fun vibratorAndSound() {
        if (PrefSet.mSetVibrate) {
            VibrateHelp.vSimple(mContext, 38)
            SoundPoolUtil.getInstance(mContext).play(2)
        }
    }

    fun setOnHabitActionListener(listener: OnHabitActionListener) {
        mListener = listener
    }

    fun toggleSortState() {
        mSortState = !mSortState
        notifyDataSetChanged()
    }

    fun setDoneCntMap(map: Map<Long, Int>) {
        // Clearing first drops counts for ids missing from the new map, so those tasks fall back
        // to 0.
        mDoneCntMap.clear()
        mDoneCntMap.putAll(map)
        notifyDataSetChanged()
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var llContainer: View = itemView.findViewById(R.id.item_habit_ll_container)
        var tvDayCnt: TextView = itemView.findViewById(R.id.item_habit_tv_day_cnt)
        var tvName: TextView = itemView.findViewById(R.id.item_habit_tv_name)
        var tvWords: TextView = itemView.findViewById(R.id.item_habit_tv_words)
        var tvSuspended: TextView = itemView.findViewById(R.id.item_habit_tv_suspended)
        var imgState: ImageView = itemView.findViewById(R.id.item_habit_img_state)
        var btnDelete: ImageView = itemView.findViewById(R.id.item_habit_btn_delete)
        var btnSort: ImageView = itemView.findViewById(R.id.item_habit_btn_sort)

        fun setContent(item: Task) {
            // Assumes the layout gives the container a GradientDrawable background; any other
            // drawable type makes this cast throw ClassCastException.
            val bg = llContainer.background as GradientDrawable
            // State 1 means the suspended look: solid grey at full alpha. Otherwise the task's own
            // colour is parsed, and Color.parseColor throws IllegalArgumentException for a string
            // it cannot parse.
            bg.setColor(Color.parseColor(if (item.state == 1) "#AAAAAA" else item.colorString))
            bg.alpha = if (item.state == 1) 255 else 191
            tvDayCnt.text = (mDoneCntMap[item.id] ?: 0).toString()
            tvName.text = item.name.toString()
            tvName.setTextColor(Color.parseColor(if (item.state == 1) "#818181" else "#000000"))
            tvWords.text = item.words.toString()
            // Words show only for a task that is not suspended and has non-empty words.
            tvWords.visibility = if (item.state != 1 && !TextUtils.isEmpty(item.words)) View.VISIBLE else View.GONE
            tvSuspended.visibility = if (item.state == 1) View.VISIBLE else View.GONE
            // Only state 0 gets the on icon; state 1 and any other value get the off icon.
            imgState.setImageResource(if (item.state == 0) R.mipmap.ic_s_on else R.mipmap.ic_s_off)

            btnDelete.visibility = if (mSortState) View.VISIBLE else View.GONE
            btnSort.visibility = if (mSortState) View.VISIBLE else View.GONE
        }
    }

    interface OnHabitActionListener {
        fun onHabitDetail(habit: Task)
        fun onHabitStateChange(habit: Task)
        fun onHabitLongClick(habit: Task, view: View)
        fun onHabitDelete(habit: Task)
    }
}
