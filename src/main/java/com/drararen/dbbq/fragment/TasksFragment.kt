/*
 * Shows one page per calendar day in a vertical ViewPager2 and opens on today's page, which
 * switch2PageByDate finds by counting whole days. A shake cycles the stored list type, saves it
 * and posts a ListTypeChangeEvent for other views to pick up. Shake listening runs only while the
 * fragment is resumed and not hidden, which onResume, onPause and onHiddenChanged keep in step.
 * EventBus registration spans onCreate to onDestroy, and theme events repaint the background view.
 */
package com.drararen.dbbq.fragment

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.TaskPageAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.ListTypeChangeEvent
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.model.ThemePrefChangeEvent
import com.drararen.dbbq.util.ShakeUtils
import com.drararen.dbbq.util.Utils
import com.drararen.dbbq.view.ThemeBgView
import de.greenrobot.event.EventBus
import java.util.Calendar

class TasksFragment : EMMOFragment(), View.OnClickListener {

    interface OnTasksActionListener {
        fun onStepDatePick(cal: Calendar)
        fun onTaskWriteNote(clockIn: ClockIn)
        fun onTaskDelete(task: Task)
    }

    private lateinit var mThemeBg: ThemeBgView
    private lateinit var mVpDayTask: ViewPager2

    override fun getLayoutResID(): Int
        = R.layout.fragment_tasks

    private lateinit var mShakeUtils: ShakeUtils
    private var mListener: OnTasksActionListener? = null

    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        mThemeBg = findViewById(R.id.theme_bg_view)

        mVpDayTask = findViewById(R.id.tasks_vp_day_task)
        mVpDayTask.orientation = ViewPager2.ORIENTATION_VERTICAL
        // The adapter receives mListener as it is at this moment; a later setOnTasksActionListener
        // only changes the field and does not reach this adapter.
        mVpDayTask.adapter = TaskPageAdapter(this, mListener)

        switch2PageByDate(Calendar.getInstance())

        // Shaking cycles through the list types 1..3
        mShakeUtils = ShakeUtils(requireContext()).apply {
            onShakeListener = {
                if (!Utils.fastShake()) {
                    vibratorAndSound()
                    if (PrefSet.mListType < 3) {
                        PrefSet.mListType++
                    } else {
                        PrefSet.mListType = 1
                    }
                    // The new type is saved before the event is posted, so anything that handles
                    // the event reads the updated value.
                    putInt("list_type", PrefSet.mListType)
                    EventBus.getDefault().post(ListTypeChangeEvent())
                }
            }
        }
        updateThemeBg()
    }

    // Pages are indexed by days since 1970-01-01
    fun switch2PageByDate(calendar: Calendar) {
        // Adding both offsets turns each instant into local wall-clock millis, so the day count
        // follows local midnights rather than UTC ones. For example, local 1970-01-03 09:00 gives
        // 2 days plus 9 hours over the base, and integer division truncates that to page 2.
        val millis = calendar.timeInMillis + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
        val cal = Calendar.getInstance()
        cal.set(1970, 0, 1, 0, 0, 0)
        val baseMillis = cal.timeInMillis + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)
        val daysDiff = ((millis - baseMillis) / DateUtils.DAY_IN_MILLIS).toInt()
        mVpDayTask.setCurrentItem(daysDiff, false)
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id ?: return) {
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment keeps shake detection off until onHiddenChanged(false) turns it back
        // on.
        if (!isHidden) {
            mShakeUtils.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        mShakeUtils.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            mShakeUtils.onPause()
        } else {
            mShakeUtils.onResume()
        }
    }

    fun setOnTasksActionListener(listener: OnTasksActionListener) {
        mListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread and needs mThemeBg, which initView sets.
     */
    fun onEventMainThread(event: ThemePrefChangeEvent) {
        updateThemeBg()
    }

    private fun updateThemeBg() {
        mThemeBg.setBgSource()
    }

    private fun setListener() {

    }
}
