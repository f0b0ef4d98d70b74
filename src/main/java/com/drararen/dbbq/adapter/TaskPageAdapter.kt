/*
 * Supplies an effectively endless pager of TaskListFragment pages, each told its page number
 * through the "page_index" argument and given the same action listener.
 */
package com.drararen.dbbq.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drararen.dbbq.fragment.TaskListFragment
import com.drararen.dbbq.fragment.TasksFragment

class TaskPageAdapter(f: Fragment, listener: TasksFragment.OnTasksActionListener?) : FragmentStateAdapter(f) {
    private var mListener: TasksFragment.OnTasksActionListener? = listener

    override fun createFragment(position: Int): Fragment {
        val f = TaskListFragment()
        f.setOnTasksActionListener(mListener)
        val bundle = Bundle()
        bundle.putInt("page_index", position)
        f.arguments = bundle
        return f
    }

    override fun getItemCount(): Int {
        // Int.MAX_VALUE lets the pager keep scrolling forward; fragments are only created for
        // pages actually reached.
        return Int.MAX_VALUE
    }
}
