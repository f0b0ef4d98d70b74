package com.drararen.dbbq

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.SoundPool
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drararen.dbbq.activity.MainActivity
import com.drararen.dbbq.activity.SettingsActivity
import com.drararen.dbbq.fragment.TaskListFragment
import com.drararen.dbbq.fragment.TasksFragment
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.util.ClockSoundUtil
import com.drararen.dbbq.util.DateUtil
import com.drararen.dbbq.view.easyphotos.ui.EasyPhotosActivity
import com.drararen.dbbq.widget.AppWidget3
import nl.dionsegijn.konfetti.xml.KonfettiView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import java.io.File
import java.util.Calendar
import java.util.TimeZone

class TasksTabTest : AppTestBase() {

    /**
     * Controllers of every MainActivity started through main(), or added to by hand, which
     * letQueriesEnd winds down after each test.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Use this instead of startMain alone so the activity is destroyed after the test.
     */
    private fun main() = startMain().also { started += it }.get()

    /** The pages' queries run on the store's threads: end them before the store closes. */
    @After
    fun letQueriesEnd() {
        started.forEach { it.pause().stop().destroy() }
    }

    /**
     * startDate 0L puts the habit's start at the epoch, before any page's date. The optional
     * values are passed through for counted, weekly and monthly habits.
     */
    private fun habit(name: String, rateType: Int = 0, type: Int = 0, target: Int = 0, days: Int = 0) =
        Task(name = name, colorString = "#4CAF50", type = type, targetCount = target, rateType = rateType,
            frequency = "1｜2｜3｜4｜5｜6｜7｜", daysOfTarget = days, startDate = 0L).also { Task.addOrUpdate(it) }

    /**
     * Compares by year and day of year and ignores the time of day, so 09:00 and 23:59 on one date
     * match.
     */
    private fun sameDay(a: Calendar, b: Calendar) = a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]

    /**
     * Takes the first attached TasksFragment, and throws if there is none.
     */
    private fun tasksFragment(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<TasksFragment>().first()

    /** The day's page once it shows [shown] cards: its lists fill in from the store's threads. */
    private fun page(main: MainActivity, shown: Int, cal: Calendar = Calendar.getInstance()): TaskListFragment {
        fun find() = tasksFragment(main).childFragmentManager.fragments.filterIsInstance<TaskListFragment>()
            .firstOrNull { sameDay(it.mPageCal, cal) }
        waitUntil { find()?.let { cards(it, R.id.task_list_header_rv_todo).size + cards(it, R.id.task_list_header_rv_habit).size } == shown }
        return find()!!
    }

    private fun cards(page: TaskListFragment, id: Int): List<View> {
        // A page whose view does not exist yet gives an empty list instead of a crash. Only
        // laid-out children are counted.
        val rv = page.view?.findViewById<RecyclerView>(id) ?: return emptyList()
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun View.name() = findViewById<TextView>(R.id.item_task_tv_name).text.toString()

    private fun names(page: TaskListFragment, id: Int) = cards(page, id).map { it.name() }

    /**
     * Takes the first habit card whose name starts with name, so a shorter name also matches a
     * longer one with the same prefix.
     */
    private fun card(page: TaskListFragment, name: String) =
        cards(page, R.id.task_list_header_rv_habit).first { it.name().startsWith(name) }

    /** A swipe from near one edge of the card that ends on the card, as a user's finger does. */
    private fun swipe(card: View, dx: Float) {
        val t = SystemClock.uptimeMillis()
        // A swipe to the right starts 20 px in from the left edge, and a swipe to the left starts
        // 20 px in from the right. For example, a 300 px card swiped by 150 goes from 20 to 170
        // and stays on the card. All three events share one timestamp and y = 10.
        val from = if (dx > 0) 20f else card.width - 20f
        listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to from + dx, MotionEvent.ACTION_UP to from + dx)
            .forEach { (action, x) -> card.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10f, 0)) }
        idle()
    }

    /**
     * Today's ClockIn for task. The !! fails the test when today has no record.
     */
    private fun today(task: Task) = ClockIn.queryClockInByTask(task, Calendar.getInstance())!!

    private fun clockSoundPlayed(): Boolean {
        // Reads the private soundPool of the ClockSoundUtil instance by reflection. The check for
        // clock_in_1 also clears the played record, so each call only reports plays since the
        // previous call; the first call in tapAndSwipeClockIn is made only for that reset.
        val pool = ClockSoundUtil::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
            .get(ClockSoundUtil.getInstance(RuntimeEnvironment.getApplication())) as SoundPool
        return shadowOf(pool).wasResourcePlayed(R.raw.clock_in_1).also { shadowOf(pool).clearPlayed() }
    }

    @Test
    fun dayListsTodosAndHabitsAndSwipesToNextDay() {
        habit("Run")
        Task(name = "Call mum", colorString = "#FF0000", rateType = 3).also { Task.addOrUpdate(it) }
        val main = main()
        val todayPage = page(main, 2)
        assertEquals(listOf("Call mum"), names(todayPage, R.id.task_list_header_rv_todo))
        assertEquals(listOf("Run"), names(todayPage, R.id.task_list_header_rv_habit))
        assertEquals(main.getString(R.string.today), todayPage.requireView().findViewById<TextView>(R.id.task_list_tv_date).text)
        // Clock-ins stored for today must carry an empty media list and an empty note, not null.
        ClockIn.queryDayClockIn(Calendar.getInstance()).find().forEach {
            assertEquals(emptyList<String>(), it.mediasList)
            assertEquals("", it.note)
        }

        val pager = main.findViewById<ViewPager2>(R.id.tasks_vp_day_task)
        pager.setCurrentItem(pager.currentItem + 1, false)
        idle()
        val tomorrow = page(main, 1, Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) })
        assertEquals(emptyList<String>(), names(tomorrow, R.id.task_list_header_rv_todo))
        assertEquals(listOf("Run"), names(tomorrow, R.id.task_list_header_rv_habit))
    }

    @Test
    fun datePanelJumpsToPickedDate() {
        val main = main()
        // Today's page has no cards, so page(main, 0) resolves as soon as it exists. Tapping its
        // date opens the date panel.
        page(main, 0).requireView().findViewById<View>(R.id.task_list_tv_date).performClick()
        idle(400)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.main_ll_select_date).visibility)
        // Back to December of last year with the arrow, then the row above this year on the wheel.
        val year = Calendar.getInstance()[Calendar.YEAR] - 1
        // MONTH counts from 0, so MONTH + 1 presses go from this month back to last December; from
        // March (MONTH 2), three presses reach December.
        repeat(Calendar.getInstance()[Calendar.MONTH] + 1) { main.findViewById<View>(R.id.date_picker_btn_pre).performClick(); idle(400) }
        val header = main.findViewById<TextView>(R.id.date_picker_tv_year_month)
        header.performClick()
        idle()
        val wheel = main.findViewById<View>(R.id.date_picker_year_pick)
        val t = SystemClock.uptimeMillis()
        // One fifth of the wheel's height above its centre.
        val y = wheel.height / 2f - wheel.height / 5f
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, y, 0))
        assertEquals("December $year", header.text.toString())

        // Tapping the header again returns to the day grid. The shown month's page is taken from
        // ViewPager2's inner RecyclerView at currentItem.
        header.performClick()
        idle()
        val months = main.findViewById<ViewPager2>(R.id.date_picker_vp_day)
        val days = (months.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(months.currentItem)!!
            .itemView.findViewById<RecyclerView>(R.id.item_vp_month_rv_date)
        val cells = (0 until days.childCount).map { days.getChildAt(it).findViewById<TextView>(R.id.item_vp_day_tv_day) }
        // Cells are matched by their text, so this picks the 10th.
        cells.first { it.text == "10" }.performClick()
        // A blank cell before the 1st picks nothing.
        cells.firstOrNull { it.text.isEmpty() }?.performClick()
        // Confirming must move the pager to the picked date. The page's page_index argument must
        // equal the pager's current item, and its date must read year.12.10.
        main.findViewById<View>(R.id.main_btn_select_date_confirm).performClick()
        idle(400)
        val picked = page(main, 0, Calendar.getInstance().apply { set(year, Calendar.DECEMBER, 10) })
        assertEquals(main.findViewById<ViewPager2>(R.id.tasks_vp_day_task).currentItem, picked.requireArguments().getInt("page_index"))
        assertEquals("$year.12.10", picked.requireView().findViewById<TextView>(R.id.task_list_tv_date).text)
    }

    @Test
    fun tapAndSwipeClockIn() {
        val read = habit("Read")
        val water = habit("Water", type = 1, target = 2)
        // The first click on the completion-animation checkbox comes before Read's clock-in, which
        // then expects no confetti. The second click comes before Water completes, which then
        // expects confetti.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<CheckBox>(R.id.settings_cb_complete_anim).performClick()
        val main = main()
        val p = page(main, 2)
        val konfetti = p.requireView().findViewById<KonfettiView>(R.id.task_list_konfetti)
        clockSoundPlayed()

        // A tap on a plain habit sets today's count to 1, marks it done and plays the clock sound.
        card(p, "Read").performClick()
        assertEquals(1, today(read).count)
        assertTrue(today(read).done)
        assertTrue(clockSoundPlayed())
        assertFalse(konfetti.isActive())

        settings.findViewById<CheckBox>(R.id.settings_cb_complete_anim).performClick()
        // Water needs 2: a tap gives 1 and not done, and the swipe right adds the second and
        // completes it.
        card(p, "Water").performClick()
        assertEquals(1, today(water).count)
        assertFalse(today(water).done)
        swipe(card(p, "Water"), 150f)
        assertEquals(2, today(water).count)
        assertTrue(today(water).done)
        assertTrue(clockSoundPlayed())
        assertTrue(konfetti.isActive())
    }

    @Test
    fun takeBackClockIn() {
        val read = habit("Read")
        val water = habit("Water", type = 1)
        val p = page(main(), 2)
        // A second tap on a done plain habit takes the clock-in back to a count of 0, not done.
        card(p, "Read").performClick()
        card(p, "Read").performClick()
        assertEquals(0, today(read).count)
        assertFalse(today(read).done)

        // For Water, two taps and then a swipe left must leave a count of 1 with the day still
        // done.
        card(p, "Water").performClick()
        card(p, "Water").performClick()
        swipe(card(p, "Water"), -150f)
        assertEquals(1, today(water).count)
        assertTrue(today(water).done)
    }

    @Test
    fun longPressMenuResetsDay() {
        val water = habit("Water", type = 1, target = 3)
        val p = page(main(), 1)
        // With a target of 3, two taps leave Water partly done. Reset from the long-press menu
        // must return the count to 0 and done to false.
        repeat(2) { card(p, "Water").performClick() }
        card(p, "Water").performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.task_menu_btn_reset).performClick()
        assertEquals(0, today(water).count)
        assertFalse(today(water).done)
    }

    @Test
    fun noteWithPhotoFromLongPressMenu() {
        val read = habit("Read")
        F.mUser.isVip_2 = true
        val main = main()
        card(page(main, 1), "Read").performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.task_menu_btn_write_not).performClick()
        val note = ShadowDialog.getLatestDialog()
        val text = note.findViewById<EditText>(R.id.write_note_et_content)
        assertEquals("", text.text.toString())
        text.setText("Ten pages")

        // The gallery row starts EasyPhotosActivity for a result. The test passes the picked file
        // back through the album's own result, then passes the album's result to MainActivity.
        note.findViewById<View>(R.id.write_note_btn_photo).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.photo_menu_ll_from_gallery).performClick()
        val albumIntent = shadowOf(main).nextStartedActivityForResult
        assertEquals(EasyPhotosActivity::class.java.name, albumIntent.intent.component!!.className)
        val album = Robolectric.buildActivity(EasyPhotosActivity::class.java, albumIntent.intent).setup().get()
        // The picked file only needs to exist; its three bytes are not an image.
        val picked = File(main.cacheDir, "beach.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(album).receiveResult(shadowOf(album).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        shadowOf(main).receiveResult(albumIntent.intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        note.findViewById<View>(R.id.write_note_btn_ok).performClick()

        // The note must keep its text. The photo must be stored in F.imgFolder under the same file
        // name and exist on disk.
        val saved = today(read)
        assertEquals("Ten pages", saved.note)
        assertEquals(listOf(File(F.imgFolder, "beach.png").absolutePath), saved.mediasList)
        assertTrue(File(saved.mediasList[0]).exists())
    }

    @Test
    fun completionFaceAndCountdownWestOfUtc() {
        val zone = TimeZone.getDefault()
        // A zone west of UTC, so for part of the day the local date and the UTC date differ. The
        // old default is restored in finally for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            habit("Read")
            habit("Walk")
            // Expected countdown to 23:59:59 today in hours and minutes. With 15 h 42 min 10 s
            // left, division truncates to "15" and "42".
            fun leftToday(): String {
                val end = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59) }
                val diff = end.timeInMillis - System.currentTimeMillis()
                return RuntimeEnvironment.getApplication().getString(R.string.left_time, "%02d".format(diff / 3_600_000), "%02d".format(diff % 3_600_000 / 60_000))
            }
            // Taken before the page loads and compared again after, so a minute boundary passing
            // in between still matches.
            val before = leftToday()
            val p = page(main(), 2)
            val face = p.requireView().findViewById<ImageView>(R.id.task_list_img_emj)
            card(p, "Read").performClick()
            // With one of the two habits done, the face must change to emj_2.
            waitUntil { face.drawable?.let { shadowOf(it).createdFromResId } == R.mipmap.emj_2 }
            assertEquals(R.mipmap.emj_2, shadowOf(face.drawable).createdFromResId)

            val left = p.requireView().findViewById<TextView>(R.id.task_list_tv_left_time)
            waitUntil { left.text.isNotEmpty() }
            assertTrue(left.text.toString() in setOf(before, leftToday()))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun listTypeByShakeAndMorePanel() {
        val app = RuntimeEnvironment.getApplication()
        val sensors = app.getSystemService(SensorManager::class.java)
        // An accelerometer is added before MainActivity starts, so it can register a listener for
        // it.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        val controller = startMain().also { started += it }
        val main = controller.get()
        val habits = page(main, 0).requireView().findViewById<RecyclerView>(R.id.task_list_header_rv_habit)
        // Sends one accelerometer reading with x = 20 to every registered listener.
        fun shake() = shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(20f, 0f, 0f)).build())

        // Behind another tab, a shake after the app comes back changes nothing.
        main.findViewById<View>(R.id.main_rb_more).performClick()
        idle()
        // Pausing and resuming on the More tab, then shaking, must leave list_type at 1.
        controller.pause().resume()
        shake()
        idle()
        assertEquals(1, F.getInt("list_type", 1))
        main.findViewById<View>(R.id.main_rb_tasks).performClick()
        idle()

        // Back on Tasks, one shake must move list_type from 1 to 2 and the habit grid to two
        // columns.
        shake()
        idle()
        assertEquals(2, F.getInt("list_type", 1))
        assertEquals(2, (habits.layoutManager as GridLayoutManager).spanCount)

        // The More panel sets the type directly. Choosing option 3 and confirming must give three
        // columns and the list_3 icon on the row.
        main.findViewById<View>(R.id.main_rb_more).performClick()
        idle()
        main.findViewById<View>(R.id.more_ll_list_type).performClick()
        main.findViewById<View>(R.id.main_rb_more_list_type_3).performClick()
        main.findViewById<View>(R.id.main_btn_more_list_type_confirm).performClick()
        idle()
        assertEquals(3, F.getInt("list_type", 1))
        assertEquals(3, (habits.layoutManager as GridLayoutManager).spanCount)
        assertEquals(R.mipmap.list_3, shadowOf(main.findViewById<ImageView>(R.id.more_img_list_type).drawable).createdFromResId)
    }

    @Test
    fun weeklyAndMonthlyHabitsListedUntilPeriodTargetMet() {
        val now = Calendar.getInstance()
        // A day in this week: tomorrow when today is Monday, else yesterday. This stays in the
        // same week when weeks start on Monday.
        val sameWeek = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) 1 else -1) }
        // A day in this month: the 2nd when today is the 1st, else yesterday.
        val sameMonth = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_MONTH) == 1) 1 else -1) }
        fun done(task: Task, cal: Calendar) = ClockIn(date = cal.timeInMillis, dateYMD = DateUtil.dateToString(cal.time, "yyyy-MM-dd"), count = 1, done = true)
            .also { it.task.target = task; ClockIn.addOrUpdate(it) }
        // A habit whose week or month already has daysOfTarget done days must drop out of today's
        // list, unless the done day is today. Monthly open has 1 of 2 days, so only it and Weekly
        // done today are expected, compared sorted.
        done(habit("Weekly met", rateType = 1, days = 1), sameWeek)
        done(habit("Weekly done today", rateType = 1, days = 1), now)
        done(habit("Monthly open", rateType = 2, days = 2), sameMonth)
        done(habit("Monthly met", rateType = 2, days = 1), sameMonth)
        assertEquals(listOf("Monthly open", "Weekly done today"), names(page(main(), 2), R.id.task_list_header_rv_habit).sorted())
    }

    @Test
    fun widgetRowsCarryEmptyNoteAndMedias() {
        val read = habit("Read")
        val app = RuntimeEnvironment.getApplication()
        // Adds an AppWidget3 instance so the widget is updated with today's rows. Today's ClockIn
        // must then still carry an empty media list and an empty note.
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppWidget3::class.java, R.layout.app_widget_layout_3)
        assertEquals(emptyList<String>(), today(read).mediasList)
        assertEquals("", today(read).note)
    }
}
