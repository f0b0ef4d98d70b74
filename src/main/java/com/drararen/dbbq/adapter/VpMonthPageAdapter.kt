/*
 * Creates one VpMonthFragment per ViewPager2 page, putting the task and a month offset in its
 * arguments and setting the click listener directly on the fragment.
 */
package com.drararen.dbbq.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.drararen.dbbq.fragment.VpMonthFragment
import com.drararen.dbbq.model.Task

class VpMonthPageAdapter(
    fragment: FragmentActivity,
    private val mTask: Task?,
    private val mListener: VpMonthClockInAdapter.OnVpDateActionListener
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun createFragment(position: Int): Fragment {
        val fragment = VpMonthFragment()
        fragment.setOnVpDateActionListener(mListener)
        val bundle = Bundle()
        bundle.putParcelable("task", mTask)
        // Offsets count from the middle page: position Int.MAX_VALUE / 2, which is 1073741823,
        // gets 0, and the page before it gets -1.
        bundle.putInt("vp_month_pos", position - Int.MAX_VALUE / 2)
        fragment.arguments = bundle
        return fragment
    }
}
