/*
 * Shows the everyday-reminder header: a container tinted from the theme colour, a zero-padded
 * reminder time and a checkbox that turns the reminder on or off. Values are only read from
 * PrefSet, never written here. Checkbox changes show or hide the time label and are passed on
 * through OnHabitRemindActionListener. Taps on the time label are also passed on. Until a listener
 * is set, the null-safe calls drop both events.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet

class HabitRemindHeaderView(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs),
    View.OnClickListener {
    private lateinit var mLlContainer: View
    private lateinit var mTvRemindTime: TextView
    private var mListener: OnHabitRemindActionListener? = null
    private lateinit var mCbEverydayRemind: CheckBox
    private fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        // change color of background
        mLlContainer = findViewById(R.id.habit_remind_header_ll_container)
        // The background tint is the theme colour lightened by 0.2.
        val color = PrefSet.mThemeOp.lighten(0.2f)
        // Assumes the layout gives the container a GradientDrawable background, otherwise the cast
        // throws.
        val backBg = mLlContainer.background as GradientDrawable
        backBg.setColor(color)
        mTvRemindTime = findViewById(R.id.habit_remind_header_tv_remind_time)
        mCbEverydayRemind = findViewById(R.id.habit_remind_header_cb_everyday_remind)
        updateRemindInfo()
        // Runs before setListener() attaches the checked-change listener, so restoring the saved
        // state does not fire onHabitRemindToggle.
        mCbEverydayRemind.isChecked = PrefSet.mEverydayRemind
        // INVISIBLE hides the time but keeps its space, so the header does not reflow.
        mTvRemindTime.visibility = if (PrefSet.mEverydayRemind) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Pads both parts to two digits. For example, hour 7 and minute 5 give "07:05", and 14 and 30
     * give "14:30".
     */
    fun updateRemindInfo() {
        val hour = PrefSet.mEverydayRemindHour
        val min = PrefSet.mEverydayRemindMin
        mTvRemindTime.text = StringBuilder()
            .append(if (hour < 10) "0$hour" else hour.toString())
            .append(':')
            .append(if (min < 10) "0$min" else min.toString())
            .toString()
    }

    private fun setListener() {
        // Every id listed here is sent to onClick, which tells the views apart by id.
        val ids = intArrayOf(R.id.habit_remind_header_tv_remind_time)
        for (id in ids) {
            findViewById<View>(id).setOnClickListener(this)
        }
        mCbEverydayRemind.setOnCheckedChangeListener { _, isChecked ->
            mTvRemindTime.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            mListener?.onHabitRemindToggle(isChecked)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.habit_remind_header_tv_remind_time -> mListener?.onHabitRemindTime()
        }
    }

    interface OnHabitRemindActionListener {
        fun onHabitRemindToggle(enable: Boolean)
        fun onHabitRemindTime()
    }

    fun setOnHabitRemindActionListener(listener: OnHabitRemindActionListener) {
        mListener = listener
    }

    init {
        inflate(context, R.layout.habit_remind_header_view, this)
        init()
    }
}
