/*
 * Shows Card items in a RecyclerView, with an optional header view before them and an optional
 * footer view after them. getItemCount adds one slot for each view that is present,
 * getItemViewType marks the first slot as the header and the last as the footer, and
 * onBindViewHolder subtracts the header slot to find the card index. The header and footer are
 * supplied as ready-made views and are never bound. Card rows show a date, image, text and an
 * optional note, and a tap reports the card index and its card view to the
 * OnMyCardsActionListener.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.Card
import com.nostra13.universalimageloader.core.DisplayImageOptions

import emmo.app.common.util.ImageLoaderUtil

import java.util.Locale

class MyCardsAdapter(context: Context, data: List<Card>) :
    androidx.recyclerview.widget.RecyclerView.Adapter<MyCardsAdapter.MyHolder>() {
    companion object {
        const val TYPE_HEADER = 0 //说明是带有Header的
        const val TYPE_FOOTER = 1 //说明是带有Footer的
        const val TYPE_NORMAL = 2 //说明是不带有header和footer的
    }

    private var mContext: Context
    private var mData: List<Card>

    private var mHeaderView: View? = null
    private var mFooterView: View? = null
    private var mListener: OnMyCardsActionListener? = null

    init {
        mContext = context
        mData = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCardsAdapter.MyHolder {
        // Header and footer holders wrap the given views directly. The holder's findViewById
        // lookups then return null unless those views contain the same ids, and its fields are
        // nullable to allow that.
        if (mHeaderView != null && viewType == TYPE_HEADER) return MyHolder(mHeaderView!!)
        if (mFooterView != null && viewType == TYPE_FOOTER) return MyHolder(mFooterView!!)
        return MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_cards, parent, false))
    }

    override fun getItemViewType(position: Int): Int {
        /* Allow header and footer at the same time, or without header and footer */
        if (mHeaderView == null && mFooterView == null) return TYPE_NORMAL

        // Example with a header, a footer and 3 cards: the count is 5, position 0 is the header,
        // position 4 is the footer and positions 1 to 3 are cards.
        return if (mHeaderView != null && position == 0) TYPE_HEADER
        else if (mFooterView != null && position == itemCount - 1) TYPE_FOOTER
        else TYPE_NORMAL
    }

    override fun getItemCount(): Int {
        // The count is the card count plus one for each extra view, so 3 cards with only a footer
        // give 4.
        return if (mHeaderView == null && mFooterView == null) mData.size
        else if (mHeaderView != null && mFooterView != null) mData.size + 2
        else mData.size + 1
    }

    override fun onBindViewHolder(holder: MyCardsAdapter.MyHolder, position: Int) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header, position 1 maps to card 0. Without one, positions equal card indices.
            // The footer needs no correction because it comes after all the cards.
            val realPos = position - (if (mHeaderView != null) 1 else 0)
            holder.setContent(mData.get(realPos))
            holder.llCard?.setOnClickListener {
                mListener?.onCardsClick(realPos, holder.llCard)
            }
        }
    }

    inner class MyHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        var tvDate: TextView? = itemView.findViewById(R.id.item_my_cards_tv_date)
        var llCard: View? = itemView.findViewById(R.id.item_my_cards_ll_card)
        var imgImg: ImageView? = itemView.findViewById(R.id.item_my_cards_img_img)
        var tvTxt: TextView? = itemView.findViewById(R.id.item_my_cards_tv_txt)
        var tvNote: TextView? = itemView.findViewById(R.id.item_my_cards_tv_note)

        fun setContent(item: Card) {
            // The background is derived from PrefSet.mThemeOp each time a row is bound, so a new
            // theme value shows once rows are rebound.
            llCard?.setBackgroundColor(PrefSet.mThemeOp.lighten(0.2f))

            tvDate?.let {
                // Locale.US gives the English month name, %td gives a two-digit zero-padded day
                // and %tY gives the four-digit year. They are joined as the month, a space, the
                // day, a comma and the year, with no space after the comma.
                val month = String.format(Locale.US, "%tB", item.createDate)
                val day = String.format(Locale.US, "%td", item.createDate)
                val year = String.format(Locale.US, "%tY", item.createDate)
                it.text = "$month $day,$year"
            }

            ImageLoaderUtil.display(item.imageUrl, imgImg, DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.img_photo_none)
                .showImageForEmptyUri(R.mipmap.img_photo_none)
                .showImageOnFail(R.mipmap.img_photo_none)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build())

            tvTxt?.let { it.text = item.content.toString() }
            // TextUtils.isEmpty treats null as empty, so the note is hidden both when myFeel is
            // missing and when it is blank.
            tvNote?.let { it.visibility = if (TextUtils.isEmpty(item.myFeel)) View.GONE else View.VISIBLE }
            tvNote?.let { it.text = item.myFeel.toString() }
        }
    }

    fun setOnMyCardsActionListener(listener: OnMyCardsActionListener) {
        mListener = listener
    }

    interface OnMyCardsActionListener {
        fun onCardsClick(position: Int, view: View?)
    }

    fun setHeaderView(headerView: View) {
        mHeaderView = headerView
        // The header always sits at position 0, so the insertion is reported there.
        notifyItemInserted(0)
    }

    fun setFooterView(footerView: View) {
        mFooterView = footerView
        // itemCount already includes the footer at this point, so itemCount - 1 is the footer's
        // slot.
        notifyItemInserted(itemCount - 1)
    }
}
