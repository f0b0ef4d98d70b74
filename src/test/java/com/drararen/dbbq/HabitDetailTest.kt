/*
 * Exercises the habit detail screen and the screens reached from it: the month and year calendars,
 * totals and streaks, back-filling a day, making up, annotating and revoking a record, the full
 * record log, attaching and viewing photos, and the main screen's day timeline. Fixtures are
 * written straight into ObjectBox with Task.addOrUpdate and ClockIn.addOrUpdate before a screen is
 * opened. The screens fill their lists and figures after loading, so most assertions go through
 * waitUntil, which sleeps and idles the main looper until the condition holds. Photo and share
 * checks go through shadowed activity starts and results.
 */
package com.drararen.dbbq

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drararen.dbbq.activity.ClockInLogActivity
import com.drararen.dbbq.activity.DayLineActivity
import com.drararen.dbbq.activity.MediaViewActivity
import com.drararen.dbbq.activity.TaskDetailActivity
import com.drararen.dbbq.activity.VipActivity
import com.drararen.dbbq.constants.RequestCode
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.DtNotice
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.util.DateUtil
import com.drararen.dbbq.view.easyphotos.EasyPhotos
import com.drararen.dbbq.view.easyphotos.models.album.entity.Photo
import com.drararen.dbbq.view.easyphotos.ui.EasyPhotosActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar

class HabitDetailTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Saves the habit and returns it. A counted habit is type 1, with targetCount as its daily
     * target, and 0 means no target.
     */
    private fun habit(name: String = "Run", type: Int = 0, target: Int = 0) =
        Task(name = name, colorString = "#4FC3F7", type = type, targetCount = target).also { Task.addOrUpdate(it) }

    /**
     * Today shifted back by whole days, keeping the current time of day.
     */
    private fun day(daysAgo: Int = 0) = Calendar.getInstance().apply { add(Calendar.DATE, -daysAgo) }

    /**
     * Takes a 1-based month and converts it to Calendar's 0-based month, at 12:00:00 on that day.
     */
    private fun day(y: Int, m: Int, d: Int) = Calendar.getInstance().apply { set(y, m - 1, d, 12, 0, 0) }

    /**
     * Stores a clock-in with clockDate and date both at the given instant, dateYMD as its
     * yyyy-MM-dd text and the task linked through ToOne.
     */
    private fun record(task: Task, cal: Calendar, count: Int = 1, done: Boolean = true, note: String = "",
                       medias: List<String> = emptyList()) =
        ClockIn(clockDate = cal.timeInMillis, count = count, date = cal.timeInMillis, done = done, note = note,
            dateYMD = DateUtil.longToString(cal.timeInMillis, "yyyy-MM-dd")).also {
            it.setMediaList(ArrayList(medias))
            it.task.target = task
            ClockIn.addOrUpdate(it)
        }

    /**
     * Reloads the record by its task and day, so assertions see what the screen saved, not the
     * object held by the test.
     */
    private fun stored(c: ClockIn) = ClockIn.queryClockInByTask(c.task.target, Calendar.getInstance().apply { timeInMillis = c.date })!!

    private fun openDetail(task: Task): TaskDetailActivity =
        Robolectric.buildActivity(TaskDetailActivity::class.java, Intent(app, TaskDetailActivity::class.java).putExtra("task", task)).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Waits because the list may fill after an asynchronous load, and a holder exists only for a
     * position that has been laid out.
     */
    private fun RecyclerView.row(pos: Int): View {
        waitUntil { findViewHolderForAdapterPosition(pos) != null }
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The list on the pager's current page. */
    private fun ViewPager2.pageList(id: Int): RecyclerView {
        // ViewPager2's first child is its internal RecyclerView. The test waits until the current
        // page is bound and holds the inner list.
        val pages = getChildAt(0) as RecyclerView
        waitUntil { pages.findViewHolderForAdapterPosition(currentItem)?.itemView?.findViewById<View>(id) != null }
        return pages.findViewHolderForAdapterPosition(currentItem)!!.itemView.findViewById(id)
    }

    private fun monthCells(a: Activity) = a.findViewById<ViewPager2>(R.id.task_detail_vp_month).pageList(R.id.vp_month_rv_date)

    private fun pieShown(cells: RecyclerView, pos: Int) = cells.row(pos).findViewById<View>(R.id.item_vp_month_clock_in_pie).visibility == View.VISIBLE

    /**
     * Cell index in a Sunday-first month grid, taken from the current month's first weekday, where
     * Calendar gives Sunday 1 and Monday 2. Example: if the 1st is a Wednesday (4), day 3 is cell
     * 4 - 2 + 3 = 5 and day 1 is cell 3.
     */
    private fun cellOf(cal: Calendar) = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }[Calendar.DAY_OF_WEEK] - 2 + cal[Calendar.DAY_OF_MONTH]

    private fun startedFrom(a: Activity): Intent {
        var next: Intent? = null
        // Polls because the start may follow work done on another thread.
        waitUntil { next = shadowOf(a).nextStartedActivity; next != null }
        return next!!
    }

    private fun assertSharesImage(chooser: Intent, folder: String) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("${app.packageName}.FileProvider", uri.authority)
        assertTrue(File(folder, uri.lastPathSegment!!).length() > 0)
    }

    @Test
    fun monthCalendarAndFiguresShowTheMonthsDoneDays() {
        val task = habit(type = 1, target = 2)
        val first = day().apply { set(Calendar.DAY_OF_MONTH, 1) }
        val second = day().apply { set(Calendar.DAY_OF_MONTH, 2) }
        val third = day().apply { set(Calendar.DAY_OF_MONTH, 3) }
        // Days 1 and 2 reach the target of 2. Day 3 is stored as not done, with its default count
        // of 1.
        record(task, first, count = 2); record(task, second, count = 2); record(task, third, done = false)
        val a = openDetail(task)
        val cells = monthCells(a)
        // Only the done days show the pie, and the total of 4 counts 2 + 2 and leaves out the
        // undone record's 1.
        waitUntil { pieShown(cells, cellOf(first)) }
        assertTrue(pieShown(cells, cellOf(second)))
        assertFalse(pieShown(cells, cellOf(third)))
        waitUntil { a.text(R.id.task_detail_tv_clock_in_cnt) == "4" }
        assertEquals("2", a.text(R.id.task_detail_tv_clock_in_day_cnt))
        // The rate is done days over days in the month, rounded. Example: 200 / 30 = 6.67, which
        // shows as "7%".
        val rate = Math.round(200.0 / first.getActualMaximum(Calendar.DAY_OF_MONTH))
        assertEquals("$rate%", a.text(R.id.task_detail_tv_complete_percent))
        assertEquals(DateUtil.longToString(first.timeInMillis, "yyyy.MM"), a.text(R.id.task_detail_tv_year_month))

        val pager = a.findViewById<ViewPager2>(R.id.task_detail_vp_month)
        // Paging to the previous month, which has no records, resets the day count to 0 and
        // retitles to that month.
        pager.currentItem = pager.currentItem - 1
        waitUntil { a.text(R.id.task_detail_tv_clock_in_day_cnt) == "0" }
        assertEquals(DateUtil.longToString(day().apply { add(Calendar.MONTH, -1) }.timeInMillis, "yyyy.MM"), a.text(R.id.task_detail_tv_year_month))
    }

    @Test
    fun stateIconOnTheDetailPageSuspendsAndResumesReminders() {
        val task = habit()
        DtNotice(hour = 7, min = 0).also { it.task.target = task; DtNotice.addOrUpdate(it) }
        task.startAlarm(app)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val a = openDetail(task)
        val suspendedLabel = a.findViewById<View>(R.id.task_detail_tv_suspended)
        // The state icon suspends the habit (state 1) and cancels its alarm. A second tap resumes
        // it (state 0) and schedules one alarm again.
        a.findViewById<View>(R.id.task_detail_img_state).performClick()
        waitUntil { suspendedLabel.visibility == View.VISIBLE }
        assertEquals(1, Task.queryTaskById(task.id).state)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        a.findViewById<View>(R.id.task_detail_img_state).performClick()
        waitUntil { suspendedLabel.visibility == View.GONE }
        assertEquals(0, Task.queryTaskById(task.id).state)
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    @Test
    fun yearOverviewMarksDoneDaysPerMonth() {
        val task = habit()
        val year = day()[Calendar.YEAR]
        record(task, day(year, 1, 1))
        record(task, day(year - 1, 1, 5))
        val a = openDetail(task)
        a.findViewById<View>(R.id.task_detail_rb_annual_report).performClick()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.task_detail_ll_annual_report).visibility)
        val pager = a.findViewById<ViewPager2>(R.id.task_detail_vp_year)
        // Reads the drawable resource of day d's cell in January, the first month row of the shown
        // year.
        val emoji = { months: RecyclerView, d: Int ->
            val cell = months.row(0).findViewById<RecyclerView>(R.id.item_vp_year_clock_in_rv_day).row(d - 1)
            shadowOf(cell.findViewById<ImageView>(R.id.item_vp_date_clock_in_img_emj).drawable).createdFromResId
        }

        var months = pager.pageList(R.id.vp_year_rv_date)
        assertEquals("$year", a.text(R.id.task_detail_tv_year))
        // The current year lists months up to the current one, and a past year lists all 12.
        assertEquals(day()[Calendar.MONTH] + 1, months.adapter!!.itemCount)
        waitUntil { emoji(months, 1) == R.mipmap.emj_4 }
        assertEquals(R.mipmap.emj_4, emoji(months, 1))
        // January 5 has no record this year, so it keeps the plain circle background instead of
        // the emoji.
        assertEquals(R.drawable.clock_in_date_circle_bg, emoji(months, 5))

        a.findViewById<View>(R.id.task_detail_btn_cal_pre).performClick()
        idle()
        months = pager.pageList(R.id.vp_year_rv_date)
        assertEquals("${year - 1}", a.text(R.id.task_detail_tv_year))
        assertEquals(12, months.adapter!!.itemCount)
        waitUntil { emoji(months, 5) == R.mipmap.emj_4 }
        assertEquals(R.mipmap.emj_4, emoji(months, 5))
    }

    @Test
    fun totalsAndStreaksCountWholeDaysAcrossMonthEnds() {
        // Created nine days ago, so the joined-days figure is 10, counting both the creation day
        // and today.
        val task = Task(name = "Run", colorString = "#4FC3F7", type = 1, targetCount = 3,
            createDate = System.currentTimeMillis() - 9 * 86_400_000L).also { Task.addOrUpdate(it) }
        // Each record reaches the target of 3. February 27 and 28 and March 1 of 2023 are
        // consecutive days across the month end, which gives the longest streak of 3.
        listOf(day(2023, 4, 15), day(2023, 3, 14), day(2023, 3, 1), day(2023, 2, 28), day(2023, 2, 27))
            .forEach { record(task, it, count = 3) }
        val a = openDetail(task)
        waitUntil { a.text(R.id.task_detail_tv_total_day_cnt) == "5" }
        assertEquals("5", a.text(R.id.task_detail_tv_day_cnt))
        assertEquals("1", a.text(R.id.task_detail_tv_continuity_day_cnt))
        assertEquals("3", a.text(R.id.task_detail_tv_longest_day_cnt))
        assertEquals(DateUtil.longToString(task.createDate, "yyyy-MM-dd"), a.text(R.id.task_detail_tv_create_date))
        assertEquals("10", a.text(R.id.task_detail_tv_total_join_day_cnt))
        assertEquals("3", a.text(R.id.task_detail_tv_target_cnt))
    }

    @Test
    fun tappingAPastCalendarDayBackFillsItAndAFutureDayIsRefused() {
        val task = habit()
        val a = openDetail(task)
        val cells = monthCells(a)
        // The date in cell 0, which is the 1st itself or up to six days before it, so never after
        // today.
        val firstCell = day().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.DATE, -cellOf(this)) }
        // Tapping a past cell stores a done record with count 1 for that date and shows a dialog.
        cells.row(0).performClick()
        val saved = ClockIn.queryTaskClockIns(task).find()
        assertEquals(1, saved.size)
        assertTrue(saved[0].done)
        assertEquals(1, saved[0].count)
        assertEquals(DateUtil.longToString(firstCell.timeInMillis, "yyyy-MM-dd"), saved[0].dateYMD)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        waitUntil { pieShown(cells, 0) }
        assertTrue(pieShown(cells, 0))

        // Cell 41 is 41 days after cell 0 and so at least 35 days after the 1st, always in the
        // future. Tapping it shows the refusal panel and stores nothing.
        cells.row(41).performClick()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.task_detail_ll_future_can_not_clock).visibility)
        assertEquals(1, ClockIn.queryTaskClockIns(task).find().size)
    }

    @Test
    fun makingUpARecordCompletesItAndSavesItsNote() {
        val task = habit(type = 1, target = 5)
        val c = record(task, day(1), count = 2, done = false)
        val a = openDetail(task)
        val records = a.findViewById<RecyclerView>(R.id.task_detail_rv_record)
        // Tapping a record makes it up: the count is raised to the target of 5, it is marked done
        // and a note dialog opens.
        records.row(0).performClick()
        assertEquals(5, stored(c).count)
        assertTrue(stored(c).done)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.make_up_note_et_content).setText("Felt good")
        dialog.findViewById<View>(R.id.make_up_note_btn_ok).performClick()
        assertEquals("Felt good", stored(c).note)
        assertFalse(dialog.isShowing)
        // The note is saved when OK is tapped, and the list row shows it once reloaded.
        waitUntil { records.row(0).findViewById<TextView>(R.id.item_clock_in_log_tv_note).text == "Felt good" }
        assertEquals("Felt good", records.row(0).findViewById<TextView>(R.id.item_clock_in_log_tv_note).text.toString())
    }

    @Test
    fun makingUpARecordOfACountHabitWithNoTargetKeepsItsCount() {
        val task = habit(type = 1)
        val c = record(task, day(1), count = 2, done = false)
        val records = openDetail(task).findViewById<RecyclerView>(R.id.task_detail_rv_record)
        records.row(0).performClick()
        // With no target set, making up keeps the stored count of 2 and only marks the record
        // done.
        assertEquals(2, stored(c).count)
        assertTrue(stored(c).done)
        // The row text is "Done", the clockDate as " MM-dd HH:mm", then two spaces and "×2".
        val listed = "Done" + DateUtil.longToString(stored(c).clockDate, " MM-dd HH:mm") + "  ×2"
        waitUntil { records.row(0).findViewById<TextView>(R.id.item_clock_in_log_tv_time).text.toString() == listed }
        assertEquals(listed, records.row(0).findViewById<TextView>(R.id.item_clock_in_log_tv_time).text.toString())
    }

    @Test
    fun revokingADoneRecordUndoesIt() {
        val task = habit()
        val c = record(task, day(2))
        val a = openDetail(task)
        a.findViewById<RecyclerView>(R.id.task_detail_rv_record).row(0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // For a done record the dialog offers revoke, which clears done and the count and closes
        // the dialog.
        val revoke = dialog.findViewById<View>(R.id.make_up_note_btn_revoke)
        assertEquals(View.VISIBLE, revoke.visibility)
        revoke.performClick()
        assertFalse(stored(c).done)
        assertEquals(0, stored(c).count)
        assertFalse(dialog.isShowing)
        // With no done record left, the block is hidden and the total drops to 0.
        waitUntil { a.findViewById<View>(R.id.task_detail_ll_block_2).visibility == View.GONE }
        assertEquals("0", a.text(R.id.task_detail_tv_total_day_cnt))
    }

    @Test
    fun showAllListsEveryRecordNewestFirst() {
        val task = habit()
        (1..5).forEach { record(task, day(it), note = "note $it") }
        val detail = openDetail(task)
        val recent = detail.findViewById<RecyclerView>(R.id.task_detail_rv_record)
        // The detail page lists only three records of the five.
        waitUntil { recent.adapter!!.itemCount == 3 }
        detail.findViewById<View>(R.id.task_detail_btn_show_all_record).performClick()
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(ClockInLogActivity::class.java.name, intent.component!!.className)
        val log = Robolectric.buildActivity(ClockInLogActivity::class.java, intent).setup().get()
        val rv = log.findViewById<RecyclerView>(R.id.clock_in_log_rv_log)
        waitUntil { rv.adapter!!.itemCount == 5 }
        // The log lists all five records newest first, so note 1 from yesterday leads.
        assertEquals((1..5).map { "note $it" }, (0 until 5).map { rv.row(it).findViewById<TextView>(R.id.item_clock_in_log_tv_note).text.toString() })
        assertEquals(View.GONE, log.findViewById<View>(R.id.clock_in_log_ll_empty).visibility)
    }

    @Test
    fun attachingPhotosNeedsVipAndCopiesThePickedImageIntoTheNote() {
        val task = habit()
        val c = record(task, day(1))
        val a = openDetail(task)
        a.findViewById<RecyclerView>(R.id.task_detail_rv_record).row(0).performClick()
        val note = ShadowDialog.getLatestDialog()
        val pickFromGallery = {
            note.findViewById<View>(R.id.make_up_note_btn_photo).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.photo_menu_ll_from_gallery).performClick()
        }

        // Without VIP, choosing the gallery starts VipActivity instead of the album.
        pickFromGallery()
        assertEquals(VipActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        F.mUser.isVip_2 = true
        pickFromGallery()
        val album = shadowOf(a).nextStartedActivityForResult
        assertEquals(EasyPhotosActivity::class.java.name, album.intent.component!!.className)
        assertEquals(RequestCode.SELECT_PHOTO, album.requestCode)
        // A three-byte file in the cache folder is returned as the picked photo, in the result
        // format of EasyPhotos.
        val picked = File(app.cacheDir, "beach.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            EasyPhotos.RESULT_PHOTOS, arrayListOf(Photo(Uri.fromFile(picked), picked.path))))
        // The picked image is copied under its own name into F.imgFolder, and OK stores that
        // copy's path in the record.
        val copy = File(F.imgFolder, "beach.png")
        assertEquals(3L, copy.length())

        note.findViewById<View>(R.id.make_up_note_btn_ok).performClick()
        assertEquals(listOf(copy.absolutePath), stored(c).mediasList)
    }

    @Test
    fun tappingANotePhotoShowsItFullScreenAndSharesIt() {
        // The photo is written into F.imgFolder and referenced by the record, so the share check
        // looks for the file there.
        val photo = File(F.imgFolder, "sunset.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val task = habit()
        record(task, day(1), medias = listOf(photo.absolutePath))
        val a = openDetail(task)
        val media = a.findViewById<RecyclerView>(R.id.task_detail_rv_record).row(0)
            .findViewById<RecyclerView>(R.id.item_clock_in_log_rv_media)
        media.row(0).findViewById<View>(R.id.item_media_img_media).performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(MediaViewActivity::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(MediaViewActivity::class.java, intent).setup().get()
        viewer.findViewById<View>(R.id.photo_view_btn_share).performClick()
        assertSharesImage(shadowOf(viewer).nextStartedActivity, F.imgFolder)
    }

    private fun openTodaysTimeline(): DayLineActivity {
        val run = habit("Run")
        val read = habit("Read")
        // Run at 08:00 today with a note, Read at 07:00 today, and Swim yesterday.
        record(run, day().apply { set(Calendar.HOUR_OF_DAY, 8) }, note = "5 km")
        record(read, day().apply { set(Calendar.HOUR_OF_DAY, 7) })
        record(habit("Swim"), day(1))
        val main = startMain().get()
        main.findViewById<View>(R.id.task_list_img_emj).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DayLineActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(DayLineActivity::class.java, intent).setup().get()
    }

    @Test
    fun dayTimelineListsTheDaysClockInsInTimeOrder() {
        val a = openTodaysTimeline()
        assertEquals(app.getString(R.string.today), a.text(R.id.day_line_tv_title))
        val rv = a.findViewById<RecyclerView>(R.id.day_line_rv_data)
        waitUntil { rv.adapter!!.itemCount == 3 }
        val name = { pos: Int -> rv.row(pos).findViewById<TextView>(R.id.item_day_line_tv_task_name).text.toString() }
        // Rows past the first hold Read before Run, in time order and not in the order the records
        // were saved. The header count of 2 matches today's two clock-ins.
        assertEquals(listOf("Read", "Run"), listOf(name(1), name(2)))
        assertEquals("5 km", rv.row(2).findViewById<TextView>(R.id.item_day_line_tv_note).text.toString())
        assertEquals("2", a.text(R.id.day_line_header_view_tv_cnt))
        assertTrue(a.findViewById<View>(R.id.day_line_header_view_tv_cnt).isShown)
    }

    @Test
    fun sharingTheTimelineSavesOneLongImageAndSharesIt() {
        val a = openTodaysTimeline()
        // Sharing saves the timeline as an image in F.tempFolder before the chooser starts, so the
        // start is awaited.
        a.findViewById<View>(R.id.day_line_btn_share).performClick()
        assertSharesImage(startedFrom(a), F.tempFolder)
    }
}
