/*
 * Inflates a layout with three pickers for a day choice, an hour and a minute, fills them and
 * mirrors each picker's current selection into plain fields. The read-only dayType, hour and
 * minute properties return those fields. The init block at the end of the class calls init() once,
 * after the layout is inflated. Callers then either reset the pickers with addNewTime or load a
 * saved DtNotice with updateTime, and read the properties when saving.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.drararen.dbbq.R
import com.drararen.dbbq.model.DtNotice

class DtNoticePickerView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    /**
     * Filled from a string array resource. A selected position in this list is stored as the day
     * type.
     */
    private val mDateList: MutableList<String> = ArrayList()
    private var mHourList: MutableList<Int> = ArrayList()
    private var mMinuteList: MutableList<Int> = ArrayList()
    private lateinit var mDatePicker: StrPicker
    private lateinit var mHourPicker: HourPicker
    private lateinit var mMinutePicker: MinutePicker
    private var mSelectDayType = 0
    private var mSelectHour = 0
    private var mSelectMinute = 0

    private fun init() {
        mDatePicker = findViewById<View>(R.id.dt_notice_date_pick) as StrPicker
        mDateList.addAll(resources.getStringArray(R.array.dt_notice_array))
        mDatePicker.setData(mDateList)
        mDatePicker.setSelected(0)
        mSelectDayType = 0
        // The stored day type is the position in the string array, not its text.
        mDatePicker.setOnSelectListener { index -> mSelectDayType = index }
        mHourPicker = findViewById<View>(R.id.dt_notice_hour_pick) as HourPicker
        mHourList = ArrayList()
        for (i in 0..23) {
            mHourList.add(i)
        }
        mHourPicker.setData(mHourList)
        // Hour list entries equal their index, so selecting position 8 means hour 8.
        mHourPicker.setSelected(8)
        mSelectHour = mHourList[8]
        mHourPicker.setOnSelectListener { hour -> mSelectHour = hour }
        mMinutePicker = findViewById<View>(R.id.dt_notice_minute_pick) as MinutePicker
        mMinuteList = ArrayList()
        for (i in 0..59) {
            mMinuteList.add(i)
        }
        mMinutePicker.setData(mMinuteList)
        // Position 30 holds minute 30, which matches the 8:30 default in addNewTime.
        mMinutePicker.setSelected(30)
        mSelectMinute = mMinuteList[30]
        mMinutePicker.setOnSelectListener { minute -> mSelectMinute = minute }
    }

    fun addNewTime() {
        updateTime(DtNotice(dayType = 0, hour = 8, min = 30))
    }

    /**
     * A null notice is ignored and leaves the pickers unchanged.
     */
    fun updateTime(notice: DtNotice?) {
        if (notice != null) {
            mDatePicker.setSelected(notice.dayType)
            mSelectDayType = notice.dayType
            mHourPicker.setSelected(notice.hour)
            // The index equals the value, so mHourList[h] is h. An hour outside 0..23 or a minute
            // outside 0..59 throws on indexing.
            mSelectHour = mHourList[notice.hour]
            mMinutePicker.setSelected(notice.min)
            mSelectMinute = mMinuteList[notice.min]
        }
    }

    val dayType: Int
        get() = mSelectDayType

    val hour: Int
        get() = mSelectHour

    val minute: Int
        get() = mSelectMinute

    /**
     * This block runs after the property initializers above it, so mDateList exists before init()
     * fills it.
     */
    init {
        View.inflate(context, R.layout.dt_notice_picker_view, this)
        init()
    }
}
