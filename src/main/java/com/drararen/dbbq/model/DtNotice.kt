/*
 * Stores a habit's reminder times in ObjectBox, linked to its Task, and schedules or cancels the
 * matching alarm through AlarmManagerUtil. The companion reads and writes the rows.
 * queryAllAvailableNotice returns the reminders of running, undeleted habits in clock order.
 */
package com.drararen.dbbq.model

import android.content.Context
import com.drararen.dbbq.util.AlarmManagerUtil
import com.drararen.dbbq.util.ObjectBox
import com.drararen.dbbq.util.UuidUtils
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import io.objectbox.query.Query
import io.objectbox.relation.ToOne
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A habit reminder. dayType indexes R.array.dt_notice_array: 0 every day, 1..7 Monday..Sunday
 * (weekly).
 */
@Entity
data class DtNotice(
    @Id(assignable = true)
    var id: Long = UuidUtils.getId(),
    @NameInDb("create_date")
    var createDate: Long = Date().time,
    @NameInDb("day_type")
    var dayType: Int = 0,
    var hour: Int = 8,
    var min: Int = 30,
    @NameInDb("is_on")
    @get:JvmName("getIsOn")
    var isOn: Boolean = true
) {

    @JvmField
    var task: ToOne<Task> = ToOne(this, DtNotice_.task)

    /**
     * The property getter is renamed to getIsOn, so this function can use the name isOn on the JVM
     * without a clash.
     */
    fun isOn(): Boolean = isOn

    //HH:mm
    fun hourMin(): String {
        // Locale.ENGLISH keeps the digits ASCII; hour 8 and min 5 give "08:05".
        return String.format(Locale.ENGLISH, "%02d:%02d", hour, min)
    }

    /**
     * Every day repeats daily; a weekday repeats weekly on that day. The alarm is keyed by the
     * notice id.
     */
    fun startAlarm(context: Context) {
        // Today's date at hour:min; the seconds and milliseconds stay as they are now.
        val cal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, min)
        }
        // For example, dayType 0 gives flag 1, and dayType 3 (Wednesday) gives flag 2.
        val flag = if (dayType == 0) 1 else 2
        // With no linked task, the name is passed as an empty string.
        AlarmManagerUtil.setAlarm(context, 2, flag, cal, id, dayType, task.target?.name ?: "", 2)
    }

    fun cancelAlarm(context: Context) {
        AlarmManagerUtil.cancelAlarm(context, id)
    }

    companion object CREATOR {

        private val boxFor: Box<DtNotice>
            get() = ObjectBox.boxStore.boxFor(DtNotice::class.java)

        fun addOrUpdate(notice: DtNotice): Boolean {
            return boxFor.put(notice) > 0
        }

        fun delete(notice: DtNotice) {
            boxFor.remove(notice)
        }

        //进行中习惯的全部提醒
        fun queryAllAvailableNotice(): Query<DtNotice> {
            val builder = boxFor.query()
            builder.link(DtNotice_.task).equal(Task_.isDelete, false).equal(Task_.state, 0)
            // Sorted by hour, then by minute, so 07:45 comes before 08:05.
            builder.order(DtNotice_.hour)
            builder.order(DtNotice_.min)
            return builder.build()
        }
    }

    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
