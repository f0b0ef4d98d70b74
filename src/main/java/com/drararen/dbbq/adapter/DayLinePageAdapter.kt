/*
 * Feeds a ViewPager2 with DayLineFragment pages, each given its own position under the
 * "page_index" argument.
 */
package com.drararen.dbbq.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drararen.dbbq.fragment.DayLineFragment

class DayLinePageAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        val fragment = DayLineFragment()
        fragment.arguments = Bundle().apply {
            putInt("page_index", position)
        }
        return fragment
    }

    override fun getItemCount(): Int {
        // Int.MAX_VALUE pages lets the pager be swiped with no practical end.
        return Int.MAX_VALUE
    }

}
