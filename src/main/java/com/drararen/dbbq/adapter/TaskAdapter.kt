/*
 * Shows ClockIn entries as cards in a RecyclerView and turns taps, long presses and horizontal
 * swipes on a card into callbacks on an OnTaskActionListener. onBindViewHolder fills the card
 * through MyHolder.setContent, sizes it from PrefSet.mListType, then attaches fresh listeners for
 * that position. Each callback receives the item, the adapter's task type and the bound position.
 * The touch handler and the click listener share per-bind locals and the holder's isMoving flag,
 * so a swipe does not also count as a tap.
 */
package com.drararen.dbbq.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.util.ColorUtil
import kotlin.math.abs

class TaskAdapter(
    context: Context, data: MutableList<ClockIn>, taskType: Int
) : RecyclerView.Adapter<TaskAdapter.MyHolder>() {

    private var mContext = context
    private var mData = data
    private var mTaskType = taskType
    /**
     * Stays null until setOnTaskActionListener is called; every callback is invoked with ?. so
     * gestures are ignored before then.
     */
    private var mListener: OnTaskActionListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MyHolder {
        val view = LayoutInflater.from(
            mContext
        ).inflate(R.layout.item_task, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = mData[position]
        holder.setContent(item)
        // The same margins apply in both layouts: x18 on the left and right, y10 on the top and
        // bottom.
        val marginTwo = mContext.resources.getDimensionPixelSize(R.dimen.x18)
        val marginOne = mContext.resources.getDimensionPixelSize(R.dimen.y10)
        if (PrefSet.mListType == 3) {
            // Square cards are a third of the display width minus x144; for example, a 1080 px
            // display and a 144 px dimen give 312 px per side.
            val cardWidth =
                (F.mDisplayWidth - mContext.resources.getDimensionPixelSize(R.dimen.x144)) / 3
            holder.itemView.layoutParams = LinearLayout.LayoutParams(cardWidth, cardWidth).apply {
                setMargins(marginTwo, marginOne, marginTwo, marginOne)
            }
        } else {
            holder.itemView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                mContext.resources.getDimensionPixelSize(R.dimen.y128)
            ).apply {
                setMargins(marginTwo, marginOne, marginTwo, marginOne)
            }
        }
        setListener(holder, position, item)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setListener(holder: MyHolder, pos: Int, item: ClockIn) {
        // These locals are captured by the three listeners below, and each bind creates a new set;
        // locked arms the swipe so it fires only one callback per gesture.
        var locked = false
        var lastX = 0f
        var firstX = 0f
        var translationX = 0f
        // The card's resting offset at bind time; the card is snapped back to it when a swipe
        // fires or the finger lifts.
        translationX = holder.itemView.translationX
        holder.itemView.setOnClickListener { v ->
            val location = IntArray(2)
            // The window coordinates of the card's centre are passed so the listener can place
            // something at the card; width / 2 is integer division before it is added.
            holder.itemView.getLocationInWindow(location)
            if (!holder.isMoving && !locked) {
                mListener?.onTaskClick(
                    item,
                    mTaskType,
                    pos,
                    location[0].toFloat() + holder.itemView.width / 2,
                    location[1].toFloat() + holder.itemView.height / 2
                )
            }
        }
        holder.itemView.setOnLongClickListener { v ->
            if (!holder.isMoving) {
                mListener?.onTaskLongClick(
                    item,
                    mTaskType,
                    pos,
                    holder.itemView
                )
            }
            // Returning true consumes the long press, so no click is delivered after it.
            true
        }
        // Horizontal swipe: right clocks in, left clocks out, once per gesture
        holder.itemView.setOnTouchListener { _, ev ->
            val x = ev.rawX
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = x
                    firstX = lastX
                    // The click listener checks locked, but the click is posted after ACTION_UP,
                    // where locked has already been cleared.
                    locked = true
                    holder.isMoving = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Any raw-X drift of more than 2 px from the first touch counts as moving and
                    // suppresses the tap.
                    holder.isMoving = abs(x - firstX) > 2
                    // Past 108 px the swipe fires. For example, with firstX 200 and x 320 the
                    // distance is 120 and x > firstX, so clock-in is called; with x 80 clock-out
                    // is called instead.
                    if (abs(x - firstX) > 108) {
                        holder.itemView.translationX = translationX
                        if (locked) {
                            if (x > firstX) {
                                val location = IntArray(2)
                                holder.itemView.getLocationInWindow(location)
                                mListener?.onTaskClockIn(
                                    item,
                                    mTaskType,
                                    pos,
                                    location[0].toFloat() + holder.itemView.width / 2,
                                    location[1].toFloat() + holder.itemView.height / 2
                                )
                            } else {
                                mListener?.onTaskClockOut(
                                    item,
                                    mTaskType,
                                    pos
                                )
                            }
                            locked = false
                        }
                    } else {
                        // Below the threshold the card follows the finger by the change since the
                        // previous event.
                        holder.itemView.translationX = holder.itemView.translationX + x - lastX
                    }
                    lastX = x
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // Releasing or cancelling always restores the rest position, whether or not a
                    // swipe fired.
                    holder.itemView.translationX = translationX
                    locked = false
                    // isMoving stays set until the next ACTION_DOWN, so the click that the view
                    // posts after a drag ends on the card is not taken as a tap.
                }
            }

            // Events are consumed only while a drag is under way and has not fired. Returning
            // false otherwise lets the view's own click and long-click handling run.
            if (holder.isMoving && locked) {
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Replaces any earlier listener; there is only one per adapter.
     */
    fun setOnTaskActionListener(
        listener: OnTaskActionListener
    ) {
        mListener = listener
    }

    /**
     * The adapter does not change mData in any of these callbacks; the implementer decides what a
     * tap, swipe or long press does to the data.
     */
    interface OnTaskActionListener {

        fun onTaskClick(
            clockIn: ClockIn, taskType: Int, position: Int, x: Float, y: Float
        )

        fun onTaskClockIn(
            clockIn: ClockIn, taskType: Int, position: Int, x: Float, y: Float
        )

        fun onTaskClockOut(
            clockIn: ClockIn, taskType: Int, position: Int
        )

        fun onTaskLongClick(
            clockIn: ClockIn, taskType: Int, position: Int, view: View
        )
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Kept on the holder, not in setListener: a swipe's clock-in rebinds the card with new
        // listeners, which may come before the finger lifts and the click that follows.
        var isMoving = false
        /**
         * Its background is cast to GradientDrawable in setContent so the colour can be set by
         * level.
         */
        var todoLump: View = itemView.findViewById(R.id.item_task_todo_lump)
        var pbProgress: ProgressBar = itemView.findViewById(R.id.item_task_pb_progress)
        var tvName: TextView = itemView.findViewById(R.id.item_task_tv_name)
        var tvWords: TextView = itemView.findViewById(R.id.item_task_tv_words)
        var imgDone: ImageView = itemView.findViewById(R.id.item_task_img_done)

        fun setContent(item: ClockIn) {
            // When the task has no target, none of the card's views are updated in this bind.
            item.task.target?.let {
                todoLump.visibility = if (it.rateType == 3)
                    View.VISIBLE else View.GONE
                (todoLump.background as GradientDrawable).setColor(mContext.resources.getColor(
                    when (it.level) {
                        2 -> R.color.todo_color_mid
                        3 -> R.color.todo_color_urgent
                        else -> android.R.color.transparent
                    }
                ))
                // The bar is tinted with the task's own colour at 0.7 alpha.
                pbProgress.progressTintList = ColorStateList.valueOf(
                    ColorUtil.getColorWithAlpha(
                        0.7f, Color.parseColor(it.colorString)
                    )
                )
                // Reset first, so any task type other than 0 or 1 leaves an empty bar.
                pbProgress.progress = 0
                val builder = SpannableStringBuilder()
                val name = "${it.name}"
                builder.append(name)
                // The name is drawn in black, and any appended count text gets its own colour span
                // from name.length to the end.
                builder.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The done count, and the target when one is set, are appended only for type 1
                // tasks that have been counted at least once.
                if (it.type == 1 && item.count > 0) {
                    builder.append(
                        String.format(
                            mContext.getString(R.string.done_cnt), item.count
                        )
                    )
                    if (it.targetCount > 0) {
                        builder.append(
                            String.format(
                                mContext.getString(R.string.target_count),
                                it.targetCount
                            )
                        )
                    }
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#524440")),
                        name.length, builder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tvName.text = builder
                // The square cards allow three lines of name, and the other layout allows two.
                tvName.maxLines = if (PrefSet.mListType == 3) 3 else 2
                tvWords.text = "${it.words}"
                tvWords.visibility = if (TextUtils.isEmpty(it.words)
                    || PrefSet.mListType == 3) View.GONE else View.VISIBLE
                // In the row layout INVISIBLE keeps the tick's space, so names line up whether or
                // not the item is done.
                imgDone.visibility =
                    if (PrefSet.mListType == 3) View.GONE else
                        if (item.done) View.VISIBLE else View.INVISIBLE
                when (it.type) {
                    0 -> {
                        // Type 0 is all or nothing: any count fills the bar.
                        pbProgress.progress = if (item.count > 0) 100 else 0
                    }
                    1 -> {
                        if (it.targetCount == 0) {
                            pbProgress.progress = if (item.count > 0) 100 else 0
                        } else {
                            // The ratio of count to target is clamped at 100; for example, count 3
                            // of target 4 gives 75, and count 5 of target 4 gives 1.25, which
                            // becomes 100.
                            val rate = item.count * 1.0 / it.targetCount
                            pbProgress.progress = if (rate >= 1) 100 else
                                (rate * 100).toInt()
                        }
                    }
                }
            }
        }

    }
}
