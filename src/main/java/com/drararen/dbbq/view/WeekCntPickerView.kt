/*
 * Offers a weekly count from 1 to 6 in a DayCntPicker and remembers the latest choice for
 * getSelectCnt to return.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.drararen.dbbq.R

class WeekCntPickerView(context: Context, attrs: AttributeSet)
  : LinearLayout(context, attrs) {

  private var mCntPicker: DayCntPicker
  private var mSelectCnt: Int = 0

  init {
    inflate(context, R.layout.week_cnt_picker_view, this)
    mCntPicker = findViewById(R.id.cnt_pick)
    init()
  }

  private fun init() {
    // weekly count options 1..6
    val dataList: MutableList<Int> = ArrayList()
    for (i in 1..6) {
      dataList.add(i)
    }
    mCntPicker.setData(dataList)
    // Index 0 is preselected, so before any pick the count is 1.
    mCntPicker.setSelected(0)
    mSelectCnt = dataList[0]

    mCntPicker.setOnSelectListener { onCntSelected(it) }
  }

  private fun onCntSelected(cnt: Int) {
    // Stores the value the picker's listener passes in, unchanged.
    mSelectCnt = cnt
  }

  fun getSelectCnt(): Int {
    return mSelectCnt
  }

}
