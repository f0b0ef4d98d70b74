/*
 * Pairs an hour picker and a minute picker backed by lists 0–23 and 0–59, where each value equals
 * its index, so one number both selects a row and reads the list. The initial state and
 * setDefaultTime both choose the hour after the current one with minute 0, while step2HourMin
 * jumps to a given time. The chosen hour and minute live in fields that the picker listeners
 * update and that hour and minute expose.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.drararen.dbbq.R
import java.util.Calendar

class RemindTimePickerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private lateinit var mHourPicker : HmPicker
    private lateinit var mMinutePicker : HmPicker
    private var mSelectHour = 0
    private var mSelectMinute = 0
    private var mHourList: MutableList<Int> = ArrayList()
    private var mMinuteList: MutableList<Int> = ArrayList()

    init {
        inflate(context, R.layout.hour_minute_picker_view, this)
        init()
    }

    private fun init() {
        mHourPicker = findViewById(R.id.hour_pick)
        mMinutePicker = findViewById(R.id.minute_pick)

        mHourList = ArrayList()
        for (i in 0..23) {
            mHourList.add(i)
        }

        val ncDate = Calendar.getInstance()

        mHourPicker.setData(mHourList)
        // At 23:xx the next hour is 24, which is past the end of the list, so it wraps to 0.
        var nextHour = ncDate.get(Calendar.HOUR_OF_DAY) + 1
        if (nextHour >= mHourList.size) {
            nextHour = 0
        }
        mHourPicker.setSelected(nextHour)
        mSelectHour = mHourList[nextHour]

        mHourPicker.setOnSelectListener {
            mSelectHour = it
        }

        mMinuteList = ArrayList()
        for (i in 0..59) {
            mMinuteList.add(i)
        }
        mMinutePicker.setData(mMinuteList)

        mMinutePicker.setSelected(0)
        mSelectMinute = mMinuteList[0]

        mMinutePicker.setOnSelectListener {
            mSelectMinute = it
        }
    }

    fun setDefaultTime() {
        val ncDate = Calendar.getInstance()
        var nextHour = ncDate.get(Calendar.HOUR_OF_DAY) + 1
        if (nextHour >= mHourList.size) {
            nextHour = 0
        }
        mHourPicker.setSelected(nextHour)
        mSelectHour = mHourList[nextHour]
        // min
        mMinutePicker.setSelected(0)
        mSelectMinute = mMinuteList[0]
    }

    fun step2HourMin(cal: Calendar) {
        step2HourMin(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
    }

    /**
     * hour must be 0–23 and min must be 0–59, because both index the lists directly, and an index
     * outside them throws.
     */
    fun step2HourMin(hour: Int, min: Int) {
        // hour
        mHourPicker.setSelected(hour)
        mSelectHour = mHourList[hour]
        // min
        mMinutePicker.setSelected(min)
        mSelectMinute = mMinuteList[min]
    }

    val hour get() = mSelectHour

    val minute get() = mSelectMinute
}
