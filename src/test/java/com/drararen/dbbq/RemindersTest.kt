package com.drararen.dbbq

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.activity.AddTaskActivity
import com.drararen.dbbq.activity.HabitRemindActivity
import com.drararen.dbbq.activity.MainActivity
import com.drararen.dbbq.activity.SuspendedHabitsActivity
import com.drararen.dbbq.activity.TaskDetailActivity
import com.drararen.dbbq.activity.WelcomeActivity
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.DtNotice
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.receiver.MyReceiver
import com.drararen.dbbq.util.ObjectBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

class RemindersTest : AppTestBase() {
    /**
     * Getters rather than stored values, so each access looks up the current application and its
     * AlarmManager shadow instead of ones captured when the test instance was made.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * Finds the one scheduled alarm whose PendingIntent was created with request code id.toInt(),
     * or null when none matches. singleOrNull also gives null when two alarms share the code, so a
     * duplicate registration fails the !! asserts instead of passing. Ids are Longs cut down by
     * toInt, so the lookup only works while ids stay within Int range.
     */
    private fun alarm(id: Long): ScheduledAlarm? =
        alarms.scheduledAlarms.singleOrNull { shadowOf(it.operation).requestCode == id.toInt() }

    /**
     * Converts the trigger time to hour and minute in the default time zone and drops the date.
     * For example, 21:15 local on any day gives (21, 15). The Wednesday check below tests the day
     * separately.
     */
    private fun hourMin(alarm: ScheduledAlarm) = Calendar.getInstance()
        .apply { timeInMillis = alarm.triggerAtTime }
        .let { it.get(Calendar.HOUR_OF_DAY) to it.get(Calendar.MINUTE) }

    /** Opens a More-tab row's screen the way the row starts it. */
    private fun <T : Activity> openFromMore(row: Int, type: Class<T>): T {
        // Clicks the More radio button and idles so the tab shows, then clicks the row. It takes
        // the Intent that MainActivity really fired and builds the target screen from it, so any
        // extras reach the screen as they would in the app. The class assert fails early if the
        // row opens a different screen.
        val main = startMain().get()
        main.findViewById<RadioButton>(R.id.main_rb_more).performClick()
        idle()
        main.findViewById<View>(row).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get().also { idle() }
    }

    /** Taps a wheel picker [rows] rows below its middle. */
    private fun pick(picker: View, rows: Int) {
        // Treats each row as a fifth of the picker's height below its centre. For example, height
        // 500 and rows 2 give y = 250 + 200 = 450. DOWN and UP share one timestamp and one
        // position, so the picker sees a tap, not a drag.
        val y = picker.height / 2f + rows * picker.height / 5f
        val t = SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, y, 0))
    }

    /**
     * Saves a habit with the given state and notices through Task.addOrUpdate and returns it. The
     * suspended-list test passes state 1 for the habits it expects to see listed as suspended, and
     * the tests read stored notices back from the returned Task.
     */
    private fun habit(name: String, state: Int = 0, vararg notices: DtNotice) =
        Task(name = name, colorString = "#4A90E2", frequency = "1|2|3|4|5|6|7|", state = state)
            .also { Task.addOrUpdate(it, notices.toMutableList()) }

    /**
     * Lists only the RecyclerView's attached child views, not adapter items, so counts match what
     * is laid out. Tests wait with waitUntil for an expected count because the lists fill in
     * later.
     */
    private fun rows(activity: Activity, list: Int): List<View> =
        activity.findViewById<RecyclerView>(list).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    @Test
    fun dailyReminderSwitchAndTimeScheduleAndCancelItsAlarm() {
        val remind = openFromMore(R.id.more_ll_habit_remind, HabitRemindActivity::class.java)
        val switch = remind.findViewById<CheckBox>(R.id.habit_remind_header_cb_everyday_remind)
        switch.performClick()
        idle(400)
        // The switch is expected to default the time to the start of the next hour. At 23:40 this
        // gives (23 + 1) % 24 = 0, so midnight.
        val hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24
        assertTrue(F.getBoolean("everyday_remind", false))
        assertEquals(hour, F.getInt("remind_time_hour", -1))
        assertEquals(0, F.getInt("remind_time_min", -1))
        assertEquals(View.VISIBLE, remind.findViewById<View>(R.id.habit_remind_ll_notification).visibility)
        // The alarm under request code 10088 must trigger at the stored hour and minute.
        assertEquals(hour to 0, hourMin(alarm(10088)!!))
        // Goes off at its time, not anywhere in the day after it.
        assertEquals(0L, alarm(10088)!!.windowLengthMs)
        // The alarm's PendingIntent targets MyReceiver with a task_type extra of 0. The default of
        // -1 makes a missing extra fail the check.
        val intent = shadowOf(alarm(10088)!!.operation).savedIntent
        assertEquals(MyReceiver::class.java.name, intent.component!!.className)
        assertEquals(0, intent.getIntExtra("task_type", -1))

        // Turning the switch off must clear the flag and cancel the alarm. Turning it back on must
        // schedule the alarm again at the same hour, so toggling keeps the chosen time.
        switch.performClick()
        assertFalse(F.getBoolean("everyday_remind", true))
        assertNull(alarm(10088))
        switch.performClick()
        assertEquals(hour to 0, hourMin(alarm(10088)!!))

        // Opens the time dialog, taps the minute wheel two rows below the selected 00, and
        // confirms. The stored minute, the header text and the alarm must all move to :02; for
        // example, hour 14 then shows "14:02".
        remind.findViewById<View>(R.id.habit_remind_header_tv_remind_time).performClick()
        idle(400)
        pick(remind.findViewById(R.id.minute_pick), 2)
        remind.findViewById<View>(R.id.habit_remind_btn_remind_time_confirm).performClick()
        idle(400)
        assertEquals(2, F.getInt("remind_time_min", -1))
        assertEquals(String.format("%02d:02", hour),
            remind.findViewById<TextView>(R.id.habit_remind_header_tv_remind_time).text.toString())
        assertEquals(hour to 2, hourMin(alarm(10088)!!))
    }

    @Test
    fun habitRemindersListAndSwitchOneOnAndOff() {
        // Run is saved with state 1 and a notice of its own. Of the two laid-out rows only one is
        // a notice row, and it must be Read's, with dayType 3 shown as Wednesday.
        val read = habit("Read", 0, DtNotice(dayType = 3, hour = 21, min = 15))
        habit("Run", 1, DtNotice(dayType = 0, hour = 7, min = 0))
        val remind = Robolectric.buildActivity(HabitRemindActivity::class.java).setup().get()
        waitUntil { rows(remind, R.id.habit_remind_rv_remind).size == 2 }
        val row = rows(remind, R.id.habit_remind_rv_remind).single { it.findViewById<View>(R.id.item_notice_tv_time) != null }
        assertEquals("Read", row.findViewById<TextView>(R.id.item_notice_tv_task_name).text.toString())
        assertEquals("Wednesday", row.findViewById<TextView>(R.id.item_notice_tv_day_type).text.toString())
        assertEquals("21:15", row.findViewById<TextView>(R.id.item_notice_tv_time).text.toString())

        val notice = read.notices.single()
        // The first tap turns the notice off in the store. The second tap turns it back on and
        // must schedule an alarm under the notice's id at 21:15 on a Wednesday.
        row.findViewById<View>(R.id.item_notice_img_state).performClick()
        assertFalse(ObjectBox.boxStore.boxFor(DtNotice::class.java).get(notice.id).isOn)
        row.findViewById<View>(R.id.item_notice_img_state).performClick()
        idle()
        assertTrue(ObjectBox.boxStore.boxFor(DtNotice::class.java).get(notice.id).isOn)
        assertEquals(21 to 15, hourMin(alarm(notice.id)!!))
        assertEquals(Calendar.WEDNESDAY, Calendar.getInstance().apply { timeInMillis = alarm(notice.id)!!.triggerAtTime }.get(Calendar.DAY_OF_WEEK))
        // Rows are read again because the list may have rebound its views. Turning the notice off
        // cancels its alarm at once, but the icon only swaps to ic_s_off after the list refreshes,
        // hence the waitUntil.
        val icon = rows(remind, R.id.habit_remind_rv_remind)[1].findViewById<ImageView>(R.id.item_notice_img_state)
        icon.performClick()
        assertNull(alarm(notice.id))
        waitUntil { shadowOf(icon.drawable).createdFromResId == R.mipmap.ic_s_off }
        assertEquals(R.mipmap.ic_s_off, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun editingAReminderMovesItsAlarmAndDeletingCancelsIt() {
        val read = habit("Read", 0, DtNotice(dayType = 3, hour = 21, min = 15))
        val notice = read.notices.single()
        // The notice already has an alarm before the screen opens. The edit must replace that
        // alarm, not add a second one, or singleOrNull in alarm() gives null.
        notice.startAlarm(app)
        val remind = Robolectric.buildActivity(HabitRemindActivity::class.java).setup().get()
        waitUntil { rows(remind, R.id.habit_remind_rv_remind).size == 2 }
        rows(remind, R.id.habit_remind_rv_remind)[1].performClick()
        idle(400)
        // Two rows below 21 on the hour wheel gives 23. The day type and the minute must stay as
        // they were.
        pick(remind.findViewById(R.id.dt_notice_hour_pick), 2)
        remind.findViewById<View>(R.id.habit_remind_btn_dt_notice_confirm).performClick()
        idle(400)
        val stored = ObjectBox.boxStore.boxFor(DtNotice::class.java).get(notice.id)
        assertEquals(Triple(3, 23, 15), Triple(stored.dayType, stored.hour, stored.min))
        fun time() = rows(remind, R.id.habit_remind_rv_remind)[1].findViewById<TextView>(R.id.item_notice_tv_time).text.toString()
        // The store changes at confirm, but the row's text only changes after the list reloads.
        waitUntil { time() == "23:15" }
        assertEquals("23:15", time())
        assertEquals(23 to 15, hourMin(alarm(notice.id)!!))

        // Opening the same row again and deleting removes the notice from the store, drops its row
        // so one row remains, and cancels its alarm.
        rows(remind, R.id.habit_remind_rv_remind)[1].performClick()
        idle(400)
        remind.findViewById<View>(R.id.habit_remind_btn_delete).performClick()
        idle(400)
        assertNull(ObjectBox.boxStore.boxFor(DtNotice::class.java).get(notice.id))
        waitUntil { rows(remind, R.id.habit_remind_rv_remind).size == 1 }
        assertEquals(1, rows(remind, R.id.habit_remind_rv_remind).size)
        assertNull(alarm(notice.id))
    }

    @Test
    fun firedAlarmsPostTitledNotificationsThatOpenTheApp() {
        // Both flags are set before WelcomeActivity is opened from a notification below; that
        // screen is then expected to start MainActivity directly.
        F.putBoolean("privacy_accept", true)
        F.putBoolean("first_open", false)
        val remind = Robolectric.buildActivity(HabitRemindActivity::class.java).setup().get()
        val switch = remind.findViewById<CheckBox>(R.id.habit_remind_header_cb_everyday_remind)
        switch.performClick()
        val read = habit("Read", 0, DtNotice(dayType = 0, hour = 21, min = 15))
        read.startAlarm(app)
        val todo = Task(name = "Pay rent", rateType = 3, todoTime = System.currentTimeMillis() + 3_600_000,
            todoTimeEnable = true, todoNoticeEnable = true).also { Task.addOrUpdate(it); it.startAlarm(app) }
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Each triple pairs an alarm's request code with the title resource and text its
        // notification must carry. Each alarm is fired and the looper idled so the receiver can
        // post. The notification is found by its text, so the order of posting does not matter.
        for ((id, title, text) in listOf(
            Triple(10088L, R.string.everyday_remind, app.getString(R.string.notice_day_alarm)),
            Triple(read.notices.single().id, R.string.habit_remind_title, "Read"),
            Triple(todo.id, R.string.todo_remind_title, "Pay rent"))) {
            alarms.fireAlarm(alarm(id)!!)
            idle()
            val n = notices.allNotifications.single { it.extras.getString(Notification.EXTRA_TEXT) == text }
            assertEquals(app.getString(title), n.extras.getString(Notification.EXTRA_TITLE))
        }
        assertEquals(3, notices.size())
        assertNotNull(alarm(read.notices.single().id))
        assertNull(alarm(todo.id))
        assertEquals(0L, alarm(10088)!!.windowLengthMs)
        // Switching the daily reminder off also cancels the rescheduled daily alarm.
        switch.performClick()
        assertNull(alarm(10088))

        // Sending the first notification's content intent must start WelcomeActivity, which in
        // turn must start MainActivity.
        notices.allNotifications.first().contentIntent.send()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, open.component!!.className)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, open).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun suspendedHabitsListOpensMenusResumesAndDeletes() {
        // Walk keeps state 0 and must not be listed. Run gets two done ClockIns, which its row's
        // day count must show as "2".
        habit("Walk")
        val run = habit("Run", 1)
        val swim = habit("Swim", 1)
        repeat(2) { ClockIn(done = true, count = 1).also { it.task.target = run; ClockIn.addOrUpdate(it) } }
        val list = openFromMore(R.id.more_ll_suspended_habit, SuspendedHabitsActivity::class.java)
        fun row(name: String) = rows(list, R.id.suspended_habits_rv_habit)
            .single { it.findViewById<TextView>(R.id.item_habit_tv_name).text.toString() == name }
        // Checks the next started Activity's class and the id in its parcelable "task" extra. Each
        // call consumes one started intent, so calls must follow the clicks one for one.
        fun opened(type: Class<*>, id: Long) = shadowOf(list).nextStartedActivity.let {
            assertEquals(type.name, it.component!!.className)
            assertEquals(id, it.getParcelableExtra<Task>("task")!!.id)
        }
        waitUntil { rows(list, R.id.suspended_habits_rv_habit).size == 2 &&
            row("Run").findViewById<TextView>(R.id.item_habit_tv_day_cnt).text.toString() == "2" }
        assertEquals(setOf("Run", "Swim"), rows(list, R.id.suspended_habits_rv_habit)
            .map { it.findViewById<TextView>(R.id.item_habit_tv_name).text.toString() }.toSet())
        assertEquals("2", row("Run").findViewById<TextView>(R.id.item_habit_tv_day_cnt).text.toString())

        // A plain tap opens the detail screen. A long press opens a menu whose detail and edit
        // buttons must open TaskDetailActivity and AddTaskActivity for the same task.
        row("Run").findViewById<View>(R.id.item_habit_ll_container).performClick()
        opened(TaskDetailActivity::class.java, run.id)
        for ((item, type) in listOf(R.id.habit_menu_detail to TaskDetailActivity::class.java,
            R.id.habit_menu_btn_edit to AddTaskActivity::class.java)) {
            row("Swim").findViewById<View>(R.id.item_habit_ll_container).performLongClick()
            ShadowDialog.getLatestDialog().findViewById<View>(item).performClick()
            opened(type, swim.id)
        }

        // Tapping the state icon resumes Swim: the store gets state 0 and the row drops out of the
        // list.
        row("Swim").findViewById<View>(R.id.item_habit_img_state).performClick()
        assertEquals(0, Task.queryTaskById(swim.id).state)
        waitUntil { rows(list, R.id.suspended_habits_rv_habit).size == 1 }
        assertEquals(1, rows(list, R.id.suspended_habits_rv_habit).size)

        // Delete asks for confirmation in the activity's own view. The task stays in the store
        // with isDelete set, and with no rows left the empty view shows.
        row("Run").findViewById<View>(R.id.item_habit_ll_container).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.habit_menu_btn_delete).performClick()
        list.findViewById<View>(R.id.suspended_habits_btn_habit_delete_confirm).performClick()
        idle(400)
        assertTrue(Task.queryTaskById(run.id).isDelete)
        waitUntil { list.findViewById<View>(R.id.suspended_habits_ll_empty).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.suspended_habits_ll_empty).visibility)
    }
}
