/*
 * Shows a RecyclerView of habit Tasks whose rows can be reordered by dragging. setQueryList stores
 * the full query result, and updateHabitData copies it into mHabitList, dropping tasks whose state
 * is not 0 when suspended habits are hidden. The adapter holds that same mHabitList object, so
 * in-place changes made here are what it shows. Drag moves only reorder the list in memory. The
 * new order is written to the tasks' sortIndex and saved through Task.CREATOR.addOrUpdate when
 * toggleSortState is called while sort state is on.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.HabitAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.Task
import java.util.Collections

class HabitsHeaderView(
    private val mContext: Context,
    attrs: AttributeSet? = null
) : LinearLayout(mContext, attrs) {
    private lateinit var mRvHabit: RecyclerView
    private lateinit var mAdapter: HabitAdapter
    /**
     * This is the filtered list that is displayed. It is shared by reference with the adapter and
     * reordered by drags.
     */
    private val mHabitList: MutableList<Task> = ArrayList()
    /**
     * Holds the unfiltered query result, so that changing the hide-suspended setting can rebuild
     * mHabitList without a new query.
     */
    private val mQueryList: MutableList<Task> = ArrayList()

    private fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        val helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Grid layouts can drag in all four directions, while linear lists can drag only
                // up and down. The swipe flags are 0, so swiping is disabled.
                val dragFlags =
                    if (recyclerView.layoutManager is GridLayoutManager) ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN else ItemTouchHelper.UP or ItemTouchHelper.DOWN
                return makeMovementFlags(dragFlags, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Moves the dragged item one step at a time so the items between shift by one.
                // Moving 1 to 3 swaps (1,2) and then (2,3). Moving 3 to 1 swaps (3,2) and then
                // (2,1).
                val fromPosition = source.adapterPosition
                val toPosition = target.adapterPosition
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(mHabitList, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(mHabitList, i, i - 1)
                    }
                }
                mAdapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            // Long press never starts a drag on its own. The helper passed to HabitAdapter is the
            // only route for starting one.
            override fun isLongPressDragEnabled(): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) { }
        })
        mAdapter = HabitAdapter(mContext, mHabitList, helper)
        mRvHabit = findViewById<RecyclerView>(R.id.habits_header_rv_habit).apply {
            // set layout
            layoutManager = LinearLayoutManager(mContext)
            // disable default animator
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // bind adapter
            adapter = mAdapter
            // bind touch helper to `rvHabit`
            helper.attachToRecyclerView(this)
        }
    }

    private fun setListener() { }

    /**
     * Renumbers each task in mHabitList to its current position and saves the whole list. Tasks
     * filtered out of mHabitList keep their old sortIndex.
     */
    private fun updateSortIndex() = Task.CREATOR.addOrUpdate(mHabitList.apply {
        for (i in indices) {
            get(i).sortIndex = i
        }
    })

    /**
     * This only stores the data. updateHabitData must run afterwards for the list on screen to
     * change.
     */
    fun setQueryList(data: List<Task>) {
        mQueryList.apply {
            clear()
            addAll(data)
        }
    }

    fun updateHabitData() {
        mHabitList.apply {
            clear()
            addAll(
                if (PrefSet.mHideSuspendedHabit) {
                    mQueryList.filter { it.state == 0 }
                } else {
                    mQueryList
                }
            )
            mAdapter.notifyDataSetChanged()
        }
    }

    fun setDoneCntMap(map: Map<Long, Int>) {
        mAdapter.setDoneCntMap(map)
    }

    /**
     * Reflects the filtered list, so this is true when every queried habit is suspended and
     * hidden.
     */
    val isDataEmpty get() = mHabitList.isEmpty()
    val sortState get() = mAdapter.mSortState

    fun setOnHabitActionListener(listener: HabitAdapter.OnHabitActionListener) {
        mAdapter.setOnHabitActionListener(listener)
    }

    fun toggleSortState() {
        // The order is saved while sort state is still on, before the adapter switches it off.
        if (mAdapter.mSortState) {
            updateSortIndex()
        }
        mAdapter.toggleSortState()
    }

    /**
     * Runs after the two list initializers above it, so mHabitList exists when initView() passes
     * it to the adapter.
     */
    init {
        inflate(mContext, R.layout.habits_header_view, this)
        init()
    }
}
