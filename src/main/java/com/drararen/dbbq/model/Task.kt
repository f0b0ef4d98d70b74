package com.drararen.dbbq.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.drararen.dbbq.util.AlarmManagerUtil
import com.drararen.dbbq.util.ObjectBox
import com.drararen.dbbq.util.UuidUtils
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import io.objectbox.query.Query
import io.objectbox.relation.ToMany
import java.util.Calendar
import java.util.Date

/**
 * A habit (rateType 0 fixed weekdays, 1 days per week, 2 days per month) or a todo (rateType 3).
 * The constructor parameters follow Task_'s property order, because ObjectBox builds a read Task
 * through this all-properties constructor.
 */
@Entity
data class Task(
    @Id(assignable = true)
    var id: Long = UuidUtils.getId(),
    //名称
    var name: String = "",
    //颜色，#RRGGBB
    @NameInDb("color_string")
    var colorString: String? = "",
    //0 打卡一次，1 计次
    var type: Int = 0,
    //计次目标，0 不限
    @NameInDb("target_count")
    var targetCount: Int = 0,
    //0 固定星期，1 每周N天，2 每月N天，3 待办
    @NameInDb("rate_type")
    var rateType: Int = 0,
    //固定星期，如 "1｜3｜"（1 = 周一 ... 7 = 周日）
    var frequency: String? = "",
    //每周/每月目标天数
    @NameInDb("days_of_target")
    var daysOfTarget: Int = 0,
    //开始日期
    @NameInDb("start_date")
    var startDate: Long = Date().time,
    //排序
    @NameInDb("sort_index")
    var sortIndex: Int = 0,
    //待办紧急程度 1 普通，2 中，3 紧急
    var level: Int = 1,
    //待办日期
    @NameInDb("todo_date")
    var todoDate: Long = Date().time,
    //待办时间
    @NameInDb("todo_time")
    var todoTime: Long = Date().time,
    @NameInDb("todo_time_enable")
    var todoTimeEnable: Boolean = false,
    @NameInDb("todo_notice_enable")
    var todoNoticeEnable: Boolean = false,
    //完成后自动写笔记
    @NameInDb("auto_note")
    var autoNote: Boolean = false,
    //备注
    var words: String? = "",
    //0 进行中，1 暂停
    var state: Int = 0,
    @NameInDb("create_date")
    var createDate: Long = Date().time,
    @NameInDb("update_date")
    var updateDate: Long = Date().time,
    //软删除
    @NameInDb("is_delete")
    var isDelete: Boolean = false
) : Parcelable {

    /**
     * Check-ins point at their task through a task relation; this backlink lists them without a
     * column of its own.
     */
    @JvmField
    @Backlink(to = "task")
    var clockIns: ToMany<ClockIn> = ToMany(this, Task_.clockIns)

    /**
     * Reminders are stored on the DtNotice side. addOrUpdate with a notice list keeps this set in
     * step.
     */
    @JvmField
    @Backlink(to = "task")
    var notices: ToMany<DtNotice> = ToMany(this, Task_.notices)

    /**
     * The reads follow writeToParcel in order and type. Relations are not parcelled.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * The order here must match the Parcel constructor; booleans go as one byte, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(colorString)
        parcel.writeInt(type)
        parcel.writeInt(targetCount)
        parcel.writeInt(rateType)
        parcel.writeString(frequency)
        parcel.writeInt(daysOfTarget)
        parcel.writeLong(startDate)
        parcel.writeInt(sortIndex)
        parcel.writeInt(level)
        parcel.writeLong(todoDate)
        parcel.writeLong(todoTime)
        parcel.writeByte(if (todoTimeEnable) 1 else 0)
        parcel.writeByte(if (todoNoticeEnable) 1 else 0)
        parcel.writeByte(if (autoNote) 1 else 0)
        parcel.writeString(words)
        parcel.writeInt(state)
        parcel.writeLong(createDate)
        parcel.writeLong(updateDate)
        parcel.writeByte(if (isDelete) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Cancels the task's alarms, then schedules them again while the task is active (state 0, not
     * deleted): a todo's reminder at todoTime, or a habit's reminders that are on.
     */
    fun startAlarm(context: Context) {
        // Cancelling first means old and new alarms do not stay side by side, and a paused or
        // deleted task is left with none.
        cancelAlarm(context)
        if (isDelete || state != 0) return
        if (rateType == 3) {
            if (todoTimeEnable && todoNoticeEnable && todoTime > Date().time) {
                val cal = Calendar.getInstance().apply { timeInMillis = todoTime }
                AlarmManagerUtil.setAlarm(context, 1, 0, cal, id, 0, name, 2)
            }
        } else {
            attachIfNeeded()
            // Reminders that are switched off are skipped, but they were still cancelled above.
            notices.filter { it.isOn }.forEach { it.startAlarm(context) }
        }
    }

    /**
     * Cancels the todo alarm (keyed by the task id) and every reminder alarm of the task.
     */
    fun cancelAlarm(context: Context) {
        AlarmManagerUtil.cancelAlarm(context, id)
        attachIfNeeded()
        notices.forEach { it.cancelAlarm(context) }
    }

    /**
     * A Task from a parcel has no store; its notices can be read only once it is attached.
     */
    private fun attachIfNeeded() {
        // attach sets __boxStore, so later calls skip it.
        if (__boxStore == null) boxFor.attach(this)
    }

    companion object CREATOR : Parcelable.Creator<Task> {

        private val boxFor: Box<Task>
            get() = ObjectBox.boxStore.boxFor(Task::class.java)

        private val noticeBox: Box<DtNotice>
            get() = ObjectBox.boxStore.boxFor(DtNotice::class.java)

        fun addOrUpdate(task: Task): Boolean {
            // updateDate is stamped on every save, deletions included.
            task.updateDate = Date().time
            return boxFor.put(task) > 0
        }

        fun addOrUpdate(tasks: List<Task>) {
            // One timestamp covers the whole batch, and a single put writes all the rows.
            val now = Date().time
            tasks.forEach { it.updateDate = now }
            boxFor.put(tasks)
        }

        /**
         * Saves the task with its reminders. An edited task keeps its stored state, sortIndex and
         * createDate; reminders no longer in the list are removed.
         */
        fun addOrUpdate(task: Task, notices: MutableList<DtNotice>): Boolean {
            var result = false
            // The reads, the task put and the reminder changes commit together or not at all.
            ObjectBox.boxStore.runInTx {
                // For a new task, get returns null and the task keeps its own state, sortIndex and
                // createDate.
                boxFor.get(task.id)?.let { old ->
                    task.state = old.state
                    task.sortIndex = old.sortIndex
                    task.createDate = old.createDate
                }
                result = addOrUpdate(task)
                // Stored reminders whose ids are not in the given list are removed. For example,
                // stored ids {1, 2, 3} and a list holding 2 and 4 remove 1 and 3, update 2 and add
                // 4.
                val keepIds = notices.map { it.id }.toSet()
                noticeBox.query().equal(DtNotice_.taskId, task.id).build().find()
                    .filter { it.id !in keepIds }
                    .forEach { noticeBox.remove(it) }
                // Linking each reminder to the task sets its taskId before the put.
                notices.forEach { it.task.target = task }
                noticeBox.put(notices)
            }
            return result
        }

        /**
         * Soft delete: the row stays with isDelete set, and every query leaves it out.
         */
        fun delete(task: Task) {
            task.isDelete = true
            // Goes through addOrUpdate, so a deleted task also gets a fresh updateDate.
            addOrUpdate(task)
        }

        /**
         * Returns null when no row has this id; deleted tasks are returned too.
         */
        fun queryTaskById(id: Long) = boxFor.get(id)

        /**
         * Unlike queryTaskById, this returns a Query that can be observed, and it does not skip
         * deleted rows.
         */
        fun queryTaskWithId(id: Long): Query<Task> {
            val builder = boxFor.query()
            builder.equal(Task_.id, id)
            return builder.build()
        }

        //任务数量（未删除）
        fun queryTaskCnt(): Long {
            val builder = boxFor.query()
            builder.equal(Task_.isDelete, false)
            return builder.build().count()
        }

        //查询指定日期的待办
        fun queryDayTodo(cal: Calendar): Query<Task> {
            val builder = boxFor.query()
            builder.equal(Task_.rateType, 3)
            builder.equal(Task_.isDelete, false)
            builder.equal(Task_.state, 0)
            // Both bounds are inclusive and come from dayStart and dayEnd, so the whole calendar
            // day of cal matches.
            builder.between(Task_.todoDate, dayStart(cal), dayEnd(cal))
            builder.orderDesc(Task_.level)
            builder.order(Task_.todoDate)
            return builder.build()
        }

        //查询指定日期的习惯
        fun queryDayHabit(cal: Calendar): Query<Task> {
            // Frequency keys are 1 = Monday ... 7 = Sunday.
            val weekdayKey = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
            val builder = boxFor.query()
            builder.notEqual(Task_.rateType, 3)
            builder.equal(Task_.isDelete, false)
            builder.equal(Task_.state, 0)
            // A habit starting at any time up to the end of that day already counts for it.
            builder.lessOrEqual(Task_.startDate, dayEnd(cal))
            // The weekday test runs in code on the rows that passed the stored conditions.
            // Wednesday gives DAY_OF_WEEK 4, so (4 + 5) % 7 + 1 = 3, and "1｜3｜" matches; Sunday
            // gives (1 + 5) % 7 + 1 = 7. Habits of rateType 1 or 2 pass on every day.
            builder.filter { it.rateType != 0 || it.frequency.orEmpty().contains(weekdayKey.toString()) }
            // Ties in sortIndex fall back to the newer startDate, then to the newer createDate.
            builder.order(Task_.sortIndex)
            builder.orderDesc(Task_.startDate)
            builder.orderDesc(Task_.createDate)
            return builder.build()
        }

        //所有习惯（含暂停）
        fun queryHabits(): Query<Task> {
            // Paused habits are included, unlike in queryDayHabit.
            val builder = boxFor.query()
            builder.notEqual(Task_.rateType, 3)
            builder.equal(Task_.isDelete, false)
            builder.order(Task_.sortIndex)
            return builder.build()
        }

        //暂停的习惯
        fun querySuspendedHabits(): Query<Task> {
            val builder = boxFor.query()
            builder.notEqual(Task_.rateType, 3)
            builder.equal(Task_.isDelete, false)
            builder.equal(Task_.state, 1)
            builder.order(Task_.sortIndex)
            return builder.build()
        }

        //周追踪的习惯：截至该周最后一天已开始的进行中习惯
        fun queryTrackerHabits(weekEnd: Calendar): Query<Task> {
            val builder = boxFor.query()
            builder.notEqual(Task_.rateType, 3)
            builder.equal(Task_.isDelete, false)
            builder.equal(Task_.state, 0)
            // weekEnd is widened to the end of its day, so a habit starting on that last day is
            // included.
            builder.lessOrEqual(Task_.startDate, dayEnd(weekEnd))
            builder.order(Task_.sortIndex)
            return builder.build()
        }

        /**
         * Works on a copy, so the caller's Calendar is not changed.
         */
        private fun dayStart(cal: Calendar): Long {
            val c = Calendar.getInstance()
            c.timeInMillis = cal.timeInMillis
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)
            return c.timeInMillis
        }

        /**
         * 23:59:59.999 is the day's last millisecond, so between with dayStart covers the whole
         * day.
         */
        private fun dayEnd(cal: Calendar): Long {
            val c = Calendar.getInstance()
            c.timeInMillis = cal.timeInMillis
            c.set(Calendar.HOUR_OF_DAY, 23)
            c.set(Calendar.MINUTE, 59)
            c.set(Calendar.SECOND, 59)
            c.set(Calendar.MILLISECOND, 999)
            return c.timeInMillis
        }

        override fun createFromParcel(parcel: Parcel): Task {
            return Task(parcel)
        }

        override fun newArray(size: Int): Array<Task?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * ObjectBox uses this to resolve relations. It is transient, so it is neither persisted nor
     * parceled.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
