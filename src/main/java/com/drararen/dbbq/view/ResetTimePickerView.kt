/*
 * Wraps a ResetTimePicker that offers the hours 21 to 24 followed by 1 to 5. It preselects the
 * stored PrefSet.mEverydayResetTime and tracks the user's pick for getSelectCnt.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet

class ResetTimePickerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private lateinit var mCntPicker : ResetTimePicker
    private var mSelectCnt = 0

    init {
        inflate(context, R.layout.reset_time_picker_view, this)
        init()
    }

    private fun init() {
        mCntPicker = findViewById(R.id.cnt_pick)
        val cntList = mutableListOf(21, 22, 23, 24, 1, 2, 3, 4, 5)
        // The stored reset hour must be one of these values, because indexOf returns -1 otherwise.
        val selectIndex = cntList.indexOf(PrefSet.mEverydayResetTime)
        mCntPicker.setData(cntList)
        mCntPicker.setSelected(selectIndex)
        mSelectCnt = cntList[selectIndex]

        mCntPicker.setOnSelectListener {
            mSelectCnt = it
        }
    }

    fun getSelectCnt() = mSelectCnt
}
