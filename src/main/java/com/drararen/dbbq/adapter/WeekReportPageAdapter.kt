/*
 * Feeds ViewPager2 with Int.MAX_VALUE WeeklyTrackerFragment pages, each told its week offset.
 */
package com.drararen.dbbq.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.drararen.dbbq.constants.Key
import com.drararen.dbbq.fragment.WeeklyTrackerFragment

class WeekReportPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        val f: Fragment =
            WeeklyTrackerFragment()
        val args = Bundle()
        // The last position, Int.MAX_VALUE - 1, maps to 0, so every other page gets a negative
        // offset.
        args.putInt(Key.WEEK_POS, position + 1 - Int.MAX_VALUE)
        f.arguments = args
        return f
    }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }
}
