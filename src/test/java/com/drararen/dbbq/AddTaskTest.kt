/*
 * Drives the add-task screen end to end under Robolectric. Each test reaches AddTaskActivity from
 * the main screen or the habit library, fills the form with real taps on views, date pickers and
 * wheels, and presses OK. It then reads the single Task stored in ObjectBox and the alarms held by
 * the shadow AlarmManager. Every tap is followed by idling the main looper, so queued and delayed
 * work lands before the next step. The helpers share AppTestBase's idle and startMain, and each
 * test starts with an empty store.
 */
package com.drararen.dbbq

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drararen.dbbq.activity.AddTaskActivity
import com.drararen.dbbq.activity.HabitLibActivity
import com.drararen.dbbq.activity.VipActivity
import com.drararen.dbbq.constants.ColorBar
import com.drararen.dbbq.model.DtNotice
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.receiver.MyReceiver
import com.drararen.dbbq.util.AlarmManagerUtil
import com.drararen.dbbq.util.ObjectBox
import com.drararen.dbbq.view.RemindTimePickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

class AddTaskTest : AppTestBase() {

    /** Taps [ids] on the main screen, then closes it (its store observers off) for the screen it starts. */
    private fun fromMain(vararg ids: Int): Intent {
        val main = startMain()
        ids.forEach { main.get().click(it) }
        // Robolectric records activity starts on the shadow, so the Intent that the taps launched
        // is read here instead of a real screen being opened.
        val next = shadowOf(main.get()).nextStartedActivity
        main.pause().stop().destroy()
        // Runs what tearing down the main screen queued on the main thread, before the caller
        // builds the next screen.
        idle()
        return next
    }

    /**
     * Checks that the add button really led to AddTaskActivity (with five tasks and no VIP it
     * leads to VipActivity instead). It then builds the screen from that Intent through create,
     * start and resume, and idles.
     */
    private fun openAddTask(): AddTaskActivity {
        val intent = fromMain(R.id.task_list_btn_add)
        assertEquals(AddTaskActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AddTaskActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Clicks, then runs main-thread work queued or delayed up to 400 ms after the click, so the
     * next step sees its effect.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle(400)
    }

    /**
     * Scrolls first and idles so the list lays out and binds the row.
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, which the
     * !! turns into an exception.
     */
    private fun row(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        idle()
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the wheel [steps] rows below (or above) its middle row, as a finger would. */
    private fun tapWheel(wheel: View, steps: Int) {
        // Treats the wheel as five rows high once measured, else 40 dp per row. Example: height
        // 200 gives 40 px rows, and steps 2 taps at y = 100 + 80 = 180.
        val rowHeight = if (wheel.height > 0) wheel.height / 5f else 40 * wheel.resources.displayMetrics.density
        val y = wheel.height / 2f + steps * rowHeight
        // Both events share one down time and one point, and the up comes 50 ms later, so the
        // wheel sees a short tap rather than a drag.
        val t = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, y, 0))
    }

    /** Taps day 1 of the month that the date picker [pickerId] shows. */
    private fun Activity.pickFirstDay(pickerId: Int) {
        // ViewPager2's first child is its internal RecyclerView, and its row at currentItem is the
        // month page now shown.
        val vp = findViewById<View>(pickerId).findViewById<ViewPager2>(R.id.date_picker_vp_day)
        val page = row(vp.getChildAt(0) as RecyclerView, vp.currentItem)
        // Only laid-out day cells are searched, and first takes the earliest cell reading "1", so
        // a later cell also reading "1" is not chosen.
        val days = page.findViewById<RecyclerView>(R.id.item_vp_month_rv_date)
        (0 until days.childCount).map { days.getChildAt(it).findViewById<TextView>(R.id.item_vp_day_tv_day) }
            .first { it.text == "1" }.performClick()
        idle(400)
    }

    private fun Activity.typeName(name: String) =
        findViewById<EditText>(R.id.add_task_et_content).setText(name)

    /**
     * single() throws unless exactly one Task is stored, so each caller also proves that no
     * duplicate was saved.
     */
    private fun onlyTask(): Task = ObjectBox.boxStore.boxFor(Task::class.java).all.single()

    /**
     * Pairs each scheduled alarm's saved PendingIntent Intent with its trigger time in
     * milliseconds.
     */
    private fun alarmIntents() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .scheduledAlarms.map { shadowOf(it.operation).savedIntent to it.triggerAtTime }

    /**
     * The wheel is looked up inside its picker, because the same wheel id (cnt_pick) is used in
     * several pickers.
     */
    private fun Activity.wheel(pickerId: Int, wheelId: Int, steps: Int) {
        tapWheel(findViewById<View>(pickerId).findViewById(wheelId), steps)
    }

    @Test
    fun addsHabitOnFixedWeekdaysFromDayPage() {
        val add = openAddTask()
        add.typeName("Stretch")
        // Tapping the first color row is expected to store the second entry of
        // ColorBar.mColorHexList, as asserted below.
        row(add.findViewById(R.id.add_task_rv_color), 0).findViewById<View>(R.id.item_task_color_rl_bottom).performClick()
        val days = add.findViewById<RecyclerView>(R.id.add_task_rv_fixed_day)
        // The asserted frequency fits each row r toggling the value r+1 from a start with all days
        // chosen. Tapping rows 1, 3, 4, 5 and 6 leaves rows 0 and 2, which gives "1｜3｜". The edit
        // test below, where tapping row 2 turns "1｜" into "1｜3｜", fits the same reading.
        for (day in intArrayOf(1, 3, 4, 5, 6)) row(days, day).performClick()
        add.click(R.id.add_task_tv_start_date)
        add.pickFirstDay(R.id.add_task_start_day_pick)
        add.click(R.id.add_task_btn_start_day_confirm)
        add.findViewById<EditText>(R.id.add_task_et_note).setText("before breakfast")
        // Ticking this box is what makes autoNote true in the saved task.
        add.click(R.id.add_task_cb_pop_add_note)
        add.click(R.id.add_task_btn_ok)

        val task = onlyTask()
        assertEquals("Stretch", task.name)
        assertEquals(ColorBar.mColorHexList[1], task.colorString)
        assertEquals(0, task.rateType)
        assertEquals("1\uff5c3\uff5c", task.frequency)
        assertEquals(0, task.type)
        assertEquals(1, Calendar.getInstance().apply { timeInMillis = task.startDate }.get(Calendar.DAY_OF_MONTH))
        assertEquals("before breakfast", task.words)
        assertTrue(task.autoNote)
        assertTrue(add.isFinishing)
    }

    @Test
    fun addsHabitWithWeeklyThenMonthlyTarget() {
        val weekly = openAddTask()
        weekly.typeName("Swim")
        weekly.click(R.id.add_task_rb_by_week)
        weekly.click(R.id.add_task_ll_frequency_by_week)
        // A tap two rows below the middle of the count wheel leaves the weekly hint reading 3, and
        // the saved daysOfTarget is 3 as well.
        weekly.wheel(R.id.add_task_week_day_cnt_pick, R.id.cnt_pick, 2)
        weekly.click(R.id.add_task_btn_week_day_confirm)
        assertEquals("3", weekly.findViewById<TextView>(R.id.add_task_tv_by_week_hint_cnt).text.toString())
        weekly.click(R.id.add_task_btn_ok)
        assertEquals(1 to 3, onlyTask().let { it.rateType to it.daysOfTarget })

        // Empties the store so that onlyTask sees only the second habit.
        ObjectBox.boxStore.boxFor(Task::class.java).removeAll()
        val monthly = openAddTask()
        // After a weekly save, the reopened screen starts with the by-week option checked.
        assertTrue(monthly.findViewById<RadioButton>(R.id.add_task_rb_by_week).isChecked)
        monthly.typeName("Hike")
        monthly.click(R.id.add_task_rb_by_month)
        monthly.click(R.id.add_task_ll_frequency_by_month)
        monthly.wheel(R.id.add_task_month_day_cnt_pick, R.id.cnt_pick, 4)
        monthly.click(R.id.add_task_btn_month_day_confirm)
        monthly.click(R.id.add_task_btn_ok)
        assertEquals(2 to 5, onlyTask().let { it.rateType to it.daysOfTarget })
    }

    @Test
    fun addsHabitCountedThreeTimesADay() {
        val add = openAddTask()
        add.typeName("Drink water")
        // Switches the habit to counted mode, which is saved as type 1 with the wheel's count as
        // targetCount.
        add.click(R.id.add_task_rb_count_times)
        add.click(R.id.add_task_ll_target_time)
        add.wheel(R.id.add_task_target_cnt_pick, R.id.cnt_pick, 3)
        add.click(R.id.add_task_btn_clock_in_confirm)
        assertEquals("3", add.findViewById<TextView>(R.id.add_task_tv_target_count_time).text.toString())
        add.click(R.id.add_task_btn_ok)
        assertEquals(1 to 3, onlyTask().let { it.type to it.targetCount })
    }

    @Test
    fun addsTodoWithDateTimePriorityAndReminderAlarm() {
        val add = openAddTask()
        add.typeName("Pay rent")
        add.click(R.id.add_task_rb_todo)
        // The urgent choice is saved as level 3.
        add.click(R.id.add_task_rb_todo_urgent)
        add.click(R.id.add_task_tv_todo_date)
        add.findViewById<View>(R.id.add_task_remind_day_pick).findViewById<View>(R.id.date_picker_btn_next).performClick()
        idle(1000)
        add.pickFirstDay(R.id.add_task_remind_day_pick)
        add.click(R.id.add_task_cb_remind_day_remind)
        add.click(R.id.add_task_tv_remind_day_time)
        val time = add.findViewById<RemindTimePickerView>(R.id.add_task_remind_time_pick)
        // Moves the hour wheel from its current hour to 9. For example, at hour 14 this taps five
        // rows above the middle.
        add.wheel(R.id.add_task_remind_time_pick, R.id.hour_pick, 9 - time.hour)
        add.click(R.id.add_task_btn_remind_time_confirm)
        add.click(R.id.add_task_btn_todo_date_confirm)
        add.click(R.id.add_task_btn_ok)

        val task = onlyTask()
        val todo = Calendar.getInstance().apply { timeInMillis = task.todoTime }
        assertEquals(3, task.rateType)
        assertEquals(3, task.level)
        assertTrue(task.todoTimeEnable && task.todoNoticeEnable)
        assertEquals(listOf(1, 9, 0), listOf(todo[Calendar.DAY_OF_MONTH], todo[Calendar.HOUR_OF_DAY], todo[Calendar.MINUTE]))
        assertTrue(task.todoDate > System.currentTimeMillis())
        val (intent, at) = alarmIntents().single()
        assertEquals(MyReceiver::class.java.name, intent.component!!.className)
        assertEquals(AlarmManagerUtil.ALARM_ACTION, intent.action)
        assertEquals("Pay rent", intent.getStringExtra("task_name"))
        // Compares at minute resolution by integer division, so seconds and milliseconds in either
        // time do not fail the test.
        assertEquals(task.todoTime / 60_000, at / 60_000)
    }

    @Test
    fun habitReminderTimesAreAddedSwitchedAndDeleted() {
        val add = openAddTask()
        add.typeName("Walk")
        add.click(R.id.add_task_btn_add_reminder_time)
        // Tapping one row down on the date wheel and on the hour wheel yields the label
        // dt_notice_array[1] plus " 09:30" on the first reminder row.
        add.wheel(R.id.add_task_remind_date_pick, R.id.dt_notice_date_pick, 1)
        add.wheel(R.id.add_task_remind_date_pick, R.id.dt_notice_hour_pick, 1)
        add.click(R.id.add_task_btn_dt_notice_confirm)
        // Adds two more reminders with the picker's values unchanged.
        repeat(2) {
            add.click(R.id.add_task_btn_add_reminder_time)
            add.click(R.id.add_task_btn_dt_notice_confirm)
        }
        val rows = add.findViewById<RecyclerView>(R.id.add_task_rv_dt_notice)
        assertEquals(add.resources.getStringArray(R.array.dt_notice_array)[1] + " 09:30", row(rows, 0).findViewById<TextView>(R.id.item_dt_notice_tv_date).text.toString())
        // Switches the second reminder off and deletes the third, leaving two rows.
        row(rows, 1).findViewById<View>(R.id.item_dt_notice_img_on).performClick()
        row(rows, 2).findViewById<View>(R.id.item_dt_notice_img_del).performClick()
        idle()
        assertEquals(2, rows.adapter!!.itemCount)
        add.click(R.id.add_task_btn_ok)

        val task = onlyTask()
        val notices = ObjectBox.boxStore.boxFor(DtNotice::class.java).all.sortedBy { it.dayType }
        // Sorted by dayType, the stored reminders are dayType 0 switched off and dayType 1 on.
        assertEquals(listOf(0 to false, 1 to true), notices.map { it.dayType to it.isOn })
        // Each reminder is linked to the saved task through its ToOne targetId.
        assertTrue(notices.all { it.task.targetId == task.id })
        // Exactly one alarm is scheduled, for the one reminder still on, and it falls on a Monday
        // at 09:30.
        val (intent, at) = alarmIntents().single()
        assertEquals(MyReceiver::class.java.name, intent.component!!.className)
        assertEquals(AlarmManagerUtil.ALARM_ACTION, intent.action)
        val cal = Calendar.getInstance().apply { timeInMillis = at }
        assertEquals(listOf(Calendar.MONDAY, 9, 30), listOf(cal[Calendar.DAY_OF_WEEK], cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE]))
    }

    @Test
    fun nameComesFromHabitLibrary() {
        val add = openAddTask()
        add.click(R.id.add_task_btn_commonly_used)
        // Gives both the Intent and request code the add screen used to ask for a result.
        val forResult = shadowOf(add).nextStartedActivityForResult
        val lib = Robolectric.buildActivity(HabitLibActivity::class.java, forResult.intent).setup().get()
        idle()
        // A single tap on a library row finishes the library at once, with no OK press needed.
        row(lib.findViewById(R.id.habit_lib_rv_habit), 3).performClick()
        assertTrue(lib.isFinishing)
        // Passes the library's result code and Intent back to the add screen, as the system would
        // through onActivityResult.
        shadowOf(add).receiveResult(forResult.intent, shadowOf(lib).resultCode, shadowOf(lib).resultIntent)
        assertEquals(add.resources.getStringArray(R.array.habit_lib_array)[3], add.findViewById<EditText>(R.id.add_task_et_content).text.toString())
    }

    @Test
    fun editingHabitKeepsOrderAndCreationDateAndDropsDeletedReminderAlarm() {
        // sortIndex 4 and createDate 1000 are set so the test can check that editing keeps both.
        val old = Task(name = "Yoga", colorString = "#48C975", frequency = "1\uff5c", sortIndex = 4, createDate = 1_000L)
        Task.addOrUpdate(old, mutableListOf(DtNotice(hour = 7, min = 0), DtNotice(hour = 21, min = 0)))
        // Schedules alarms from the stored copy, so the 21:00 one exists before the edit deletes
        // it.
        Task.queryTaskById(old.id)!!.startAlarm(RuntimeEnvironment.getApplication())
        val main = startMain()
        main.get().click(R.id.main_rb_habits)
        // A long press on the habit row opens a menu dialog, and its edit button starts
        // AddTaskActivity with the habit.
        main.get().findViewById<View>(R.id.item_habit_ll_container).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.habit_menu_btn_edit).performClick()
        val intent = shadowOf(main.get()).nextStartedActivity
        main.pause().stop().destroy()
        val add = Robolectric.buildActivity(AddTaskActivity::class.java, intent).setup().get()
        idle()
        assertEquals("Yoga", add.findViewById<EditText>(R.id.add_task_et_content).text.toString())
        assertFalse(add.findViewById<View>(R.id.add_task_rb_todo).isEnabled)
        val rows = add.findViewById<RecyclerView>(R.id.add_task_rv_dt_notice)
        // Finds which of the two reminder rows shows 21:00, since the test does not fix their
        // order.
        val evening = (0..1).first { row(rows, it).findViewById<TextView>(R.id.item_dt_notice_tv_date).text.endsWith("21:00") }
        row(rows, evening).findViewById<View>(R.id.item_dt_notice_img_del).performClick()
        add.typeName("Evening yoga")
        row(add.findViewById(R.id.add_task_rv_fixed_day), 2).performClick()
        add.click(R.id.add_task_btn_ok)

        val task = onlyTask()
        // The same id shows that the existing row was updated and no new task was made.
        assertEquals(old.id, task.id)
        assertEquals("Evening yoga", task.name)
        assertEquals("1\uff5c3\uff5c", task.frequency)
        assertEquals(4 to 1_000L, task.sortIndex to task.createDate)
        assertEquals(7, ObjectBox.boxStore.boxFor(DtNotice::class.java).all.single().hour)
        // The only alarm left is at 7 o'clock, so the deleted 21:00 reminder's alarm was
        // cancelled.
        val at = Calendar.getInstance().apply { timeInMillis = alarmIntents().single().second }
        assertEquals(7, at[Calendar.HOUR_OF_DAY])
    }

    @Test
    fun habitFromLibraryOpensAddScreenWithItsName() {
        // Opens the More tab, then its habit library entry, and captures the Intent for the
        // library screen.
        val intent = fromMain(R.id.main_rb_more, R.id.more_ll_habit_lib)
        val lib = Robolectric.buildActivity(HabitLibActivity::class.java, intent).setup().get()
        idle()
        row(lib.findViewById(R.id.habit_lib_rv_habit), 4).performClick()
        // Confirming a selection here finishes the library and starts the add screen, which is
        // built from that recorded Intent.
        lib.click(R.id.habit_lib_btn_ok)
        assertTrue(lib.isFinishing)
        val add = Robolectric.buildActivity(AddTaskActivity::class.java, shadowOf(lib).nextStartedActivity).setup().get()
        add.click(R.id.add_task_btn_ok)
        assertEquals(add.resources.getStringArray(R.array.habit_lib_array)[4], onlyTask().name)
    }

    @Test
    fun fiveTasksWithoutVipLeadToVipScreen() {
        // Five stored tasks, with the user not VIP, are enough to turn both the add button and the
        // library's confirm into a start of VipActivity.
        repeat(5) { Task.addOrUpdate(Task(name = "T$it")) }
        assertEquals(VipActivity::class.java.name, fromMain(R.id.task_list_btn_add).component!!.className)
        // The library is built without a launching Intent, as a direct open.
        val lib = Robolectric.buildActivity(HabitLibActivity::class.java).setup().get()
        idle()
        row(lib.findViewById(R.id.habit_lib_rv_habit), 0).performClick()
        lib.click(R.id.habit_lib_btn_ok)
        assertEquals(VipActivity::class.java.name, shadowOf(lib).nextStartedActivity.component!!.className)
        // Sent to the VIP screen, the library stays open rather than finishing.
        assertFalse(lib.isFinishing)

        // Setting the VIP flag on the shared user lifts the limit, and the add button opens
        // AddTaskActivity again.
        F.mUser.isVip_2 = true
        assertEquals(AddTaskActivity::class.java.name, fromMain(R.id.task_list_btn_add).component!!.className)
    }

    @Test
    fun emptyNameShakesTheFieldAndSavesNothing() {
        val add = openAddTask()
        // Clicked without idling, so the shake animation is still attached to the name field when
        // checked.
        add.findViewById<View>(R.id.add_task_btn_ok).performClick()
        assertTrue(add.findViewById<View>(R.id.add_task_et_content).animation is TranslateAnimation)
        assertEquals(0, ObjectBox.boxStore.boxFor(Task::class.java).count())
        assertFalse(add.isFinishing)
    }
}
