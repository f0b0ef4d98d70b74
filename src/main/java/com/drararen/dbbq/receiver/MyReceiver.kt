package com.drararen.dbbq.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.drararen.dbbq.util.AlarmManagerUtil
import com.drararen.dbbq.util.NotifyManagerUtils

/**
 * Receives the alarms of AlarmManagerUtil.setAlarm (action TASK_NOTIFY): shows the reminder it
 * carries, and, since setAlarm's alarm goes off only once, sets the next one of a daily or weekly
 * reminder intervalMillis from now.
 */
class MyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (AlarmManagerUtil.ALARM_ACTION != intent.action) return
        val intervalMillis = intent.getLongExtra("intervalMillis", 0)
        if (intervalMillis != 0L) {
            AlarmManagerUtil.setAlarmTime(context, System.currentTimeMillis() + intervalMillis, intent)
        }
        NotifyManagerUtils.showNotification(
            context,
            intent.getStringExtra("task_name") ?: "",
            intent.getIntExtra("task_type", 0)
        )
    }
}
