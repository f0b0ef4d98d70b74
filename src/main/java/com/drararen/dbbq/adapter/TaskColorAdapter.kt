/*
 * Shows a palette of hex colour strings as a horizontal list of columns, each with a top and a
 * bottom swatch, and tracks one selected swatch. Colours are paired by index: column n shows
 * mData[2n] on top and mData[2n+1] below. The selection is stored as a column plus a slot (0 top,
 * 1 bottom). Taps and setSelectedColor both update that pair, report the chosen hex to the
 * listener and redraw every column so only one check mark stays visible.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.ColorBar

class TaskColorAdapter(context: Context) : RecyclerView.Adapter<TaskColorAdapter.MyHolder>() {
    private var mContext = context
    private var mData: List<String> = ColorBar.mColorHexList
    private var mListener: OnTaskColorSelectListener? = null
    /**
     * Column index of the selected swatch; with mSelectedPosIn it addresses mData[mSelectedPos * 2
     * + mSelectedPosIn].
     */
    private var mSelectedPos = 0
    /**
     * Slot inside the selected column: 0 for the top swatch, 1 for the bottom.
     */
    private var mSelectedPosIn = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_task_color, parent, false)
        return MyHolder(itemView)
    }

    override fun getItemCount(): Int {
        // Half the colour count rounded up, e.g. 7 colours give 3 + 1 = 4 columns, the last
        // holding only a top swatch.
        return mData.size / 2 + if (mData.size % 2 > 0) 1 else 0
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // An odd-sized list passes "" as the last column's bottom colour, which makes setContent
        // hide that cell.
        holder.setContent(mData[position * 2], if (position * 2 + 1 < mData.size) mData[position * 2 + 1] else "")

        // Size of each color cell and spacing between cells
        var dividerWidth = ((F.mDisplayWidth - mContext.resources.getDimensionPixelSize(R.dimen.x112)) / 7.8).toInt()
        var dividerMargin = mContext.resources.getDimensionPixelSize(R.dimen.x5)

        var params = LinearLayout.LayoutParams(dividerWidth, dividerWidth)
        // The first column drops its left margin and the last its right, so the row starts and
        // ends flush with the list edges.
        params.setMargins(if (position == 0) 0 else dividerMargin, 0, if (position == itemCount - 1) 0 else dividerMargin, 0)
        holder.rlTop.layoutParams = params
        params = LinearLayout.LayoutParams(dividerWidth, dividerWidth)
        // The bottom cell also gets three spacings of top margin to separate it from the top cell.
        params.setMargins(if (position == 0) 0 else dividerMargin, dividerMargin * 3, if (position == itemCount - 1) 0 else dividerMargin, 0)
        holder.rlBottom.layoutParams = params

        holder.imgSelectTop.visibility = if (position == mSelectedPos && mSelectedPosIn == 0) VISIBLE else INVISIBLE
        holder.imgSelectBottom.visibility = if (position == mSelectedPos && mSelectedPosIn == 1) VISIBLE else INVISIBLE
        // The bound position is captured here; notifyDataSetChanged rebinds every column, so each
        // captured position stays current.
        holder.rlTop.setOnClickListener {
            mSelectedPos = position
            mSelectedPosIn = 0
            mListener?.onTaskColorSelect(mData[position * 2 + 0])
            // A full refresh is needed because the previously selected column, not just this one,
            // must hide its check mark.
            notifyDataSetChanged()
        }
        holder.rlBottom.setOnClickListener {
            mSelectedPos = position
            mSelectedPosIn = 1
            mListener?.onTaskColorSelect(mData[position * 2 + 1])
            notifyDataSetChanged()
        }
    }

    inner class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rlTop = view.findViewById<View>(R.id.item_task_color_rl_top)
        var tvColorTop = view.findViewById<TextView>(R.id.item_task_color_tv_color_top)
        var imgSelectTop = view.findViewById<View>(R.id.item_task_color_img_select_top)
        var rlBottom = view.findViewById<View>(R.id.item_task_color_rl_bottom)
        var tvColorBottom = view.findViewById<TextView>(R.id.item_task_color_tv_color_bottom)
        var imgSelectBottom = view.findViewById<View>(R.id.item_task_color_img_select_bottom)

        /**
         * Backgrounds must be GradientDrawable, and Color.parseColor throws
         * IllegalArgumentException on a malformed hex string.
         */
        fun setContent(colorTop: String, colorBottom: String) {
            var bg = tvColorTop.background as GradientDrawable
            bg.setColor(Color.parseColor(colorTop))

            if (!TextUtils.isEmpty(colorBottom)) {
                bg = tvColorBottom.background as GradientDrawable
                bg.setColor(Color.parseColor(colorBottom))
            }
            rlBottom.visibility = if (TextUtils.isEmpty(colorBottom)) INVISIBLE else VISIBLE
        }
    }

    fun setOnTaskColorSelectListener(listener: OnTaskColorSelectListener) {
        mListener = listener
    }

    interface OnTaskColorSelectListener {
        fun onTaskColorSelect(colorHex: String)
    }

    fun setSelectedColor(colorStr: String) {
        // Every entry is checked, so with duplicate hex values the last match wins; with no match
        // the previous selection is kept.
        mData.forEachIndexed { i, color ->
            if (color == colorStr) {
                mSelectedPos = i / 2
                mSelectedPosIn = i % 2
            }
        }
        // The listener is called even when colorStr matched nothing, so it receives the earlier
        // selected colour.
        mListener?.onTaskColorSelect(mData[mSelectedPos * 2 + mSelectedPosIn])
        notifyDataSetChanged()
    }
}
