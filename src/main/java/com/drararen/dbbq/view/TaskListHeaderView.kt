/*
 * Builds a header that stacks two grid lists of ClockIn items, one backed by a TaskAdapter of type
 * 1 and one of type 2, each under a tappable title row. Callers push fresh lists through
 * setTodoData and setHabitData, which copy them into lists the adapters share, and report
 * single-item changes through notifyDataSetChanged by task type. Tapping a title animates its list
 * container closed or open and flips the title's arrow icon, keeping one collapse flag per
 * section. The column count comes from PrefSet.mListType when the grids are built and again on
 * changeListType.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.TaskAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.util.AnimUtil
import com.drararen.dbbq.util.SoundPoolUtil

class TaskListHeaderView(
  private val mContext: Context,
  attrs: AttributeSet? = null,
) : LinearLayout(mContext, attrs) {

  private var mLlTodoTitle: View
  private var mTvTodoTitle: TextView
  private var mRvTodoContainer: View
  private var mRvTodo: RecyclerView
  private var mLlHabitTitle: View
  private var mTvHabitTitle: TextView
  private var mRvHabitContainer: View
  private var mRvHabit: RecyclerView

  /**
   * Each list object is handed to its adapter in init and is never replaced, so data updates must
   * edit it in place.
   */
  private val mTodoList: MutableList<ClockIn> = ArrayList()
  private val mHabitList: MutableList<ClockIn> = ArrayList()
  /**
   * False means the section is expanded; the first tap collapses it.
   */
  private var mTodoCollapse: Boolean = false
  private var mHabitCollapse: Boolean = false

  private lateinit var mTodoAdapter: TaskAdapter
  private lateinit var mHabitAdapter: TaskAdapter

  init {
    // Inflation must come first, since every findViewById below looks up views from this layout.
    inflate(mContext, R.layout.task_list_header_view, this)
    mLlTodoTitle = findViewById(R.id.task_list_header_ll_todo)
    mTvTodoTitle = findViewById(R.id.task_list_header_tv_todo_title)
    mRvTodoContainer = findViewById(R.id.task_list_header_rv_todo_container)
    mRvTodo = findViewById(R.id.task_list_header_rv_todo)
    mLlHabitTitle = findViewById(R.id.task_list_header_ll_habit)
    mTvHabitTitle = findViewById(R.id.task_list_header_tv_habit_title)
    mRvHabitContainer = findViewById(R.id.task_list_header_rv_habit_container)
    mRvHabit = findViewById(R.id.task_list_header_rv_habit)

    init()
  }

  private fun init() {
    // task type 1: todo
    mTodoAdapter = TaskAdapter(mContext, mTodoList, 1)
    mRvTodo.layoutManager = GridLayoutManager(mContext, PrefSet.mListType)
    (mRvTodo.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    mRvTodo.adapter = mTodoAdapter

    // task type 2: habit
    mHabitAdapter = TaskAdapter(mContext, mHabitList, 2)
    mRvHabit.layoutManager = GridLayoutManager(mContext, PrefSet.mListType)
    (mRvHabit.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    mRvHabit.adapter = mHabitAdapter

    mLlTodoTitle.setOnClickListener { onTodoTitleClick() }
    mLlHabitTitle.setOnClickListener { onHabitTitleClick() }
  }

  private fun onTodoTitleClick() {
    SoundPoolUtil.getInstance(mContext).play(2)
    // Example: with mTodoCollapse false the container collapses, the flag becomes true and the
    // title shows ic_up; the next tap reverses all three.
    if (mTodoCollapse) {
      AnimUtil.expand(mRvTodoContainer)
    } else {
      AnimUtil.collapse(mRvTodoContainer)
    }
    mTodoCollapse = !mTodoCollapse
    mTvTodoTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (mTodoCollapse) {
      R.mipmap.ic_up
    } else {
      R.mipmap.ic_down
    }, 0)
  }

  private fun onHabitTitleClick() {
    SoundPoolUtil.getInstance(mContext).play(2)
    if (mHabitCollapse) {
      AnimUtil.expand(mRvHabitContainer)
    } else {
      AnimUtil.collapse(mRvHabitContainer)
    }
    mHabitCollapse = !mHabitCollapse
    mTvHabitTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (mHabitCollapse) {
      R.mipmap.ic_up
    } else {
      R.mipmap.ic_down
    }, 0)
  }

  fun setTodoData(data: List<ClockIn>) {
    mTodoList.clear()
    mTodoList.addAll(data)
    mTodoAdapter.notifyDataSetChanged()

    mLlTodoTitle.visibility = if (mTodoList.isNotEmpty() && mHabitList.isNotEmpty()) {
      View.VISIBLE
    } else {
      View.GONE
    }
    mLlHabitTitle.visibility = if (mTodoList.isNotEmpty() && mHabitList.isNotEmpty()) {
      View.VISIBLE
    } else {
      View.GONE
    }
  }

  fun setHabitData(data: List<ClockIn>) {
    mHabitList.clear()
    mHabitList.addAll(data)
    mHabitAdapter.notifyDataSetChanged()

    mLlTodoTitle.visibility = if (mTodoList.isNotEmpty() && mHabitList.isNotEmpty()) {
      View.VISIBLE
    } else {
      View.GONE
    }
    mLlHabitTitle.visibility = if (mTodoList.isNotEmpty() && mHabitList.isNotEmpty()) {
      View.VISIBLE
    } else {
      View.GONE
    }
  }

  /**
   * Refreshes one row of the chosen grid; a taskType other than 1 or 2 does nothing, and position
   * must index that section's current list.
   */
  fun notifyDataSetChanged(taskType: Int, position: Int) {
    when(taskType) {
      1 -> {
        mTodoAdapter.notifyItemChanged(position)
      }
      2 -> {
        mHabitAdapter.notifyItemChanged(position)
      }
    }
  }

  val isDataEmpty: Boolean get() {
    return mTodoList.isEmpty() && mHabitList.isEmpty()
  }

  /**
   * Rebuilds both grids' layout managers with the current PrefSet.mListType, so call it after that
   * setting changes; the adapters and their data are kept.
   */
  fun changeListType() {
    mRvTodo.layoutManager = GridLayoutManager(mContext, PrefSet.mListType)
    (mRvTodo.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    mRvTodo.adapter = mTodoAdapter
    mRvHabit.layoutManager = GridLayoutManager(mContext, PrefSet.mListType)
    (mRvHabit.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    mRvHabit.adapter = mHabitAdapter
  }

  fun setOnTodoActionListener(listener: TaskAdapter.OnTaskActionListener) {
    mTodoAdapter.setOnTaskActionListener(listener)
  }

  fun setOnHabitActionListener(listener: TaskAdapter.OnTaskActionListener) {
    mHabitAdapter.setOnTaskActionListener(listener)
  }

}
