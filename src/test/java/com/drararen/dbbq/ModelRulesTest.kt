/*
 * Checks the store queries directly, without any screen. Each test saves tasks and clock-ins dated
 * in January 2025 and compares what the day, week, month and tracker queries return. Every date
 * comes from jan(day), so records and query days sit at local noon.
 */
package com.drararen.dbbq

import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.util.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** The rules the day lists, trackers and counts rest on, through the store the app's start opens. */
class ModelRulesTest : AppTestBase() {

    /** 2025-01-DD at noon; the 15th is a Wednesday (frequency key 3). */
    private fun jan(day: Int) = Calendar.getInstance().apply { set(2025, Calendar.JANUARY, day, 12, 0, 0) }

    /**
     * Defaults give an active, undeleted habit of rateType 0, due on weekday keys 1 to 7, started
     * at time 0, with a to-do date of the 15th; each call saves the task.
     */
    private fun task(name: String, rateType: Int = 0, frequency: String = "1｜2｜3｜4｜5｜6｜7｜", start: Long = 0L,
                     state: Int = 0, deleted: Boolean = false, level: Int = 1, todoDate: Long = jan(15).timeInMillis) =
        Task(name = name, rateType = rateType, frequency = frequency, startDate = start, state = state,
            isDelete = deleted, level = level, todoDate = todoDate).also { Task.addOrUpdate(it) }

    /**
     * dateYMD is formatted from the same noon date as date, so both fields name one day.
     */
    private fun clockIn(task: Task, day: Int, count: Int = 1, done: Boolean = true) =
        ClockIn(date = jan(day).timeInMillis, dateYMD = DateUtil.dateToString(jan(day).time, "yyyy-MM-dd"), count = count, done = done)
            .also { it.task.target = task; ClockIn.addOrUpdate(it) }

    @Test
    fun storeKeepsTaskWithItsClockInsAndSoftDeletes() {
        val read = task("Read")
        clockIn(read, 15)
        assertEquals("Read", ClockIn.queryClockInByTask(read, jan(15))!!.task.target.name)
        assertEquals(1, Task.queryTaskById(read.id).clockIns.size)
        assertNull(ClockIn.queryClockInByTask(read, jan(16)))
        assertEquals(1L, Task.queryTaskCnt())

        // Task.delete keeps the record with isDelete set; the count and day queries then leave it
        // and its clock-in out.
        Task.delete(read)
        assertTrue(Task.queryTaskById(read.id).isDelete)
        assertEquals(0L, Task.queryTaskCnt())
        assertEquals(emptyList<ClockIn>(), ClockIn.queryDayClockIn(jan(15)).find())
        assertEquals(emptyList<Task>(), Task.queryDayHabit(jan(15)).find())
    }

    @Test
    fun dayHabitsFollowRateTypeStartAndState() {
        task("Wed and Fri", frequency = "3｜5｜")
        task("Mondays", frequency = "1｜")
        task("Twice a week", rateType = 1)
        task("Five a month", rateType = 2)
        task("To-do", rateType = 3)
        task("Starts tomorrow", start = jan(16).timeInMillis)
        task("Suspended", state = 1)
        task("Deleted", deleted = true)
        // Wednesday is key 3, so Wed and Fri shows and Mondays does not. Rate types 1 and 2 show
        // regardless of the list. The to-do type, the later start, state 1 and the deleted flag
        // each exclude one task. Names are sorted since order is not tested.
        assertEquals(listOf("Five a month", "Twice a week", "Wed and Fri"), Task.queryDayHabit(jan(15)).find().map { it.name }.sorted())
        assertEquals(listOf("Suspended"), Task.querySuspendedHabits().find().map { it.name })
    }

    @Test
    fun todosListByDateMostUrgentFirst() {
        task("Normal", rateType = 3, level = 1)
        task("Urgent", rateType = 3, level = 3)
        task("Next day", rateType = 3, todoDate = jan(16).timeInMillis)
        task("Suspended", rateType = 3, state = 1)
        task("Deleted", rateType = 3, deleted = true)
        // Level 3 comes before level 1 on one day, and the to-do dated the 16th appears only then.
        assertEquals(listOf("Urgent", "Normal"), Task.queryDayTodo(jan(15)).find().map { it.name })
        assertEquals(listOf("Next day"), Task.queryDayTodo(jan(16)).find().map { it.name })
    }

    @Test
    fun weekAndMonthCountDoneDaysMondayToSunday() {
        val weekly = task("Twice a week", rateType = 1)
        clockIn(weekly, 12)
        clockIn(weekly, 13)
        clockIn(weekly, 14, count = 0, done = false)
        clockIn(weekly, 19)
        clockIn(weekly, 20)
        // The 13th is a Monday and the 19th a Sunday. The 15th's week holds done days 13 and 19,
        // and the 14th is not done, so 2. The week of Sunday the 12th holds only the 12th, so 1.
        // The month holds four done days.
        assertEquals(2L, ClockIn.queryWeekDoneCnt(weekly, jan(15)))
        assertEquals(1L, ClockIn.queryWeekDoneCnt(weekly, jan(12)))
        assertEquals(4L, ClockIn.queryMonthDoneCnt(weekly, jan(15)))
        assertEquals(2, ClockIn.queryTrackerWeekClockIn(jan(13), jan(19)).find().size)

        // A suspended task's done clock-in on the 15th joins the not-done one on the 14th; the
        // month tracker over those days must return one.
        clockIn(task("Suspended", state = 1), 15)
        assertEquals(1, ClockIn.queryTrackerMonthClockIn(jan(14), jan(15)).find().size)
    }
}
