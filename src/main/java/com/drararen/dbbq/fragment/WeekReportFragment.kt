/*
 * Hosts a horizontal ViewPager2 of weekly pages and a share button that passes the share action to
 * the page on screen. The pager opens at its far end. Sharing finds the visible page through the
 * tag that ViewPager2 gives the child fragment at the current position.
 */
package com.drararen.dbbq.fragment

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.WeekReportPageAdapter

class WeekReportFragment : EMMOFragment(), View.OnClickListener {

    private lateinit var mVpWeeklyTracker: ViewPager2

    override fun getLayoutResID(): Int
        = R.layout.fragment_week_report

    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        mVpWeeklyTracker = findViewById(R.id.week_report_vp_tracker) as ViewPager2
        mVpWeeklyTracker.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mVpWeeklyTracker.adapter = WeekReportPageAdapter(this)

        //set current page
        mVpWeeklyTracker.setCurrentItem(Int.MAX_VALUE, false)
    }

    private fun setListener() {
        intArrayOf(
            R.id.week_report_btn_share
        ).forEach { id ->
            findViewById<View>(id)?.apply {
                setOnClickListener(this@WeekReportFragment)
            }
        }
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.week_report_btn_share -> {
                //ViewPager2 以 "f" + 位置 作为子 Fragment 的 tag
                (childFragmentManager.findFragmentByTag("f${mVpWeeklyTracker.currentItem}") as WeeklyTrackerFragment).shareWeeklyTracker()
            }
        }
    }
}
