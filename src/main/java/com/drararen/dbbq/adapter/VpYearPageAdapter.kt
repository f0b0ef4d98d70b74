/*
 * Feeds ViewPager2 with a practically endless run of VpYearFragment pages, each given the task and
 * an offset from the middle page.
 */
package com.drararen.dbbq.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.drararen.dbbq.constants.Key
import com.drararen.dbbq.fragment.VpYearFragment
import com.drararen.dbbq.model.Task

class VpYearPageAdapter(
    fragment: FragmentActivity,
    private val mTask: Task?
) :
    FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        val f: Fragment =
            VpYearFragment()
        val args = Bundle()
        args.putParcelable("task", mTask)
        // Position Int.MAX_VALUE / 2 (1073741823) maps to 0, and its neighbours map to -1 and 1.
        args.putInt(Key.VP_YEAR_POS, position - Int.MAX_VALUE / 2)
        f.arguments = args
        return f
    }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }
}
