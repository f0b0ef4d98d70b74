/*
 * Hosts three child fragments behind a radio-button tab bar and keeps exactly one of them visible.
 * initView adds the day fragment first. After that, switchContent hides the current child and
 * either adds the chosen one on its first visit or shows it again, so children already added keep
 * their state while hidden. EventBus theme events repaint the background and rebuild each tab's
 * checked and unchecked backgrounds from PrefSet.mThemeOp.
 */
package com.drararen.dbbq.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.ThemePrefChangeEvent
import com.drararen.dbbq.view.ThemeBgView
import de.greenrobot.event.EventBus

class TrackerFragment : EMMOFragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private lateinit var mThemeBg: ThemeBgView
    private lateinit var mLlAb: LinearLayout
    private lateinit var mRgTab: RadioGroup
    private lateinit var mRbImgTxt: RadioButton
    private lateinit var mRbWeekReport: RadioButton
    private lateinit var mRbMonthReport: RadioButton

    private lateinit var mDayImgTxtFragment: DayImgTxtFragment
    private lateinit var mWeekReportFragment: WeekReportFragment
    private lateinit var mMonthReportFragment: MonthReportFragment

    private lateinit var mCurrentFragment: Fragment
    private var mListener: OnTrackerActionListener? = null

    override fun getLayoutResID(): Int
        = R.layout.fragment_tracker

    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        mThemeBg = findViewById(R.id.theme_bg_view)
        mLlAb = findViewById(R.id.tracker_ll_ab)
        // The bar's height is the status bar height plus the y100 dimension, and the matching top
        // padding keeps its tabs below the status bar.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100)
        )
        mLlAb.setPadding(0, statusBarHeight, 0, 0)
        mRgTab = findViewById(R.id.tracker_rg_tab)
        mRbImgTxt = findViewById(R.id.tracker_rb_img_txt)
        mRbWeekReport = findViewById(R.id.tracker_rb_week_report)
        mRbMonthReport = findViewById(R.id.tracker_rb_month_report)
        mDayImgTxtFragment = DayImgTxtFragment()
        mWeekReportFragment = WeekReportFragment()
        mMonthReportFragment = MonthReportFragment()
        // mCurrentFragment must name the fragment actually added, since switchContent hides it by
        // reference.
        // Children restored after recreation are dropped, so only the new tab is in the frame.
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.add(R.id.tracker_content_frame, mDayImgTxtFragment)
            .commit()
        mCurrentFragment = mDayImgTxtFragment

        updateThemeBg()
    }

    private fun setListener() {
        mRgTab.setOnCheckedChangeListener(this)
        // Only the day fragment receives the listener, and only the value held at init time; a
        // later setOnTrackerActionListener does not forward the new one.
        mDayImgTxtFragment.setOnTrackerActionListener(mListener)
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id ?: return) {
            else -> {
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        vibratorAndSound()
        // Only the checked tab is bold; each of the other two is reset to the default typeface.
        mRbImgTxt.typeface =
            if (checkedId == R.id.tracker_rb_img_txt) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mRbWeekReport.typeface =
            if (checkedId == R.id.tracker_rb_week_report) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mRbMonthReport.typeface =
            if (checkedId == R.id.tracker_rb_month_report) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        when (checkedId) {
            R.id.tracker_rb_img_txt -> {
                switchContent(mDayImgTxtFragment)
            }
            R.id.tracker_rb_week_report -> {
                switchContent(mWeekReportFragment)
            }
            R.id.tracker_rb_month_report -> {
                switchContent(mMonthReportFragment)
            }
            else -> {
            }
        }
    }

    private fun switchContent(to: Fragment?) {
        // A null target, or the fragment already shown, leaves the transaction untouched.
        to?.let {
            if (mCurrentFragment != it) {
                val transaction = childFragmentManager.beginTransaction()
                // A fragment is added on its first visit only. After that it is shown again, so
                // the same instance is never added to the container twice.
                if (!it.isAdded) {
                    // commitAllowingStateLoss does not throw when a tab changes after the host's
                    // state is saved, but a switch made then may be missing after restore.
                    transaction.hide(mCurrentFragment).add(R.id.tracker_content_frame, it)
                        .commitAllowingStateLoss()
                } else {
                    transaction.hide(mCurrentFragment).show(it).commitAllowingStateLoss()
                }
                mCurrentFragment = it
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun onEventMainThread(event: ThemePrefChangeEvent) {
        updateThemeBg()
    }

    private fun updateThemeBg() {
        mThemeBg.setBgSource()
        // Each button gets its own StateListDrawable instance, because a drawable tracks the state
        // of the single view it is set on.
        listOf(mRbImgTxt, mRbWeekReport, mRbMonthReport).forEach { rb ->
            rb.background = StateListDrawable().apply {
                // States are matched in the order they are added. The checked entry must come
                // before the empty set, because an empty set matches every state.
                addState(
                    intArrayOf(android.R.attr.state_checked),
                    GradientDrawable().apply {
                        setColor(PrefSet.mThemeOp.lighten(0.2F))
                        // 0.75 × 255 = 191.25, which toInt truncates to 191.
                        alpha = 0.75f.times(0xff).toInt()
                        cornerRadius = resources.getDimensionPixelSize(R.dimen.x12).toFloat()
                    }
                )
                addState(
                    intArrayOf(),
                    GradientDrawable().apply {
                        setColor(Color.TRANSPARENT)
                        cornerRadius = resources.getDimensionPixelSize(R.dimen.x12).toFloat()
                    }
                )
            }
        }
    }

    interface OnTrackerActionListener {
        fun onDayTaskNotComplete()
    }

    fun setOnTrackerActionListener(listener: OnTrackerActionListener) {
        mListener = listener
    }
}
