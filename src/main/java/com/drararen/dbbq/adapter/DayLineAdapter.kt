/*
 * Shows clock-in records as a day timeline in a RecyclerView, with an optional header view and an
 * optional footer view around the data rows. getItemCount and getItemViewType together map each
 * adapter position to the header, the footer or a data row. When a header exists, onBindViewHolder
 * shifts the position back by one to index mData. MyHolder.setContent fills each data row,
 * colouring the dot and title from the linked task and building a nested three-column grid of
 * media that gets this adapter's media listener.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.R
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.util.ColorUtil
import com.drararen.dbbq.util.DateUtil

class DayLineAdapter(private var mContext: Context,
                     private var mData: List<ClockIn>) : RecyclerView.Adapter<DayLineAdapter.MyHolder>() {
    private var mHeaderView: View? = null
    private var mFooterView: View? = null
    /**
     * Handed to the MediaAdapter of each row as it is bound, so it should be set before binding;
     * rows already bound keep the value they were given.
     */
    private var mListener: MediaAdapter.OnMediaActionListener? = null

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_FOOTER = 1
        const val TYPE_NORMAL = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return MyHolder(mHeaderView!!)
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return MyHolder(mFooterView!!)
        }
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_day_line, parent, false)
        return MyHolder(view)
    }

    /**
     * Example with a header, a footer and three records: itemCount is 5, position 0 is the header,
     * position 4 is the footer, and positions 1 to 3 are data rows.
     */
    override fun getItemViewType(position: Int): Int {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL
        }
        if (mHeaderView != null && position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER
        }
        if (mFooterView != null && position == itemCount - 1) {
            return TYPE_FOOTER
        }
        return TYPE_NORMAL
    }

    /**
     * The header and the footer each add one position to the data count.
     */
    override fun getItemCount(): Int {
        return when {
            mHeaderView != null && mFooterView != null -> mData.size + 2
            mHeaderView == null && mFooterView == null -> mData.size
            mHeaderView != null || mFooterView != null ->  mData.size + 1
            else -> mData.size
        }
    }

    //绑定View，这里是根据返回的这个position的类型，从而进行绑定的
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Header and footer rows get no binding and show the passed-in views as they are.
        if (getItemViewType(position) == TYPE_NORMAL) {
            holder.setContent(mData[if (mHeaderView != null) position - 1 else position])
            // Layout params are replaced on every bind; a data row gets the extra bottom margin
            // only in the last position, which can happen only when no footer is set.
            holder.itemView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0,0,0,
                        if (position == itemCount-1) mContext.resources.getDimensionPixelSize(R.dimen.y58) else 0)
            }
        }
    }

    fun setOnMediaActionListener(listener: MediaAdapter.OnMediaActionListener) {
        mListener = listener
    }

    fun setHeaderView(headerView: View) {
        mHeaderView = headerView
        // The header takes position 0 and pushes every data row down by one.
        notifyItemInserted(0)
    }

    fun setFooterView(footerView: View) {
        mFooterView = footerView
        // itemCount already counts the new footer here, so itemCount - 1 is the footer's own
        // position.
        notifyItemInserted(itemCount - 1)
    }

    inner class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These are nullable because header and footer views also become this holder, and
         * findViewById yields null when a view lacks the id.
         */
        var circleDot: View? = view.findViewById(R.id.item_day_line_circle_dot)
        var tvTaskName: TextView? = view.findViewById(R.id.item_day_line_tv_task_name)
        var tvTime: TextView? = view.findViewById(R.id.item_day_line_tv_time)
        var tvNote: TextView? = view.findViewById(R.id.item_day_line_tv_note)

        var rvMedia: RecyclerView? = view.findViewById(R.id.item_day_line_rv_media)

        fun setContent(item: ClockIn) {
            val task = item.task.target
            task?.let {
                // The dot's background is recoloured in place: the fill is the task colour at half
                // alpha and the stroke is the full colour.
                val drawable = circleDot?.background as GradientDrawable
                drawable.setColor(
                        ColorUtil.getColorWithAlpha(0.5f, Color.parseColor(it.colorString)))
                drawable.setStroke(mContext.resources.getDimensionPixelSize(R.dimen.x2),
                        Color.parseColor(it.colorString))
                tvTaskName?.setTextColor(Color.parseColor(it.colorString))

                var text = DateUtil.longToString(item.clockDate, "HH:mm")
                // The done_cnt text is added only for task type 1 with a positive count, and
                // "/target" only when targetCount is above zero; for example, count 2 and target 5
                // give the time, the formatted count text, then "/5".
                if (it.type == 1 && item.count > 0) {
                    text += "  " + String.format(mContext.getString(R.string.done_cnt), item.count)
                    if (it.targetCount > 0) {
                        text += "/${it.targetCount}"
                    }
                }
                tvTime?.text = text
            }

            // These are set even when no task is linked, in which case the name text is cleared.
            tvTaskName?.text = task?.name
            tvNote?.text = item.note.toString()

            // A fresh layout manager and MediaAdapter are created on every bind.
            rvMedia?.layoutManager = GridLayoutManager(mContext, 3)
            rvMedia?.adapter = MediaAdapter(mContext, item.mediasList).apply {
                setOnMediaActionListener(mListener)
            }
        }
    }

}
