/*
 * Wraps a list of Dummy items in a RecyclerView with optional header and footer views, using the
 * same position scheme as DayLineAdapter. The header sits at position 0, the footer at the last
 * position, and data rows fill the positions between them. Data rows inflate item_dummy, and
 * binding leaves them as inflated because setContent sets nothing.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.R
import com.drararen.dbbq.model.Dummy

class DummyAdapter(private var mContext: Context,
                   private var mData: List<Dummy>) : RecyclerView.Adapter<DummyAdapter.MyHolder>() {
    private var mHeaderView: View? = null
    private var mFooterView: View? = null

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
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_dummy, parent, false)
        return MyHolder(view)
    }

    /**
     * With only a footer and two items, itemCount is 3: positions 0 and 1 are data rows and
     * position 2 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL
        }
        if (position == 0 && mHeaderView != null) {
            //第一个item应该加载Header
            return TYPE_HEADER
        }
        if (position == itemCount - 1 && mFooterView != null) {
            return TYPE_FOOTER
        }
        return TYPE_NORMAL
    }

    /**
     * The branches are ordered differently from DayLineAdapter but give the same counts.
     */
    override fun getItemCount(): Int {
        return when {
            mHeaderView != null && mFooterView != null -> mData.size + 2
            mHeaderView != null || mFooterView != null ->  mData.size + 1
            mHeaderView == null && mFooterView == null -> mData.size
            else -> mData.size
        }
    }

    //绑定View，这里是根据返回的这个position的类型，从而进行绑定的
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header present, position 1 reads mData[0].
            holder.setContent(mData[if (mHeaderView != null) position - 1 else position])
        }
    }

    fun setHeaderView(headerView: View) {
        mHeaderView = headerView
        // Tells RecyclerView that one row appeared at the top, so existing rows shift down instead
        // of all being rebound.
        notifyItemInserted(0)
    }

    fun setFooterView(footerView: View) {
        mFooterView = footerView
        // This is evaluated after the field is set, so the count already includes the footer.
        notifyItemInserted(itemCount - 1)
    }

    /**
     * Header and footer views are wrapped by this same holder class, just like the inflated data
     * rows.
     */
    inner class MyHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun setContent(item: Dummy) {
        }

    }

}
