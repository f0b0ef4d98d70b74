/*
 * Shows a row of color swatches parsed from color strings, plus one trailing add button. The item
 * count is mData.size + 1, and the last position shows only the add button. The listener receives
 * the position for choose, long-press (with the row view) and add.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.R
import com.drararen.dbbq.view.CircleView

class ColorBarAdapter(private val mContext: Context, private val mData: List<String>) : RecyclerView.Adapter<ColorBarAdapter.MyHolder>() {

    private var mListener: OnColorBarListener? = null

    interface OnColorBarListener {
        fun onColorChoose(position: Int)
        fun onColorLongClick(position: Int, view: View?)
        fun onColorAdd(position: Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val v = LayoutInflater.from(mContext).inflate(R.layout.item_color_bar, parent, false)
        return MyHolder(v)
    }

    override fun getItemCount(): Int {
        return mData.size + 1
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {

        // Swatch listeners are set only for color rows. On the add row the swatch is GONE, so a
        // listener left over from recycling cannot receive clicks.
        if (position < mData.size) {
            holder.setContent(mData[position])
            holder.cvColor.setOnClickListener {
                mListener?.onColorChoose(position)
            }
            holder.cvColor.setOnLongClickListener {
                mListener?.onColorLongClick(position, holder.itemView)
                // Returning true consumes the long press, so no normal click follows it.
                true
            }
        }

        holder.cvColor.visibility = if (position == mData.size) View.GONE else View.VISIBLE
        holder.btnAdd.visibility = if (position == mData.size) View.VISIBLE else View.GONE

        // Set on every row, but the button is visible only on the last row, where position equals
        // mData.size; with 5 colors it reports 5.
        holder.btnAdd.setOnClickListener {
            mListener?.onColorAdd(position)
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var cvColor: CircleView = itemView.findViewById(R.id.item_color_bar_cv_color)
        var btnAdd: ImageView = itemView.findViewById(R.id.item_color_bar_btn_add)

        fun setContent(item: String) {
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and some color names, and throws
            // IllegalArgumentException on anything else.
            cvColor.setCircleColor(Color.parseColor(item))
        }
    }

    fun setOnColorBarListener(listener: OnColorBarListener) {
        mListener = listener
    }
}
