/*
 * A month calendar picker: a paged ViewPager2 of months, each page built by VpMonthAdapter, with
 * previous and next arrows and a tappable month-year title that swaps the pages for a month picker
 * and a year picker. Paging, the two pickers and step2Date all convert between a page index and
 * mSelectedYear/mSelectedMonth, then refresh the title through updateMonthYear. The page index is
 * (year - 1970) * 12 + month, so those three paths stay consistent. The chosen day lives in the
 * adapter's mSelectedCal, which step2Date writes and getSelectedDate reads.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.VpMonthAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.util.SoundPoolUtil
import com.drararen.dbbq.util.VibrateHelp
import java.util.Calendar
import java.util.Locale

class DatePickerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), View.OnClickListener {

    private lateinit var mLlMonthDay: View
    private lateinit var mLlMonthYear: View
    private lateinit var mTvYearMonth: TextView
    private lateinit var mBtnNext: ImageView
    private lateinit var mBtnPre: ImageView
    private lateinit var mVpDate: ViewPager2
    private lateinit var mAdapter: VpMonthAdapter
    private lateinit var mMonthPicker: MonthPicker
    private lateinit var mYearPicker: YearPicker
    /**
     * Year and month start at the current date; the month is zero-based, as Calendar.MONTH gives
     * it.
     */
    private var mSelectedYear = Calendar.getInstance().get(Calendar.YEAR)
    private var mSelectedMonth = Calendar.getInstance().get(Calendar.MONTH)

    /**
     * True while the title shows the month and year pickers instead of the day pages.
     */
    private var mSelectMonthYear = false

    private var mBeyondEnable = false

    init {
        LinearLayout.inflate(context, R.layout.date_picker_view, this)

        val array = context.obtainStyledAttributes(attrs, R.styleable.DatePickerView, 0, 0)
        // Index 0 reads the first attribute of the DatePickerView styleable, false when unset, and
        // is handed to the adapter below.
        mBeyondEnable = array.getBoolean(0, false)
        array.recycle()

        // Runs after inflation because initView looks up the inflated children by id.
        init()
    }

    private fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        mLlMonthDay = findViewById(R.id.date_picker_ll_month_day)
        mLlMonthYear = findViewById(R.id.date_picker_ll_month_year)
        mTvYearMonth = findViewById(R.id.date_picker_tv_year_month)
        mBtnPre = findViewById(R.id.date_picker_btn_pre)
        mBtnNext = findViewById(R.id.date_picker_btn_next)
        mVpDate = findViewById(R.id.date_picker_vp_day)
        mAdapter = VpMonthAdapter(context, mBeyondEnable)
        mVpDate.adapter = mAdapter

        // Page index counts months since January 1970
        mVpDate.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // This inverts (year - 1970) * 12 + month, with month counted from 0. For example,
            // position 11 gives 11 / 12 + 1970 = 1970 and 11 % 12 = 11 (December).
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mSelectedYear = position / 12 + 1970
                mSelectedMonth = position % 12
                updateMonthYear(mSelectedYear, mSelectedMonth)
            }
        })
        // Jumps without animation to the current month, e.g. March 2024 gives 54 * 12 + 2 = 650.
        // The callback is registered first, so this selection can also reach onPageSelected and
        // set the title.
        mVpDate.setCurrentItem((Calendar.getInstance().get(Calendar.YEAR) - 1970) * 12 + Calendar.getInstance().get(Calendar.MONTH), false)

        mMonthPicker = findViewById(R.id.date_picker_month_pick)
        mYearPicker = findViewById(R.id.date_picker_year_pick)
        // The month picker reports a zero-based index, which becomes mSelectedMonth as is.
        mMonthPicker.setData(resources.getStringArray(R.array.month_array).toMutableList())
        mMonthPicker.setSelected(mSelectedMonth)
        mMonthPicker.setOnSelectListener {
            mSelectedMonth = it
            mVpDate.setCurrentItem((mSelectedYear - 1970) * 12 + mSelectedMonth, false)
            updateMonthYear(mSelectedYear, mSelectedMonth)
        }
        val yearList = mutableListOf<Int>()
        // Years run from 1970 to 100 years past the current one, so a year's index in the list is
        // year - 1970, e.g. 2024 is index 54.
        for (year in 1970..mSelectedYear + 100) {
            yearList.add(year)
        }
        mYearPicker.setData(yearList)
        mYearPicker.setSelected(mSelectedYear - 1970)
        mYearPicker.setOnSelectListener {
            mSelectedYear = it
            mVpDate.setCurrentItem((mSelectedYear - 1970) * 12 + mSelectedMonth, false)
            updateMonthYear(mSelectedYear, mSelectedMonth)
        }
    }

    private fun updateMonthYear(year: Int, month: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        // Pinning day 1 stops rollover: on the 31st, setting February would otherwise give a date
        // in March and show the wrong month.
        calendar.set(Calendar.DAY_OF_MONTH, 1)

        val date = calendar.time

        // US locale gives the full English month name and four-digit year, e.g. "March 2024".
        mTvYearMonth.text = String.format(Locale.US, "%tB", date) + " " + String.format(Locale.US, "%tY", date)
    }

    private fun setListener() {
        val ids = intArrayOf(
            R.id.date_picker_tv_year_month,
            R.id.date_picker_btn_pre,
            R.id.date_picker_btn_next
        )
        ids.forEach { id ->
            findViewById<View>(id)?.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        // Vibration and the click sound play only when the vibrate preference is on.
        if (PrefSet.mSetVibrate) {
            VibrateHelp.vSimple(context, 38)
            SoundPoolUtil.getInstance(context).play(2)
        }
        when (v?.id) {
            //选择月份年份
            R.id.date_picker_tv_year_month -> {
                // While the pickers show, the arrows and day pages hide, and the title turns blue
                // with a down arrow.
                mSelectMonthYear = !mSelectMonthYear
                mBtnPre.visibility = if (mSelectMonthYear) View.GONE else View.VISIBLE
                mBtnNext.visibility = if (mSelectMonthYear) View.GONE else View.VISIBLE
                mTvYearMonth.setTextColor(resources.getColor(if (mSelectMonthYear) R.color.bleu_de_france else R.color.black))
                mTvYearMonth.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    if (mSelectMonthYear) R.mipmap.img_year_month_down_arrow else R.mipmap.img_year_month_right_arrow,
                    0
                )
                mLlMonthDay.visibility = if (mSelectMonthYear) View.GONE else View.VISIBLE
                mLlMonthYear.visibility = if (mSelectMonthYear) View.VISIBLE else View.GONE
            }
            R.id.date_picker_btn_pre -> {
                // Without the false flag this scrolls smoothly, and onPageSelected then updates
                // the selected month and title.
                mVpDate.setCurrentItem(mVpDate.currentItem - 1)
            }
            R.id.date_picker_btn_next -> {
                mVpDate.setCurrentItem(mVpDate.currentItem + 1)
            }
        }
    }

    /**
     * Moves the whole view to cal: both pickers, the pager page and the title, then gives cal to
     * the adapter and redraws every page.
     */
    fun step2Date(cal: Calendar) {
        mSelectedYear = cal.get(Calendar.YEAR)
        mYearPicker.setSelected(mSelectedYear - 1970)
        mSelectedMonth = cal.get(Calendar.MONTH)
        mMonthPicker.setSelected(mSelectedMonth)

        mVpDate.setCurrentItem((mSelectedYear - 1970) * 12 + mSelectedMonth, false)

        updateMonthYear(mSelectedYear, mSelectedMonth)

        mAdapter.mSelectedCal = cal
        mAdapter.notifyDataSetChanged()
    }

    fun getSelectedDate(): Calendar {
        return mAdapter.mSelectedCal
    }
}
