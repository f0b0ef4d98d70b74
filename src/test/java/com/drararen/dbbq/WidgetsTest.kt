/*
 * Checks the home-screen habit widgets through Robolectric's ShadowAppWidgetManager. Each provider
 * is added as a new widget, its rendered views are fetched, and slots are found by a resource name
 * built from the widget number, part and index. Habits and today's clock-ins are stored first. The
 * tests then check which habits fill the slots, how done and counted states show, that an update
 * broadcast redraws, and that a tap opens WelcomeActivity.
 */
package com.drararen.dbbq

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.drararen.dbbq.activity.WelcomeActivity
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.util.DateUtil
import com.drararen.dbbq.util.ObjectBox
import com.drararen.dbbq.widget.AppWidget1
import com.drararen.dbbq.widget.AppWidget2
import com.drararen.dbbq.widget.AppWidget3
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

class WidgetsTest : AppTestBase() {
    /**
     * These are getters, not stored values, so every use reads the current application, manager
     * and date.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * Uses the same yyyy-MM-dd form as dateYMD, so widget lookups by day match these rows.
     */
    private val today get() = DateUtil.longToString(System.currentTimeMillis(), "yyyy-MM-dd")

    private fun habit(name: String, sortIndex: Int, state: Int = 0, frequency: String = "1|2|3|4|5|6|7|", rateType: Int = 0) =
        Task(name = name, colorString = "#4A90E2", frequency = frequency, sortIndex = sortIndex, state = state,
            rateType = rateType, daysOfTarget = 3).also { Task.addOrUpdate(it) }

    private fun clockIn(task: Task, count: Int, done: Boolean) =
        ClockIn(count = count, done = done, dateYMD = today).also { it.task.target = task; ClockIn.addOrUpdate(it) }

    /** Adds the widget as the home screen does: a new id, then the provider's first update. */
    private fun add(provider: Class<out AppWidgetProvider>, layout: Int): Pair<Int, View> =
        manager.createWidget(provider, layout).let { it to manager.getViewFor(it) }

    /** The system's periodic update broadcast, handed to the widget's provider. */
    private fun refresh(id: Int) {
        manager.getAppWidgetProviderFor(id).onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
    }

    /**
     * Slot ids follow app_widget_<widget>_<part>_<i>; widget 2, "tv_name", 4 gives
     * app_widget_2_tv_name_4. A name with no matching id fails here.
     */
    private fun View.slot(widget: Int, part: String, i: Int): View =
        findViewById(resources.getIdentifier("app_widget_${widget}_${part}_$i", "id", app.packageName))

    private fun View.names(widget: Int, slots: Int) =
        (1..slots).map { (slot(widget, "tv_name", it) as TextView).text.toString() }

    @Test
    fun threeAndSixSlotWidgetsShowTodaysHabitsWithStateAndOpenTheApp() {
        // Maps Calendar's Sunday = 1 … Saturday = 7 onto Monday = 1 … Sunday = 7: Sunday gives (1
        // + 5) % 7 + 1 = 7, and Monday gives 1. Yoga's frequency names the following day, weekday
        // % 7 + 1, so Yoga is not due today.
        val weekday = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
        val read = habit("Read", 0)
        val run = habit("Run", 1)
        val walk = habit("Walk", 2)
        habit("Swim", 3)
        // Rest (state 1) and Yoga are expected to be left out, so the six-slot widget shows four
        // names and two empty slots.
        habit("Rest", 4, state = 1)
        habit("Yoga", 5, frequency = "${weekday % 7 + 1}|")
        // Read is done with count 1; Run has count 2 but is not done.
        clockIn(read, 1, true)
        clockIn(run, 2, false)

        val (id1, small) = add(AppWidget1::class.java, R.layout.app_widget_layout_1)
        val (id2, large) = add(AppWidget2::class.java, R.layout.app_widget_layout_2)
        assertEquals(listOf("Read", "Run", "Walk"), small.names(1, 3))
        assertEquals(listOf("Read", "Run", "Walk", "Swim", "", ""), large.names(2, 6))
        for (w in listOf(small to 1, large to 2)) {
            val (view, n) = w
            // Slot 1 (done) shows the tick and hides the lump. Slot 2 shows "+2" from its count.
            // Slot 3, with no progress, shows the lump and no tick.
            assertEquals(View.VISIBLE, view.slot(n, "img_done", 1).visibility)
            assertEquals(View.GONE, view.slot(n, "lump", 1).visibility)
            assertEquals(View.VISIBLE, view.slot(n, "tv_cnt", 2).visibility)
            assertEquals("+2", (view.slot(n, "tv_cnt", 2) as TextView).text.toString())
            assertEquals(View.GONE, view.slot(n, "img_done", 3).visibility)
            assertEquals(View.VISIBLE, view.slot(n, "lump", 3).visibility)
        }
        // An empty slot hides its lump as well.
        assertEquals(View.GONE, large.slot(2, "lump", 5).visibility)

        // Walk had no clock-in before the widgets were added, yet a row is found. The total of 4
        // means drawing added rows for Walk and Swim, and the refreshes added none.
        val walkRow = ClockIn.queryClockInByTask(walk, Calendar.getInstance())!!
        walkRow.done = true
        walkRow.count = 1
        ClockIn.addOrUpdate(walkRow)
        refresh(id1)
        refresh(id2)
        assertEquals(View.VISIBLE, small.slot(1, "img_done", 3).visibility)
        assertEquals(View.VISIBLE, large.slot(2, "img_done", 3).visibility)
        assertEquals(4L, ObjectBox.boxStore.boxFor(ClockIn::class.java).count())

        small.findViewById<View>(R.id.app_widget_1_ll_content).performClick()
        assertEquals(WelcomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun twelveSlotWidgetShowsTheFirstTwelveHabitsDue() {
        // Thirteen habits by sortIndex: H0–H10, then Weekly (rateType 1) at 11 and H12 at 12. Only
        // the first twelve fill slots, so H12 is left out, yet a clock-in row is still expected
        // for all thirteen.
        for (i in 0 until 11) habit("H$i", i)
        habit("Weekly", 11, rateType = 1)
        habit("H12", 12)
        val (id, view) = add(AppWidget3::class.java, R.layout.app_widget_layout_3)
        assertEquals((0 until 11).map { "H$it" } + "Weekly", view.names(3, 12))
        refresh(id)
        assertEquals(13L, ObjectBox.boxStore.boxFor(ClockIn::class.java).count())
        view.findViewById<View>(R.id.app_widget_3_ll_content).performClick()
        assertEquals(WelcomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
