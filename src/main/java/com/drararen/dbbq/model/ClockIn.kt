/*
 * ClockIn is an ObjectBox entity holding one day's check-in for a Task: a count, a done flag, a
 * media list kept as JSON text and a note, tied to its task through a ToOne relation.
 * writeToParcel and the Parcel constructor must keep the same field order, with the linked task
 * written last. The companion object is both the Parcelable creator and a set of queries over the
 * shared ObjectBox store. Most queries either join to Task to keep tasks whose isDelete is false
 * and state is 0, or filter on taskId alone, and then narrow by the dateYMD string or by a
 * millisecond range on date. compareTo orders check-ins by fields of their linked tasks, not by
 * their own fields.
 */
package com.drararen.dbbq.model

import android.os.Parcel
import android.os.Parcelable
import com.drararen.dbbq.F
import com.drararen.dbbq.util.DateUtil
import com.drararen.dbbq.util.ObjectBox
import com.drararen.dbbq.util.UuidUtils
import com.google.gson.reflect.TypeToken
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.query.Query
import io.objectbox.relation.ToOne
import java.util.Calendar
import java.util.Date

/**
 * Because id is assignable, ObjectBox stores the value UuidUtils.getId() gives at construction
 * instead of assigning its own. Every timestamp default is the construction moment in epoch
 * milliseconds.
 */
@Entity
data class ClockIn(
    @Id(assignable = true)
    var id: Long = UuidUtils.getId(),
    //打卡时间
    var clockDate: Long = Date().time,
    //当前计数
    var count: Int = 0,
    //日期
    var date: Long = Date().time,
    //日期，yyyy-MM-dd
    var dateYMD: String? = "",
    //是否完成
    var done: Boolean = false,
    //打卡媒体内容
    var medias: String? = F.toJson(ArrayList<String>()),
    //内容
    var note: String? = "",
    //笔记时间
    var noteUpdateTime: Long = Date().time,
    //创建时间
    var createDate: Long = Date().time,
    //修改时间
    var changeDate: Long = Date().time
) : Parcelable, Comparable<ClockIn> {

    // Initialised here: no ObjectBox plugin injects the relation in this build.
    @JvmField
    var task: ToOne<Task> = ToOne(this, ClockIn_.task)

    /**
     * The JSON in medias is parsed again on every read, so each call returns a new list. Changes
     * to that list are kept only after they are passed to setMediaList.
     */
    val mediasList: ArrayList<String>
        get() = F.fromJson(medias.toString(), object : TypeToken<List<String>>() {}.type)


    /**
     * This only rewrites the JSON in memory; addOrUpdate or a task save is still needed to persist
     * it.
     */
    fun setMediaList(mediaList: ArrayList<String>) {
        medias = F.toJson(mediaList)
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, clockDate, count, date,
     * dateYMD, done as one byte, medias, note, noteUpdateTime, createDate, changeDate.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    ) {
        // Runs after the primary constructor has created the ToOne, so the task read last from the
        // parcel can be set as its target.
        task.target = parcel.readParcelable(Task.CREATOR.javaClass.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(clockDate)
        parcel.writeInt(count)
        parcel.writeLong(date)
        parcel.writeString(dateYMD)
        // done travels as one byte, 1 or 0, and is read back as true for any nonzero byte.
        parcel.writeByte(if (done) 1 else 0)
        parcel.writeString(medias)
        parcel.writeString(note)
        parcel.writeLong(noteUpdateTime)
        parcel.writeLong(createDate)
        parcel.writeLong(changeDate)
        // The task must stay the last value written, because the Parcel constructor reads it after
        // all the plain fields.
        parcel.writeParcelable(task.target, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only this check-in's task rateType chooses the branch; the other check-in's rateType is not
     * checked. Two check-ins whose tasks tie on every compared field return 0.
     */
    override fun compareTo(other: ClockIn): Int {
        var diff = 0
        // rateType 3: sort by level, then by todo date
        if (task.target.rateType == 3) {
            diff = other.task.target.level - task.target.level
            if (diff == 0) {
                diff = task.target.todoDate.compareTo(other.task.target.todoDate)
            }
        } else {
            // A smaller sortIndex sorts first. Ties fall to the later startDate first, then to the
            // later createDate first.
            diff = task.target.sortIndex - other.task.target.sortIndex
            if (diff == 0) {
                diff = other.task.target.startDate.compareTo(task.target.startDate)
            }
            if (diff == 0) {
                diff = other.task.target.createDate.compareTo(task.target.createDate)
            }
        }
        return diff
    }

    /**
     * Named CREATOR so Android finds it as the Parcelable creator. The same object also holds the
     * box queries.
     */
    companion object CREATOR : Parcelable.Creator<ClockIn> {

        /**
         * The box is fetched from ObjectBox.boxStore on each access, so that store must be set up
         * before any method here runs.
         */
        private val boxFor: Box<ClockIn>
            get() = ObjectBox.boxStore.boxFor(ClockIn::class.java)

        /**
         * The check-in is added to the task's clockIns relation, and the task is then saved
         * through Task.addOrUpdate; this method does no put of its own.
         */
        fun addClockIn(task: Task, clockIn: ClockIn) {
            task.clockIns.add(clockIn)
            Task.addOrUpdate(task)
        }

        fun addOrUpdate(clockIn: ClockIn): Boolean {
            // put returns the stored id, so any id above 0 counts as success.
            return boxFor.put(clockIn) > 0
        }

        //查询指定日期当天待办
        fun queryDayClockIn(cal: Calendar): Query<ClockIn> {
            val box = boxFor
            val builder = box.query()
            // Joins to Task and keeps only check-ins whose task has isDelete false and state 0.
            builder.link(ClockIn_.task).equal(Task_.isDelete, false).equal(Task_.state, 0)
            // The day is matched as text, so the yyyy-MM-dd pattern must match the way dateYMD is
            // written.
            builder.equal(ClockIn_.dateYMD, DateUtil.dateToString(cal.time, "yyyy-MM-dd"))
            return builder.build()
        }

        //按时间，查周（月）准备打卡的数据
        fun queryTrackerWeekClockIn(start: Calendar, end: Calendar): Query<ClockIn> {
            // Works on copies, so the caller's Calendars are left unchanged. Start is moved to
            // 00:00:00.000 of its day and end to 23:59:59.999 of its day. For example, a start on
            // Tuesday at 15:20 and an end on Sunday at 08:00 cover all of Tuesday through all of
            // Sunday.
            val startCal = Calendar.getInstance()
            startCal.timeInMillis = start.timeInMillis
            startCal.apply {
                set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
                set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
                set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
            }
            val startTime = startCal.timeInMillis
            val endCal = Calendar.getInstance()
            endCal.timeInMillis = end.timeInMillis
            endCal.apply {
                set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
                set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
                set(Calendar.MILLISECOND, getActualMaximum(Calendar.MILLISECOND))
            }
            val endTime = endCal.timeInMillis

            val box = boxFor
            val builder = box.query()
            builder.link(ClockIn_.task).equal(Task_.isDelete, false).equal(Task_.state, 0)
            builder.between(ClockIn_.date, startTime, endTime)
            // Only check-ins with a count above 0 are kept, so rows with no check-in yet are left
            // out.
            builder.greater(ClockIn_.count, 0)
            return builder.build()
        }

        //查询月度所有记录
        fun queryTrackerMonthClockIn(start: Calendar, end: Calendar): Query<ClockIn> {
            val startCal = Calendar.getInstance()
            startCal.timeInMillis = start.timeInMillis
            startCal.apply {
                set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
                set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
                set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
            }
            val startTime = startCal.timeInMillis
            val endCal = Calendar.getInstance()
            endCal.timeInMillis = end.timeInMillis
            endCal.apply {
                set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
                set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
                set(Calendar.MILLISECOND, getActualMaximum(Calendar.MILLISECOND))
            }
            val endTime = endCal.timeInMillis

            val box = boxFor
            val builder = box.query()
            builder.link(ClockIn_.task).equal(Task_.isDelete, false).equal(Task_.state, 0)
            builder.between(ClockIn_.date, startTime, endTime)
            return builder.build()
        }

        //查询任务指定日期范围内打卡记录
        fun queryTaskClockInWithPeriod(task: Task, start: Calendar, end: Calendar): Query<ClockIn> {
            val startCal = Calendar.getInstance()
            startCal.timeInMillis = start.timeInMillis
            startCal.apply {
                set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
                set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
                set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
            }
            val startTime = startCal.timeInMillis
            val endCal = Calendar.getInstance()
            endCal.timeInMillis = end.timeInMillis
            endCal.apply {
                set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
                set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
                set(Calendar.MILLISECOND, getActualMaximum(Calendar.MILLISECOND))
            }
            val endTime = endCal.timeInMillis

            val box = boxFor
            val builder = box.query()
            // Filters on taskId alone, with no join, so the task's isDelete and state are not
            // checked here.
            builder.equal(ClockIn_.taskId, task.id)
            builder.between(ClockIn_.date, startTime, endTime)
            return builder.build()
        }

        //查询任务指定年度所有记录
        fun queryTaskYearClockIn(task: Task, date: Calendar): Query<ClockIn> {
            // MONTH is set before DAY_OF_MONTH, so the maximum day is taken for December. The
            // range then runs from January 1 00:00:00.000 to December 31 23:59:59.999 of the given
            // date's year.
            val startCal = Calendar.getInstance()
            startCal.timeInMillis = date.timeInMillis
            startCal.apply {
                set(Calendar.MONTH, getActualMinimum(Calendar.MONTH))
                set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
                set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
                set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
                set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
            }
            val startTime = startCal.timeInMillis
            val endCal = Calendar.getInstance()
            endCal.timeInMillis = date.timeInMillis
            endCal.apply {
                set(Calendar.MONTH, getActualMaximum(Calendar.MONTH))
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
                set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
                set(Calendar.MILLISECOND, getActualMaximum(Calendar.MILLISECOND))
            }
            val endTime = endCal.timeInMillis

            val box = boxFor
            val builder = box.query()
            builder.equal(ClockIn_.taskId, task.id)
            builder.between(ClockIn_.date, startTime, endTime)
            return builder.build()
        }

        //查指定日期已完成的打卡记录
        fun queryTaskMonthClockIn(task: Task, dateYmd: String): MutableList<ClockIn> {
            val box = boxFor
            val builder = box.query()
            builder.equal(ClockIn_.taskId, task.id)
            builder.equal(ClockIn_.dateYMD, dateYmd)
            builder.equal(ClockIn_.done, true)
            return builder.build().find()
        }

        //查指定月份已完成的打卡记录
        fun queryTaskMonthClockIn(task: Task, date: Calendar): MutableList<ClockIn> {
            // getStartEndOfMonth gives a pair of Calendars: index 0 is the range start and index 1
            // is the range end.
            val firstDate = DateUtil.getStartEndOfMonth(date)
            val box = boxFor
            val builder = box.query()
            builder.equal(ClockIn_.taskId, task.id)
            builder.between(ClockIn_.date, firstDate[0].timeInMillis, firstDate[1].timeInMillis)
            builder.equal(ClockIn_.done, true)
            return builder.build().find()
        }

        //查已完成的打卡
        fun queryDoneClockIn(): Query<ClockIn> {
            val box = boxFor
            val builder = box.query()
            // Unlike the daily and tracker queries, this one filters on task deletion only, not on
            // task state.
            builder.link(ClockIn_.task).equal(Task_.isDelete, false)
            builder.equal(ClockIn_.done, true)
            return builder.build()
        }

        //查任务的打卡记录
        fun queryTaskClockIns(task: Task): Query<ClockIn> {
            val box = boxFor
            val builder = box.query()
            builder.equal(ClockIn_.taskId, task.id)
            builder.greater(ClockIn_.count, 0)
            // Newest date first; check-ins with count 0 are left out.
            builder.orderDesc(ClockIn_.date)
            return builder.build()
        }

        fun queryTaskDoneClockIns(task: Task): Query<ClockIn> {
            val box = boxFor
            val builder = box.query()
            builder.equal(ClockIn_.taskId, task.id)
            // Filters on done alone, so a done check-in is returned whatever its count.
            builder.equal(ClockIn_.done, true)
            builder.orderDesc(ClockIn_.date)
            return builder.build()
        }

        //查指定日期所有活动计划的打卡
        fun queryDayClockInList(cal: Calendar): MutableList<ClockIn> {
            val box = boxFor
            val builder = box.query()
            builder.link(ClockIn_.task).equal(Task_.isDelete, false).equal(Task_.state, 0)
            builder.equal(ClockIn_.dateYMD, DateUtil.dateToString(cal.time, "yyyy-MM-dd"))
            builder.greater(ClockIn_.count, 0)
            // Orders by clockDate ascending, so the day's check-ins are listed by when they were
            // made.
            builder.order(ClockIn_.clockDate)
            return builder.build().find()
        }


        //查指定日期的打卡
        fun queryClockInByTask(task: Task, date: Calendar): ClockIn? {
            val box = boxFor
            val builder = box.query()
            builder.equal(ClockIn_.taskId, task.id)
            builder.equal(ClockIn_.dateYMD, DateUtil.dateToString(date.time, "yyyy-MM-dd"))
            // Returns null when the task has no check-in on that day. If several rows share the
            // day, only one of them is returned.
            return builder.build().findFirst()
        }

        //计算指定周已完成打卡次数
        fun queryWeekDoneCnt(task: Task, date: Calendar): Long {
            val firstDate = DateUtil.getStartEndOfWeek(date)
            val box = boxFor
            val builder = box.query()
            builder.equal(ClockIn_.taskId, task.id)
            builder.between(ClockIn_.date, firstDate[0].timeInMillis, firstDate[1].timeInMillis)
            builder.equal(ClockIn_.done, true)
            // count() returns the number of matches without loading the entities.
            return builder.build().count()
        }

        //计算指定月已完成打卡次数
        fun queryMonthDoneCnt(task: Task, date: Calendar): Long {
            val firstDate = DateUtil.getStartEndOfMonth(date)
            val box = boxFor
            val builder = box.query()
            builder.equal(ClockIn_.taskId, task.id)
            builder.between(ClockIn_.date, firstDate[0].timeInMillis, firstDate[1].timeInMillis)
            builder.equal(ClockIn_.done, true)
            return builder.build().count()
        }

        /**
         * Delegates to the secondary constructor, which reads the parcel in write order.
         */
        override fun createFromParcel(parcel: Parcel): ClockIn {
            return ClockIn(parcel)
        }

        override fun newArray(size: Int): Array<ClockIn?> {
            return arrayOfNulls(size)
        }

    }

    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

}
