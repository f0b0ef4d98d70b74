/*
 * Feeds a ViewPager2 with MonthTrackerFragment pages over an effectively endless count of
 * Int.MAX_VALUE. Each page gets a "month_pos" argument computed from its position.
 */
package com.drararen.dbbq.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.drararen.dbbq.fragment.MonthTrackerFragment

class MonthReportPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment =
        MonthTrackerFragment().apply {
            // For example, the last position, MAX_VALUE - 1, gives 0, and position MAX_VALUE - 2
            // gives -1, so each step back is one month earlier.
            arguments = Bundle().apply {
                /* Month offset relative to the last page, which maps to 0 */
                putInt("month_pos", position + 1 - Integer.MAX_VALUE)
            }
        }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }
}
