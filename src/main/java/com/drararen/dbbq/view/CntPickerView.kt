/*
 * Inflates a count picker into this layout, offering 0 to 24 with 0 preselected, and tracks the
 * latest choice so getSelectCnt returns it.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.drararen.dbbq.R

class CntPickerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    init {
        LinearLayout.inflate(context, R.layout.cnt_picker_view, this)
        init()
    }

    private var mSelectCnt = 0

    private lateinit var mCntPicker: NumPicker
    private fun init() {
        mCntPicker = findViewById(R.id.cnt_pick)
        val cnt = mutableListOf<Int>()
        // repeat(25) yields indices 0 through 24, one entry per count.
        repeat(25) {
            cnt.add(it)
        }
        mCntPicker.setData(cnt)
        mCntPicker.setSelected(0)
        mSelectCnt = cnt[0]
        mCntPicker.setOnSelectListener {
            mSelectCnt = it
        }
    }

    fun getSelectCnt() = mSelectCnt

}
