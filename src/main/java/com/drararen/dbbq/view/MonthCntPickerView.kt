/*
 * Wraps a DayCntPicker inflated from a layout and fills it with the counts 1 to 30. The chosen
 * count is kept in a field that the picker's select listener updates and getSelectCnt reads back.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.drararen.dbbq.R

class MonthCntPickerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private lateinit var mCntPicker : DayCntPicker
    private var mSelectCnt = 0

    init {
        inflate(context, R.layout.month_cnt_picker_view, this)
        init()
    }

    private fun init() {
        mCntPicker = findViewById(R.id.cnt_pick)
        val cntList: MutableList<Int> = ArrayList()
        for (i in 1..30) {
            cntList.add(i)
        }
        mCntPicker.setData(cntList)
        mCntPicker.setSelected(0)
        // Syncs the field with index 0, so getSelectCnt returns 1 before any pick.
        mSelectCnt = cntList[0]

        mCntPicker.setOnSelectListener {
            mSelectCnt = it
        }
    }

    fun getSelectCnt() = mSelectCnt
}
