/*
 * Shows monthly reports in a horizontal ViewPager2 and shares the report on the current page;
 * init() builds the pager before it wires the share button.
 */
package com.drararen.dbbq.fragment

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.MonthReportPageAdapter

class MonthReportFragment : EMMOFragment(), View.OnClickListener {
    private lateinit var mVpMonthTracker: ViewPager2

    override fun getLayoutResID(): Int {
        return R.layout.fragment_month_report
    }

    override fun init() {
        // initView
        initView()

        // 初始化Listener
        setListener()
    }

    private fun initView() {
        mVpMonthTracker = findViewById(R.id.month_report_vp_tracker) as ViewPager2
        mVpMonthTracker.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = MonthReportPageAdapter(this@MonthReportFragment)
            // ViewPager2 clamps the index to the last page, so the pager opens on its final page
            // without animation.
            setCurrentItem(Integer.MAX_VALUE, false)
        }
    }

    private fun setListener() {
        val ids = intArrayOf(
            R.id.month_report_btn_share
        )
        for (id in ids) {
            findViewById<View>(id)?.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.month_report_btn_share -> {
                // Looks up the page fragment under the tag "f" followed by the current index,
                // which is the tag FragmentStateAdapter uses when item ids equal positions.
                val fragment = childFragmentManager.findFragmentByTag("f${mVpMonthTracker.currentItem}")
                (fragment as MonthTrackerFragment).shareMonthTracker()
            }
        }
    }
}
