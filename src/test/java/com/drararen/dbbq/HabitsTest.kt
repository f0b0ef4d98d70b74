/*
 * Drives the habits tab of MainActivity and the screens it opens under Robolectric. Each test
 * first saves Task, ClockIn or DtNotice records through the helpers, then calls openHabitsTab, so
 * the list loads what was seeded. The main field is only set by that call. Rows are read through
 * RecyclerView extension helpers that wait for a holder at a position. Alarm checks read the
 * shadow AlarmManager's scheduled list fresh on every access.
 */
package com.drararen.dbbq

import android.app.AlarmManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.activity.MainActivity
import com.drararen.dbbq.activity.SuspendedHabitsActivity
import com.drararen.dbbq.activity.TaskDetailActivity
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.DtNotice
import com.drararen.dbbq.model.Task
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class HabitsTest : AppTestBase() {
    private lateinit var main: MainActivity
    /**
     * A getter, not a stored value, so each read after a click sees the alarms scheduled at that
     * moment.
     */
    private val alarms get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms

    /**
     * Saves the habit at once with a fixed color; sort fixes its place, so the tests pass 0, 1, 2
     * to set the order rows appear in.
     */
    private fun habit(name: String, sort: Int = 0) =
        Task(name = name, colorString = "#4FC3F7", sortIndex = sort).also { Task.addOrUpdate(it) }

    /** A habit with one reminder whose alarm is set, as adding a habit leaves it. */
    private fun remindedHabit(name: String) = habit(name).also { task ->
        DtNotice(hour = 7, min = 0).also { it.task.target = task; DtNotice.addOrUpdate(it) }
        // Schedules the reminder's alarm directly, so a test starts with one scheduled alarm per
        // reminded habit.
        task.startAlarm(RuntimeEnvironment.getApplication())
    }

    private fun done(task: Task, daysAgo: Int) = ClockIn(count = 1, done = true).also {
        // The Int daysAgo times the Long constant gives a Long; daysAgo 1 dates the clock-in
        // 86,400,000 ms, one day, before now.
        it.date = System.currentTimeMillis() - daysAgo * 86_400_000L
        it.task.target = task
        ClockIn.addOrUpdate(it)
    }

    private fun openHabitsTab(): RecyclerView {
        // Assigns the lateinit main, which later clicks on main's views depend on.
        main = startMain().get()
        main.findViewById<View>(R.id.main_rb_habits).performClick()
        idle()
        return main.findViewById(R.id.habits_header_rv_habit)
    }

    private fun RecyclerView.row(pos: Int): View {
        // The holder may not exist until layout runs, so the same null check is handed to
        // waitUntil before the !! below, which throws on a missing holder.
        waitUntil { findViewHolderForAdapterPosition(pos) != null }
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun RecyclerView.text(pos: Int, id: Int) = row(pos).findViewById<TextView>(id).text.toString()

    private fun RecyclerView.names() = (0 until adapter!!.itemCount).map { text(it, R.id.item_habit_tv_name) }

    /**
     * Re-reads the task by id so the assertion sees the state the click stored, not the local
     * object's field.
     */
    private fun stateOf(task: Task) = Task.queryTaskById(task.id).state

    @Test
    fun habitListShowsDoneDayCounts() {
        val run = habit("Run", 0)
        habit("Read", 1)
        // Two done clock-ins for Run, today and yesterday, and none for Read, so the rows should
        // read 2 and 0.
        done(run, 0); done(run, 1)
        val rv = openHabitsTab()
        waitUntil { rv.text(0, R.id.item_habit_tv_day_cnt) == "2" }
        assertEquals(listOf("Run", "Read"), rv.names())
        assertEquals("2", rv.text(0, R.id.item_habit_tv_day_cnt))
        assertEquals("0", rv.text(1, R.id.item_habit_tv_day_cnt))
    }

    @Test
    fun suspendedHabitStopsRemindingAndResumedOneRemindsAgain() {
        val run = remindedHabit("Run")
        assertEquals(1, alarms.size)
        val rv = openHabitsTab()
        val stateIcon = { rv.row(0).findViewById<View>(R.id.item_habit_img_state) }
        val suspendedShown = { rv.row(0).findViewById<View>(R.id.item_habit_tv_suspended).visibility == View.VISIBLE }

        // The first tap suspends: state 1, the suspended label visible, no alarm. The second tap
        // restores state 0 and one alarm.
        stateIcon().performClick()
        waitUntil(done = suspendedShown)
        assertEquals(1, stateOf(run))
        assertTrue(alarms.isEmpty())

        stateIcon().performClick()
        waitUntil { !suspendedShown() }
        assertEquals(0, stateOf(run))
        assertEquals(1, alarms.size)

        stateIcon().performClick()
        waitUntil(done = suspendedShown)
        assertTrue(alarms.isEmpty())
        // Suspends again, then resumes from the suspended-habits screen, built from the intent the
        // More tab's row started, which then shows its empty view.
        main.findViewById<View>(R.id.main_rb_more).performClick()
        idle()
        main.findViewById<View>(R.id.more_ll_suspended_habit).performClick()
        val suspended = Robolectric.buildActivity(SuspendedHabitsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = suspended.findViewById<RecyclerView>(R.id.suspended_habits_rv_habit)
        list.row(0).findViewById<View>(R.id.item_habit_img_state).performClick()
        assertEquals(0, stateOf(run))
        assertEquals(1, alarms.size)
        waitUntil { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, suspended.findViewById<View>(R.id.suspended_habits_ll_empty).visibility)
    }

    @Test
    fun draggingInSortModeSavesTheNewOrder() {
        val run = habit("Run", 0)
        val read = habit("Read", 1)
        val swim = habit("Swim", 2)
        val rv = openHabitsTab()
        waitUntil { rv.adapter!!.itemCount == 3 }
        main.findViewById<View>(R.id.habits_btn_sort).performClick()
        idle()
        val first = rv.row(0)
        val handle = first.findViewById<View>(R.id.item_habit_btn_sort)
        assertEquals(View.VISIBLE, handle.visibility)
        // Presses the centre of row 0's sort handle and long-clicks to start the drag. Five moves
        // of a quarter row each carry the finger 1.25 rows down, past the next row's centre when
        // rows are equal in height, so Run should swap with Read.
        val x = handle.left + handle.width / 2f
        var y = first.top + first.height / 2f
        val t = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        handle.performLongClick()
        repeat(5) {
            y += first.height / 4f
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + it + 1, MotionEvent.ACTION_MOVE, x, y, 0))
            idle()
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0))
        // The drop settles before habits_btn_sort_ok is clicked; the stored order is checked by id
        // first, then the list is awaited to show the same names.
        idle(1000)
        main.findViewById<View>(R.id.habits_btn_sort_ok).performClick()
        assertEquals(listOf(read.id, run.id, swim.id), Task.queryHabits().find().map { it.id })
        waitUntil { rv.names() == listOf("Read", "Run", "Swim") }
        assertEquals(listOf("Read", "Run", "Swim"), rv.names())
    }

    @Test
    fun deletingAHabitAsksFirstThenDeletesItAndCancelsItsAlarms() {
        val run = remindedHabit("Run")
        habit("Read", 1)
        val rv = openHabitsTab()
        waitUntil { rv.adapter!!.itemCount == 2 }
        main.findViewById<View>(R.id.habits_btn_sort).performClick()
        idle()
        val panel = main.findViewById<View>(R.id.main_ll_habit_delete)

        // A first delete tap only opens the confirm panel; cancelling hides it and both tasks
        // still count.
        rv.row(0).findViewById<View>(R.id.item_habit_btn_delete).performClick()
        assertEquals(View.VISIBLE, panel.visibility)
        main.findViewById<View>(R.id.main_btn_habit_delete_cancel).performClick()
        idle(1000)
        assertEquals(View.GONE, panel.visibility)
        assertEquals(2L, Task.queryTaskCnt())

        rv.row(0).findViewById<View>(R.id.item_habit_btn_delete).performClick()
        // Confirming keeps Run's record but sets isDelete, clears its alarm and drops its row.
        main.findViewById<View>(R.id.main_btn_habit_delete_confirm).performClick()
        assertTrue(Task.queryTaskById(run.id).isDelete)
        assertTrue(alarms.isEmpty())
        waitUntil { rv.adapter!!.itemCount == 1 }
        assertEquals(listOf("Read"), rv.names())
    }

    @Test
    fun tappingAHabitOpensItsDetailPage() {
        habit("Run")
        val rv = openHabitsTab()
        // Tapping the row starts TaskDetailActivity; that intent builds the detail page, whose
        // title must show the habit's name.
        rv.row(0).findViewById<View>(R.id.item_habit_ll_container).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(TaskDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(TaskDetailActivity::class.java, intent).setup().get()
        val title = detail.findViewById<TextView>(R.id.task_detail_tv_title)
        waitUntil { title.text == "Run" }
        assertEquals("Run", title.text.toString())
    }
}
