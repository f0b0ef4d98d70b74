package com.drararen.dbbq.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.drararen.dbbq.receiver.MyReceiver;

import java.util.Calendar;

/**
 * Alarms are keyed by the int request code taken from the alarm id, so scheduling again with the
 * same id replaces the earlier alarm.
 */
public class AlarmManagerUtil {
    public static final String ALARM_ACTION = "android.intent.action.TASK_NOTIFY";

    /**
     * Add an alarm
     *
     * @param context
     * @param triggerTime
     * @param intent
     */
    public static void setAlarmTime(Context context, long triggerTime, Intent intent) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The request code comes from the "id" extra, or 0 when that extra is absent.
        // FLAG_CANCEL_CURRENT drops any matching pending intent before creating this one.
        PendingIntent sender = PendingIntent.getBroadcast(context, intent.getIntExtra("id", 0), intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        // Below KitKat this method schedules nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            am.setExact(AlarmManager.RTC_WAKEUP, triggerTime, sender);
        }
    }

    /**
     * Cancel alarm
     *
     * @param context
     * @param id
     */
    public static void cancelAlarm(Context context, long id) {
        // The id is narrowed to int the same way as in setAlarm, and the intent names MyReceiver
        // as setAlarm's does, so the pending intents match.
        Intent intent = new Intent(context, MyReceiver.class);
        intent.setAction(ALARM_ACTION);
        PendingIntent sender = PendingIntent.getBroadcast(context, (int) id, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }

    /**
     * Set alarm clock
     *
     * @param context
     * @param type
     * @param flag 0 once, 1 daily, 2 weekly
     * @param calendar
     * @param id
     * @param week
     * @param tips
     * @param soundOrVibrator
     */
    public static void setAlarm(Context context, int type, int flag, Calendar calendar, long id, int week, String tips, int soundOrVibrator) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // 设置秒
        calendar.set(Calendar.SECOND, 1);
        //设置开启指定的闹钟时间
        long intervalMillis = 0;
        // Any flag other than 1 or 2 leaves the interval at 0, the same as a one-shot alarm.
        switch (flag) {
            case 0:
                intervalMillis = 0;
                break;
            case 1:
                intervalMillis = 24 * 3600 * 1000;
                break;
            case 2:
                // 7 * 86,400,000 = 604,800,000, which fits in int arithmetic without overflow.
                intervalMillis = 7 * 24 * 3600 * 1000;
                break;
        }
        Intent intent = new Intent(context, MyReceiver.class);
        intent.setAction(ALARM_ACTION);
        intent.putExtra("intervalMillis", intervalMillis);
        intent.putExtra("task_name", tips);
        intent.putExtra("task_type", type);
        intent.putExtra("soundOrVibrator", soundOrVibrator);
        // setAlarmTime keys a re-armed alarm on this extra, so it replaces this one and
        // cancelAlarm(id) still finds it.
        intent.putExtra("id", (int) id);
        // FLAG_UPDATE_CURRENT keeps the pending intent for this id and replaces its extras with
        // the ones above.
        PendingIntent sender = PendingIntent.getBroadcast(context, (int) id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setExact delivers only once, at the trigger time. intervalMillis travels in the
            // extras as the repeat period.
            am.setExact(AlarmManager.RTC_WAKEUP, calMethod(week, calendar.getTimeInMillis()), sender);
        } else if (flag == 0) {
            // A one-shot alarm before KitKat uses the raw calendar time, not calMethod, so a time
            // already past fires right away.
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
        } else {
            am.setRepeating(AlarmManager.RTC_WAKEUP, calMethod(week, calendar.getTimeInMillis()), intervalMillis, sender);
        }
    }

    /**
     * Calculate the first occurrence of the alarm clock
     *
     * @param week 1-7 Monday to Sunday
     * @return
     */
    private static long calMethod(int week, long startTime) {
        long intervalMillis = 0;
        long now = System.currentTimeMillis();
        if (week != 0) {
            // Maps Calendar's Sunday=1..Saturday=7 onto Monday=1..Sunday=7, matching the week
            // parameter.
            int weekDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            if (1 == weekDay) {
                weekDay = 7;
            } else if (2 == weekDay) {
                weekDay = 1;
            } else if (3 == weekDay) {
                weekDay = 2;
            } else if (4 == weekDay) {
                weekDay = 3;
            } else if (5 == weekDay) {
                weekDay = 4;
            } else if (6 == weekDay) {
                weekDay = 5;
            } else if (7 == weekDay) {
                weekDay = 6;
            }

            // On the same weekday, a start time that has already passed is pushed a full week
            // ahead.
            if (week == weekDay) {
                intervalMillis = 7 * 24 * 3600 * 1000;
                if (startTime > now) {
                    intervalMillis = 0;
                }
            } else if (week <= weekDay) {
                // 获取在当前时间的基础上增加的天数，然后减去，今天周几
                int day = 7 - weekDay + week;
                // At most 6 days is 518,400,000 ms, which fits in int.
                intervalMillis = day * 24 * 3600 * 1000;
            } else if (week > weekDay) {
                int day = week - weekDay;
                intervalMillis = day * 24 * 3600 * 1000;
            }
        } else {
            if (startTime > now) {
                intervalMillis = 0;
            } else {
                intervalMillis = 24 * 3600 * 1000;
            }
        }
        return startTime + intervalMillis;
    }
    /**
     * android 6.0以上，请求将应用加入电池优化白名单
     *
     * @param context
     */
    public static void requestWhiteList(Context context) {

        // Only prompts when the app is not already exempt. The user decides in the system dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            String pkName = context.getPackageName();
            if (!pm.isIgnoringBatteryOptimizations(pkName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                Uri data = Uri.parse("package:" + pkName);
                intent.setData(data);
                context.startActivity(intent);
            }
        }
    }
}
