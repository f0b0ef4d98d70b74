/*
 * Exercises the tracker tab: the daily picture-and-text card that today's habits unlock, the
 * weekly and monthly report pagers, and the saved-cards list reached from More. Habits and
 * clock-ins are written straight into the store before MainActivity starts, so each screen loads
 * them through its own queries. Card tests start a local server and read the same daily JSON the
 * app fetches, so the expected text comes from that feed and is not hard-coded. Query results and
 * network loads arrive asynchronously, so checks go through waitUntil, eventually and
 * RecyclerView.cell, which poll until the value or view appears.
 */
package com.drararen.dbbq

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drararen.dbbq.activity.DayLineActivity
import com.drararen.dbbq.activity.MainActivity
import com.drararen.dbbq.activity.MyCardsActivity
import com.drararen.dbbq.activity.SettingsActivity
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.Card
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.util.MultiLanguageUtil
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Calendar

class TrackerTest : AppTestBase() {

    /**
     * Image URL that a created card is expected to keep as imageUrl.
     */
    private val pictureUrl = "http://127.0.0.1:18086/txapi/one/picture/day.png"

    /**
     * Fetches one daily feed from the local server and returns the first newslist entry, the
     * record the app is expected to show for that feed name.
     */
    private fun daily(cmd: String) = JSONObject(URL("http://127.0.0.1:18086/txapi/$cmd/index?key=standin-key").readText())
        .getJSONArray("newslist").getJSONObject(0)

    /**
     * The frequency names every day and the start date is 90 days back (90 * 86_400_000 ms), so
     * the habit is due today and in the earlier weeks and months the tests page to.
     */
    private fun habit(name: String) = Task(name = name, colorString = "#FF8800", rateType = 0,
        frequency = "1｜2｜3｜4｜5｜6｜7｜", startDate = System.currentTimeMillis() - 90 * 86_400_000L)
        .also { Task.addOrUpdate(it) }

    private fun clockIn(task: Task, day: LocalDate, done: Boolean) {
        // Noon local time keeps the instant well inside the given local day, so lookups by
        // timestamp and by dateYMD agree.
        val millis = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        ClockIn(date = millis, dateYMD = day.toString(), done = done, count = if (done) 1 else 0)
            .also { it.task.target = task; ClockIn.addOrUpdate(it) }
    }

    /**
     * Creates `of` habits, each with a clock-in today, and marks the first `done` of them done;
     * done = 1, of = 2 gives exactly half.
     */
    private fun todayHabits(done: Int, of: Int) = (1..of).forEach { clockIn(habit("habit $it"), LocalDate.now(), it <= done) }

    private fun openTracker(tab: Int? = null): MainActivity {
        val main = startMain().get()
        main.findViewById<View>(R.id.main_rb_tracker).performClick()
        idle()
        // The optional tab is a radio button inside the tracker, clicked only after the tracker
        // itself is showing.
        tab?.let { main.findViewById<View>(it).performClick(); idle() }
        return main
    }

    private fun <T : View> MainActivity.v(id: Int): T = findViewById(id)

    /** Opens the tracker on today's card and waits for the daily picture and sentence. */
    private fun openCard(): MainActivity {
        val main = openTracker()
        val sentence = daily("ensentence").getString("en")
        // Waits for both the picture view and the sentence, which load separately, and compares
        // the text with the feed's "en" field.
        waitUntil { main.v<View>(R.id.day_img_txt_flip_view).isShown && main.v<TextView>(R.id.day_img_txt_tv_txt).text.toString() == sentence }
        assertEquals(View.VISIBLE, main.v<View>(R.id.day_img_txt_flip_view).visibility)
        assertEquals(sentence, main.v<TextView>(R.id.day_img_txt_tv_txt).text.toString())
        return main
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment with "f" plus its item id. With
     * position-based ids that is the current item, so this returns the page on screen.
     */
    private fun page(pager: Int, host: Fragment): View {
        val vp = host.requireView().findViewById<ViewPager2>(pager)
        return host.childFragmentManager.findFragmentByTag("f${vp.currentItem}")!!.requireView()
    }

    /**
     * Report fragments are children of the tracker's fragment, so the search goes one level into
     * every top fragment and keeps the visible one that holds the pager.
     */
    private fun reportFragment(main: MainActivity, pager: Int): Fragment =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it.isVisible && it.view?.findViewById<View>(pager) != null }

    /** The row at [pos], once the list's query has delivered and the list has laid it out. */
    private fun RecyclerView.cell(pos: Int): View {
        // Scrolls and idles on every poll so the layout creates the holder; rows beyond the screen
        // would otherwise never get one.
        waitUntil { scrollToPosition(pos); idle(20); findViewHolderForAdapterPosition(pos) != null }
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** For what the store's subscriptions deliver from their own thread. */
    private fun <T> eventually(expected: T, actual: () -> T) {
        waitUntil { actual() == expected }
        assertEquals(expected, actual())
    }

    /**
     * Polls because the chooser is not started in the same step as the click. It then checks that
     * the chooser wraps ACTION_SEND with a stream Uri under the app's FileProvider authority, and
     * that the file read through that Uri starts with the PNG signature.
     */
    private fun assertSharesPng(activity: Activity) {
        var chooser: Intent? = null
        waitUntil { chooser = shadowOf(activity).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.drararen.dbbq.FileProvider", uri.authority)
        val head = activity.contentResolver.openInputStream(uri)!!.use { it.readNBytes(4) }
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), head)
    }

    @Test
    fun todaysCardLockedBelowHalfUnlocksAtHalf() {
        startServer()
        // With 0 of 2 habits done, the overlay hides the card, no Card row exists, and share shows
        // the not-complete panel.
        todayHabits(done = 0, of = 2)
        val main = openCard()
        assertEquals(View.VISIBLE, main.v<View>(R.id.day_img_txt_fl_overlay).visibility)
        assertNull(Card.queryTodayCard())
        main.v<View>(R.id.day_img_txt_btn_share).performClick()
        assertEquals(View.VISIBLE, main.v<View>(R.id.main_ll_day_img_txt_not_complete).visibility)

        // Marking one of the two clock-ins done reaches half. The card is expected to be created
        // in the background and the overlay to disappear.
        ClockIn.queryDayClockIn(Calendar.getInstance()).find().first().apply { done = true; count = 1 }
            .also { ClockIn.addOrUpdate(it) }
        waitUntil { Card.queryTodayCard() != null }
        assertEquals(View.GONE, main.v<View>(R.id.day_img_txt_fl_overlay).visibility)
        assertEquals(pictureUrl, Card.queryTodayCard()!!.imageUrl)
    }

    @Test
    fun thoughtsWrittenRightAfterTheCardIsMadeAreKept() {
        startServer()
        todayHabits(done = 1, of = 2)
        val main = openCard()
        waitUntil { Card.queryTodayCard() != null }
        // The card row already exists at this point, so flipping the card, typing and tapping
        // complete must set myFeel on that same row.
        main.v<View>(R.id.day_img_txt_sl_front).performClick()
        main.v<EditText>(R.id.day_img_txt_et_thoughts).setText("A good day")
        main.v<View>(R.id.day_img_txt_btn_complete).performClick()
        assertEquals("A good day", Card.queryTodayCard()!!.myFeel)
    }

    @Test
    fun todaysCardIsKeptInThePackWithThePicturesOwnWordInSimplifiedChinese() {
        startServer()
        // SAVE_LANGUAGE is set to 1 before MainActivity starts. The card is then expected to show
        // the "one" feed's word, not the English sentence, and to store that word as its content.
        F.putInt(MultiLanguageUtil.SAVE_LANGUAGE, 1)
        todayHabits(done = 1, of = 1)
        val main = openTracker()
        waitUntil { Card.queryTodayCard() != null }
        val word = daily("one").getString("word")
        assertEquals(word, main.v<TextView>(R.id.day_img_txt_tv_txt).text.toString())
        main.v<View>(R.id.day_img_txt_btn_share).performClick()
        // Saving from the share menu shows card_has_saved. Exactly one card must remain, so saving
        // does not add a second card beside today's.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.day_img_txt_menu_ll_save).performClick()
        assertEquals(main.getString(R.string.card_has_saved), ShadowToast.getTextOfLatestToast())
        val cards = Card.queryAllCard().find()
        assertEquals(1, cards.size)
        assertEquals(pictureUrl, cards[0].imageUrl)
        assertEquals(word, cards[0].content)
        assertEquals(LocalDate.now().toString(), cards[0].dateStr)
    }

    @Test
    fun todaysCardIsKeptInThePackWithTheSentenceItShowsInEnglish() {
        startServer()
        todayHabits(done = 1, of = 2)
        val main = openCard()
        waitUntil { Card.queryTodayCard() != null }
        // single() also fails if more than one card was stored.
        assertEquals(main.v<TextView>(R.id.day_img_txt_tv_txt).text.toString(), Card.queryAllCard().find().single().content)
    }

    @Test
    fun todaysCardSharesAsImage() {
        startServer()
        todayHabits(done = 1, of = 1)
        val main = openCard()
        main.v<View>(R.id.day_img_txt_btn_share).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.day_img_txt_menu_ll_share).performClick()
        assertSharesPng(main)
    }

    /**
     * A week spans seven days, so the end of the label is six days after the start.
     */
    private fun weekPeriod(start: LocalDate): String {
        val f = DateTimeFormatter.ofPattern("MM.dd")
        return start.format(f) + "-" + start.plusDays(6).format(f)
    }

    private fun weekPage(main: MainActivity) = page(R.id.week_report_vp_tracker, reportFragment(main, R.id.week_report_vp_tracker))

    /**
     * Walks two nested lists: the first habit row of the report, then the day-th cell of that
     * row's clock-in strip. The tests expect that cell's progress view to be visible on a done
     * day.
     */
    private fun View.weekCell(day: Int): View = findViewById<RecyclerView>(R.id.weekly_tracker_rv_data).cell(0)
        .findViewById<RecyclerView>(R.id.item_tracker_week_data_rv_clock_in).cell(day)
        .findViewById(R.id.item_tracker_pp_progress)

    @Test
    fun weeklyTrackerShowsThisAndEarlierWeeksFromTheWeekStartSetting() {
        // With a Monday start, cell 0 is Monday. The second clock-in, monday minus 5, is the
        // Wednesday of the week before, which is cell 2 one page back; cell 0 there has no
        // clock-in and is INVISIBLE.
        PrefSet.mStartFromMonday = true
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val task = habit("Read")
        clockIn(task, monday, true)
        clockIn(task, monday.minusDays(5), true)
        val main = openTracker(R.id.tracker_rb_week_report)
        var page = weekPage(main)
        assertEquals(weekPeriod(monday), page.findViewById<TextView>(R.id.weekly_tracker_tv_period).text.toString())
        assertEquals(main.getString(R.string.monday), page.findViewById<RecyclerView>(R.id.weekly_tracker_rv_week).cell(0)
            .findViewById<TextView>(R.id.item_tracker_week_tv_name).text.toString())
        assertEquals("Read", page.findViewById<RecyclerView>(R.id.weekly_tracker_rv_data).cell(0)
            .findViewById<TextView>(R.id.item_tracker_week_data_tv_task_name).text.toString())
        eventually(View.VISIBLE) { page.weekCell(0).visibility }

        val vp = main.v<ViewPager2>(R.id.week_report_vp_tracker)
        // Paging back one item shows the previous week; passing false skips the smooth scroll, so
        // idle() is enough.
        vp.setCurrentItem(vp.currentItem - 1, false)
        idle()
        page = weekPage(main)
        assertEquals(weekPeriod(monday.minusDays(7)), page.findViewById<TextView>(R.id.weekly_tracker_tv_period).text.toString())
        eventually(View.VISIBLE) { page.weekCell(2).visibility }
        assertEquals(View.INVISIBLE, page.weekCell(0).visibility)
    }

    @Test
    fun changingTheWeekStartReloadsTheWeeksClockIns() {
        val today = LocalDate.now()
        // Chooses the setting so the clock-in is outside the week shown before the toggle and
        // starts the week shown after it. On a Wednesday, a Monday start is set and the clock-in
        // goes on the last Sunday, which begins the Sunday-based week. If today is Sunday, a
        // Sunday start is set and the clock-in goes on the previous Monday.
        PrefSet.mStartFromMonday = today.dayOfWeek != DayOfWeek.SUNDAY
        val newStart = today.with(TemporalAdjusters.previousOrSame(
            if (PrefSet.mStartFromMonday) DayOfWeek.SUNDAY else DayOfWeek.MONDAY))
        clockIn(habit("Run"), newStart, true)
        val main = openTracker(R.id.tracker_rb_week_report)
        // The checkbox is toggled in a separate SettingsActivity, so the tracker that is already
        // open must reload by itself.
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            .findViewById<View>(R.id.settings_cb_start_monday).performClick()
        idle()
        val page = weekPage(main)
        assertEquals(weekPeriod(newStart), page.findViewById<TextView>(R.id.weekly_tracker_tv_period).text.toString())
        eventually(View.VISIBLE) { page.weekCell(0).visibility }
    }

    @Test
    fun monthlyTrackerShowsTheDaysFaceAndOpensTheDay() {
        val today = LocalDate.now()
        clockIn(habit("Walk"), today, true)
        val main = openTracker(R.id.tracker_rb_month_report)
        val vp = main.v<ViewPager2>(R.id.month_report_vp_tracker)
        val report = reportFragment(main, R.id.month_report_vp_tracker)
        // The month title format comes from the app's own string, so the expected title matches
        // whatever format that resource holds.
        val month = DateTimeFormatter.ofPattern(main.getString(R.string.month_format))
        var page = page(R.id.month_report_vp_tracker, report)
        assertEquals(today.format(month), page.findViewById<TextView>(R.id.month_tracker_tv_month).text.toString())
        val grid = page.findViewById<RecyclerView>(R.id.month_tracker_rv_data)
        // The grid has up to 42 cells, six rows of seven. The first cell whose date text equals
        // today's day number is taken as today.
        val cell = (0 until 42).map { grid.cell(it) }
            .first { it.findViewById<TextView>(R.id.item_tracker_month_clock_in_tv_date).text == today.dayOfMonth.toString() }
        eventually(true) { cell.findViewById<ImageView>(R.id.item_tracker_month_clock_img_emj).drawable != null }
        cell.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(DayLineActivity::class.java.name, next.component!!.className)
        // The day view is expected to open with page_index set to today's number of days since the
        // epoch.
        assertEquals(today.toEpochDay().toInt(), next.getIntExtra("page_index", -1))

        vp.setCurrentItem(vp.currentItem - 1, false)
        idle()
        page = page(R.id.month_report_vp_tracker, report)
        assertEquals(today.minusMonths(1).format(month), page.findViewById<TextView>(R.id.month_tracker_tv_month).text.toString())
    }

    @Test
    fun trackerPagesShareAsImages() {
        habit("Walk")
        val main = openTracker(R.id.tracker_rb_week_report)
        // Each report tab's share button must produce its own PNG through the chooser.
        main.v<View>(R.id.week_report_btn_share).performClick()
        assertSharesPng(main)
        main.v<View>(R.id.tracker_rb_month_report).performClick()
        idle()
        main.v<View>(R.id.month_report_btn_share).performClick()
        assertSharesPng(main)
    }

    /**
     * Stores the cards before MainActivity starts, goes through More to My cards, and builds the
     * list activity from the captured intent.
     */
    private fun openCards(vararg cards: Card): MyCardsActivity {
        cards.forEach { Card.addOrUpdate(it) }
        val main = startMain().get()
        main.v<View>(R.id.main_rb_more).performClick()
        idle()
        main.v<View>(R.id.more_ll_my_cards).performClick()
        return Robolectric.buildActivity(MyCardsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun MyCardsActivity.row(pos: Int) = findViewById<RecyclerView>(R.id.my_cards_rv_cards).cell(pos)

    private fun MyCardsActivity.count() = findViewById<TextView>(R.id.my_cards_tv_cnt).text.toString()

    @Test
    fun savedCardsAreListedNewestFirst() {
        // The deleted card is left out of both the count and the list. The others are expected
        // newest first by createDate, with cards starting at position 1.
        val cards = openCards(
            Card(dateStr = "2026-01-01", imageUrl = pictureUrl, content = "Old words", createDate = 1_000),
            Card(dateStr = "2026-01-02", imageUrl = pictureUrl, content = "New words", myFeel = "Felt fine", createDate = 2_000),
            Card(dateStr = "2026-01-03", content = "Deleted", isDelete = true))
        eventually(cards.getString(R.string.cards_cnt, "2")) { cards.count() }
        assertEquals("New words", cards.row(1).findViewById<TextView>(R.id.item_my_cards_tv_txt).text.toString())
        assertEquals("Felt fine", cards.row(1).findViewById<TextView>(R.id.item_my_cards_tv_note).text.toString())
        assertEquals("Old words", cards.row(2).findViewById<TextView>(R.id.item_my_cards_tv_txt).text.toString())
        // A card without myFeel hides its note view.
        assertEquals(View.GONE, cards.row(2).findViewById<View>(R.id.item_my_cards_tv_note).visibility)
    }

    @Test
    fun savedCardSharesAndDeletes() {
        val cards = openCards(Card(dateStr = "2026-01-01", content = "Old", createDate = 1_000),
            Card(dateStr = "2026-01-02", content = "New", createDate = 2_000))
        // Tapping a card opens its menu, and share goes through the same chooser and PNG check.
        cards.row(1).findViewById<View>(R.id.item_my_cards_ll_card).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.card_menu_btn_share).performClick()
        assertSharesPng(cards)

        cards.row(1).findViewById<View>(R.id.item_my_cards_ll_card).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.card_menu_btn_delete).performClick()
        // Delete first shows a confirmation panel on the list screen; only the confirm button
        // removes the card.
        assertEquals(View.VISIBLE, cards.findViewById<View>(R.id.my_cards_ll_card_delete).visibility)
        cards.findViewById<View>(R.id.my_cards_btn_card_delete_confirm).performClick()
        // The store is read right after confirming, so the removal is expected synchronously,
        // while the count label updates later.
        assertEquals(listOf("Old"), Card.queryAllCard().find().map { it.content })
        eventually(cards.getString(R.string.cards_cnt, "1")) { cards.count() }
    }
}
