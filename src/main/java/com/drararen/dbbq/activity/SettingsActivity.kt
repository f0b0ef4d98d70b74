/*
 * Runs the settings screen. It reads current values from PrefSet into the checkboxes and labels,
 * then reacts to clicks and check changes. Each change is written to PrefSet in memory, stored
 * through putInt or putBoolean, and usually announced with an EventBus event so other screens can
 * refresh. Reset time and language are picked in overlay blocks that fade in and out with 300 ms
 * alpha animations, and a back press closes an open overlay before leaving. Confirming a language
 * restarts the app from WelcomeActivity and ends the process.
 */
package com.drararen.dbbq.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.LanguageAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.HideSuspendedHabitEvent
import com.drararen.dbbq.model.ResetTimeEvent
import com.drararen.dbbq.model.WeekStartEvent
import com.drararen.dbbq.util.MultiLanguageUtil
import com.drararen.dbbq.view.ResetTimePickerView

import de.greenrobot.event.EventBus

import emmo.app.common.util.statusbar.StatusBarCompat

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

import kotlin.system.exitProcess

/*
 * 设置Activity
 */
class SettingsActivity : EMMOActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Filled once from language_array in initLanguageDialog. The saved language index points into
     * this list, so it must stay within the array's bounds.
     */
    private val mLanguageList = mutableListOf<String>()
    private lateinit var mLlAb: LinearLayout
    private lateinit var mSvContent: ScrollView
    private lateinit var mLlBlock: LinearLayout
    private lateinit var mTvResetTime: TextView
    private lateinit var mCbHideSuspendedHabit: CheckBox
    private lateinit var mCbStartMonday: CheckBox
    private lateinit var mCbCompleteAnim: CheckBox
    private lateinit var mTvLanguage: TextView
    private lateinit var mLlPrivacy: View
    private lateinit var mResetTimePicker: ResetTimePickerView
    private lateinit var mLlResetTime: View
    private lateinit var mLlLanguage: View
    private lateinit var mLanguageAdapter: LanguageAdapter

    /**
     * initView must run first. It assigns the fields that onCheckedChanged compares against, and
     * it sets the checkbox states before any listener exists, so those initial assignments store
     * nothing and post no events.
     */
    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.settings_ll_ab)
        // The bar is as tall as the status bar plus the y100 dimension. The top padding set below
        // pushes its content out from under the translucent status bar.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0, getStatusBarHeight(), 0, 0)

        mSvContent = findViewById(R.id.settings_sv_content)
        OverScrollDecoratorHelper.setUpOverScroll(mSvContent)

        mLlBlock = findViewById(R.id.settings_ll_block)
        // This one colour is shared by this block and the privacy row. The cast requires each
        // background to be a GradientDrawable, or it throws ClassCastException.
        val blockColor = PrefSet.mThemeOp.lighten(.2f)
        (mLlBlock.background as GradientDrawable).setColor(blockColor)


        mTvResetTime = findViewById(R.id.settings_tv_reset_time)
        // Shows the stored hour as "HH:00", padding single digits: 7 gives "07:00" and 14 gives
        // "14:00".
        mTvResetTime.text = StringBuilder().append(if (PrefSet.mEverydayResetTime < 10) "0" else "")
                .append(PrefSet.mEverydayResetTime).append(":00")

        mCbHideSuspendedHabit = findViewById(R.id.settings_cb_hide_suspended_habit)
        mCbHideSuspendedHabit.isChecked = PrefSet.mHideSuspendedHabit

        mCbStartMonday = findViewById(R.id.settings_cb_start_monday)
        mCbStartMonday.isChecked = PrefSet.mStartFromMonday

        mCbCompleteAnim = findViewById(R.id.settings_cb_complete_anim)
        mCbCompleteAnim.isChecked = PrefSet.mCompleteAnim

        mTvLanguage = findViewById(R.id.settings_tv_language)

        mLlPrivacy = findViewById(R.id.settings_ll_privacy)
        (mLlPrivacy.background as GradientDrawable).setColor(blockColor)

        initResetTimeDialog()
        initLanguageDialog()
    }

    private fun initResetTimeDialog() {
        mLlResetTime = findViewById(R.id.settings_ll_every_reset_time)
        mLlResetTime.setBackgroundColor(PrefSet.mThemeOp.lighten(.1f, .8))
        val llBlock = findViewById<View>(R.id.settings_ll_every_reset_time_block)
        val llBlockColor = PrefSet.mThemeOp.lighten(.3f)
        (llBlock.background as GradientDrawable).setColor(llBlockColor)
        mResetTimePicker = findViewById(R.id.settings_every_reset_time_pick)
    }

    private fun initLanguageDialog() {
        mLlLanguage = findViewById(R.id.settings_ll_language)
        mLlLanguage.setBackgroundColor(PrefSet.mThemeOp.lighten(.1f, .8))
        val llBlock = findViewById<View>(R.id.settings_ll_language_block)
        val llBlockColor = PrefSet.mThemeOp.lighten(.3f)
        (llBlock.background as GradientDrawable).setColor(llBlockColor)

        // The index defaults to 0, the first entry of language_array. An out-of-range stored value
        // would make the list lookup below throw.
        val language = getInt("save_language", 0)
        mLanguageList.addAll(resources.getStringArray(R.array.language_array))
        mTvLanguage.text = mLanguageList[language]

        mLanguageAdapter = LanguageAdapter(this, mLanguageList)
        // Starts the adapter on the saved entry. The confirm button later reads mSelectedPos back
        // from the adapter.
        mLanguageAdapter.mSelectedPos = language

        val rvLanguage = findViewById<RecyclerView>(R.id.settings_rv_language)
        rvLanguage.layoutManager = LinearLayoutManager(this)
        rvLanguage.adapter = mLanguageAdapter
    }

    private fun setListener() {
        // Only these three checkboxes reach onCheckedChanged, which tells them apart by identity
        // against the fields.
        intArrayOf(R.id.settings_cb_hide_suspended_habit,
                R.id.settings_cb_start_monday,
                R.id.settings_cb_complete_anim
        ).forEach {

            val cb = findViewById<CheckBox>(it)
            cb.setOnCheckedChangeListener(this)
        }

        // The overlay roots settings_ll_every_reset_time and settings_ll_language are registered
        // as well. A tap that lands on either backdrop closes that overlay.
        intArrayOf(R.id.btn_back,
                R.id.settings_ll_reset_time,
                R.id.settings_ll_change_language,
                R.id.settings_ll_every_reset_time,
                R.id.settings_btn_every_reset_time_confirm,
                R.id.settings_ll_language,
                R.id.settings_ll_privacy,
                R.id.settings_btn_language_cancel,
                R.id.settings_btn_language_confirm
        ).forEach {

            findViewById<View>(it).setOnClickListener(this)
        }


    }

    override fun onClick(v: View?) {
        // Feedback plays on every click, including ids that match no branch.
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()
            R.id.settings_ll_reset_time -> showResetTimeBlock()
            R.id.settings_ll_every_reset_time -> hideResetTimeBlock()
            // Closes the picker, then applies the hour. PrefSet is updated before ResetTimeEvent
            // is posted, so subscribers that read PrefSet see the new hour. The value is also
            // stored under "everyday_reset_time".
            R.id.settings_btn_every_reset_time_confirm -> {
                hideResetTimeBlock()
                val resetTime = mResetTimePicker.getSelectCnt()

                mTvResetTime.text = StringBuilder().append(if (resetTime < 10) "0" else "")
                        .append(resetTime).append(":00")

                PrefSet.mEverydayResetTime = resetTime
                putInt("everyday_reset_time", resetTime)

                EventBus.getDefault().post(ResetTimeEvent())
            }
            R.id.settings_ll_change_language -> showLanguageBlock()
            // Both the backdrop and cancel only hide the block. mSelectedPos is left as is, so a
            // later confirm uses whatever was last picked.
            R.id.settings_ll_language,
            R.id.settings_btn_language_cancel -> hideLanguageBlock()
            R.id.settings_btn_language_confirm -> {
                // Applies the chosen index, then opens WelcomeActivity with NEW_TASK and
                // CLEAR_TASK so the back stack is cleared. The process is then ended;
                // exitProcess(0) runs only if killProcess returns.
                MultiLanguageUtil.getInstance().updateLanguage(mLanguageAdapter.mSelectedPos)
                switchActivityAndFinish(WelcomeActivity::class.java, null,
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                Process.killProcess(Process.myPid())
                exitProcess(0)
            }
            R.id.settings_ll_privacy -> switchActivity(PrivacyActivity::class.java, null)
            else -> {
            }
        }
    }

    /**
     * Each branch mirrors the new state into PrefSet and stores it under its key. Only the first
     * two branches post an event; the completion-animation setting posts none.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        vibratorAndSound()
        when (buttonView) {
            mCbHideSuspendedHabit -> {
                PrefSet.mHideSuspendedHabit = isChecked
                putBoolean("hide_suspended_habit", isChecked)
                EventBus.getDefault().post(HideSuspendedHabitEvent())
            }
            mCbStartMonday -> {
                PrefSet.mStartFromMonday = isChecked
                putBoolean("start_from_monday", isChecked)
                EventBus.getDefault().post(WeekStartEvent())
            }
            mCbCompleteAnim -> {
                PrefSet.mCompleteAnim = isChecked
                putBoolean("complete_anim", isChecked)
            }
        }
    }

    /**
     * The block is made visible before the fade so the animation can be seen. fillAfter holds
     * alpha at 1 until the end, where it is cleared; that causes no visible jump because full
     * opacity is the normal state.
     */
    private fun showResetTimeBlock() {
        mLlResetTime.visibility = View.VISIBLE
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 300L
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false

            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlResetTime.startAnimation(animation)
    }

    /**
     * Fades from 1 to 0 over 300 ms. The block becomes GONE only in onAnimationEnd, so during the
     * fade it still counts as visible and can still receive taps. fillAfter keeps it transparent
     * until GONE is set.
     */
    private fun hideResetTimeBlock() {
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 300L
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                mLlResetTime.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlResetTime.startAnimation(animation)
    }

    /**
     * Same fade-in as showResetTimeBlock, applied to the language overlay.
     */
    private fun showLanguageBlock() {
        mLlLanguage.visibility = View.VISIBLE
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 300L
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false

            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlLanguage.startAnimation(animation)
    }

    /**
     * Same fade-out as hideResetTimeBlock; the language overlay is set to GONE once the animation
     * ends.
     */
    private fun hideLanguageBlock() {
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 300L
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                mLlLanguage.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mLlLanguage.startAnimation(animation)
    }

    /**
     * The reset-time overlay is checked first. Because visibility changes only when a fade ends,
     * pressing back during a hide fade still sees VISIBLE and starts another hide.
     */
    override fun onBackPressed() {
        when {
            mLlResetTime.visibility == View.VISIBLE -> hideResetTimeBlock()
            mLlLanguage.visibility == View.VISIBLE -> hideLanguageBlock()
            else -> super.onBackPressed()
        }
    }

    /**
     * Supplies the screen's layout to EMMOActivity.
     */
    override fun getLayoutResID(): Int {
        return R.layout.activity_settings
    }


}
