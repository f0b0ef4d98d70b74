/*
 * Header view that inflates its layout and shows a card count as text built from the cards_cnt
 * string resource. It starts at zero, and callers refresh it through updateCardsCnt.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.drararen.dbbq.R

class MyCardsHeaderView constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val mContext = context
    private lateinit var mTvCardsCnt : TextView

    init {
        inflate(context, R.layout.my_cards_header_view, this)
        init()
    }

    private fun init() {
        mTvCardsCnt = findViewById(R.id.my_cards_tv_cnt)
        updateCardsCnt(0)
    }

    fun updateCardsCnt(cnt: Int) {
        // The count goes into the format as a String argument.
        val str = String.format(mContext.getString(R.string.cards_cnt), cnt.toString())
        mTvCardsCnt.text = str
    }
}
