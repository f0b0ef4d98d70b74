/*
 * Renders ClockIn records as a log list. Each row shows a dot in the task's color, a status and
 * time line, the task date, the note and a three-column grid of media. Task details come from
 * item.task.target, and the dot and status line are only updated when that target is non-null. The
 * media listener is handed down to a nested MediaAdapter built for each row. A tap on the row
 * itself passes its ClockIn to the make-up listener.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.R
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.util.ColorUtil
import com.drararen.dbbq.util.DateUtil

class ClockInLogAdapter(
    private val mContext: Context,
    private val mData: List<ClockIn>
) : RecyclerView.Adapter<ClockInLogAdapter.MyHolder>() {

    /**
     * Given to each nested MediaAdapter when its row binds, so rows bound before
     * setOnMediaActionListener is called keep the earlier value.
     */
    private var mListener: MediaAdapter.OnMediaActionListener? = null
    private var mMakeUpListener: OnClockInLogActionListener? = null

    interface OnClockInLogActionListener {
        fun onClockInLogMakeUp(clockIn: ClockIn)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.item_clock_in_log, parent, false)
        return MyHolder(v)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        var item = mData[position]
        holder.setContent(item)

        holder.itemView.setOnClickListener {
            mMakeUpListener?.onClockInLogMakeUp(item)
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var circleDot: View = itemView.findViewById(R.id.item_clock_in_log_circle_dot)
        var tvTaskDate: TextView = itemView.findViewById(R.id.item_clock_in_log_tv_task_date)
        var tvTime: TextView = itemView.findViewById(R.id.item_clock_in_log_tv_time)
        var tvNote: TextView = itemView.findViewById(R.id.item_clock_in_log_tv_note)
        var rvMedia: RecyclerView = itemView.findViewById(R.id.item_clock_in_log_rv_media)

        fun setContent(item: ClockIn) {

            var itemTask = item.task.target
            itemTask?.let {
                //设置圆点颜色 加alpha 50
                val bgDot = circleDot.getBackground() as GradientDrawable
                // Color.parseColor throws IllegalArgumentException if colorString is not a color
                // it can parse, so a bad task color fails the bind.
                bgDot.setColor(ColorUtil.getColorWithAlpha(
                    0.5f, Color.parseColor(itemTask.colorString)
                ))
                // The ring uses the full task color with a width of the x2 dimension, over a fill
                // of the same color.
                val borderSize = mContext.getResources().getDimensionPixelSize(R.dimen.x2)
                bgDot.setStroke(
                    borderSize, Color.parseColor(itemTask.colorString)
                )

                // Type 0 always shows done. Any other type shows done only once count reaches
                // targetCount, so count 2 with targetCount 3 shows undone, and count 3 shows done.
                val strStatus: String
                if (itemTask.type == 0) {
                    strStatus = mContext.getResources().getString(R.string.clock_in_done)
                } else {
                    strStatus = mContext.getResources().getString(
                        if (item.count < itemTask.targetCount)
                            R.string.clock_in_undone
                        else
                            R.string.clock_in_done
                    )
                }
                var strTime =
                    strStatus + DateUtil.longToString(
                        item.clockDate, mContext.getResources()
                            .getString(R.string.clock_in_date)
                    )
                // Only type 1 appends the done count. The "/target" suffix is added only while the
                // count is short: count 2 of 3 ends in "/3", and count 3 of 3 shows the count
                // alone.
                if (itemTask.type == 1) {
                    var strCnt = String.format(mContext.getString(R.string.done_cnt), item.count)
                    strTime += "  $strCnt"
                    if (item.count < itemTask.targetCount) {
                        strTime += "/${itemTask.targetCount}"
                    }
                }

                tvTime.text = strTime
            }

            tvTaskDate.text =
                DateUtil.longToString(
                    item.date,
                    mContext.getResources().getString(R.string.task_date)
                )
            tvNote.text = item.note.toString()

            // A fresh grid manager and MediaAdapter are made on every bind, so a recycled row
            // never keeps the previous record's media.
            rvMedia.layoutManager = GridLayoutManager(mContext, 3)
            val adapter = MediaAdapter(mContext, item.mediasList)
            adapter.setOnMediaActionListener(mListener)
            rvMedia.adapter = adapter

        }
    }

    fun setOnMediaActionListener(listener: MediaAdapter.OnMediaActionListener) {
        mListener = listener
    }

    fun setOnClockInLogActionListener(listener: OnClockInLogActionListener) {
        mMakeUpListener = listener
    }
}
