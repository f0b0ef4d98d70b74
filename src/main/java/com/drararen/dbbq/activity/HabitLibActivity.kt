/*
 * Shows habit names from a string array resource in a two-column grid and lets the user pick one.
 * A pick stores the name and enables the OK button. If the screen was opened with
 * add_task_select_habit set, the pick is instead sent straight back as an activity result, and the
 * button is not shown. Otherwise OK opens AddTaskActivity with the habit under "common_habit", or
 * VipActivity when the task limit applies. init runs loadExtraData before initView because
 * initView reads the flag.
 */
package com.drararen.dbbq.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.HabitLibAdapter
import com.drararen.dbbq.model.Task
import emmo.app.common.util.statusbar.StatusBarCompat
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class HabitLibActivity : EMMOActivity(), View.OnClickListener, HabitLibAdapter.OnHabitChooseListener {

    private lateinit var mAdapter: HabitLibAdapter

    private lateinit var mLlAb: LinearLayout

    private lateinit var mRvHabit: RecyclerView

    private lateinit var mBtnOk: ImageView

    /**
     * Read from the add_task_select_habit extra and false when it is missing; true means a pick is
     * returned to the caller as a result instead of going through the OK button.
     */
    private var mAddTaskSelectHabit = false

    private val mDataList = mutableListOf<String>()

    /**
     * Stays empty until onHabitChoose runs, and OK is disabled until then, so a click on OK always
     * sends a chosen habit.
     */
    private var mSelectedHabit = ""

    override fun getLayoutResID(): Int {
        return R.layout.activity_habit_lib
    }

    override fun init() {
        //加载额外的数据
        loadExtraData()
        //初始化View
        initView()
        //设置事件监听
        setListener()
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()
            R.id.habit_lib_btn_ok -> {
                // Example: with 5 stored tasks and a user whose isVip_2 is false, VipActivity
                // opens and this screen stays open; with 4 tasks the habit goes on to
                // AddTaskActivity and this screen finishes.
                if (Task.CREATOR.queryTaskCnt() >= 5 && !F.mUser.isVip_2) {
                    switch2Vip()
                    return
                }
                val bundle = Bundle()
                bundle.putString("common_habit", mSelectedHabit)
                switchActivityAndFinish(AddTaskActivity::class.java, bundle)
            }
        }
    }

    override fun onHabitChoose(position: Int) {
        vibratorAndSound()
        mSelectedHabit = mDataList[position]
        mBtnOk.isEnabled = true
        // The black tint shows the button as active once a habit has been picked.
        mBtnOk.setColorFilter(Color.parseColor("#000000"))
        if (mAddTaskSelectHabit) {
            val intent = Intent()
            intent.putExtra("common_habit", mSelectedHabit)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun loadExtraData() {
        val bundle = intent.extras

        if (bundle != null) {
            mAddTaskSelectHabit = bundle.getBoolean("add_task_select_habit", false)
        }
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)
        mLlAb = findViewById(R.id.habit_lib_ll_ab)
        // The bar's height is the status bar height plus the y100 dimension, and its top padding
        // equals the status bar height, so its content sits below the translucent status bar.
        mLlAb.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100)
            )
        mLlAb.setPadding(0, statusBarHeight, 0, 0)
        val habitLibArray = resources.getStringArray(R.array.habit_lib_array)
        mDataList.addAll(habitLibArray)

        mAdapter = HabitLibAdapter(this, mDataList)

        mRvHabit = findViewById<RecyclerView>(R.id.habit_lib_rv_habit).apply {
            layoutManager = GridLayoutManager(this@HabitLibActivity, 2)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = mAdapter
        }

        //使用利用自定义facility library实现RV边界回弹效果
        OverScrollDecoratorHelper.setUpOverScroll(mRvHabit, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        mBtnOk = findViewById(R.id.habit_lib_btn_ok)
        // In select mode the button is hidden but still takes up its space, because it is
        // INVISIBLE and not GONE.
        mBtnOk.visibility = if (mAddTaskSelectHabit) View.INVISIBLE else View.VISIBLE
        mBtnOk.isEnabled = false
    }

    private fun setListener() {
        intArrayOf(R.id.btn_back, R.id.habit_lib_btn_ok).forEach {
            findViewById<View>(it).setOnClickListener(this)
        }
        mAdapter.setOnHabitChooseListener(this)
    }

    private fun switch2Vip() {
        switchActivity(VipActivity::class.java, null)
    }
}
