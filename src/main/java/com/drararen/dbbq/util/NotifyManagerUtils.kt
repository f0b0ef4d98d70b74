package com.drararen.dbbq.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.drararen.dbbq.R
import com.drararen.dbbq.activity.WelcomeActivity
import com.drararen.dbbq.constants.PrefSet

object NotifyManagerUtils {
    val vibrate = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
    fun showNotification(context: Context, content: String, type: Int) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A fixed request code with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent that opens WelcomeActivity.
        val pendingIntent = PendingIntent.getActivity(context, 1001, Intent(context, WelcomeActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
        val channelName = context.getString(when (type) {
            1 -> R.string.channel_todo_remind
            0 -> R.string.channel_everyday_remind
            else -> R.string.channel_habit_remind
        })
        val notificationId = when (type) {
            1 -> 16668
            0 -> 16658
            else -> 16688
        }
        val title = context.getString(when (type) {
            1 -> R.string.todo_remind_title
            0 -> R.string.everyday_remind
            else -> R.string.habit_remind_title
        })

        // Alternates off and on durations in milliseconds, starting with a 100 ms wait.
        val vibrate = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 100)

        // Points at a raw resource named by the sound list entry at PrefSet.mNotifySound; that
        // index must lie inside the list, or the lookup throws.
        val sound = Uri.parse("android.resource://" + context.packageName + "/raw/" + NotifySoundUtil.getInstance(context).notifySoundList[PrefSet.mNotifySound])
        // A channel keeps the sound it was first made with, so each sound has its own channel.
        val soundChannelId = context.packageName + ".sound" + PrefSet.mNotifySound

        val notification = NotificationCompat.Builder(context, soundChannelId)
            .setSound(//设置声音铃声
                sound
            )
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
            .setVibrate(vibrate)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setAutoCancel(true)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, sound and vibration come from the channel, not the builder. The
            // channel id names the chosen sound, and the builder uses it too. Once a channel
            // exists, a repeated create only updates its name; its sound and pattern stay as first
            // created, which is why a new sound choice gets a channel of its own.
            val channel = NotificationChannel(soundChannelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableVibration(true)
            channel.vibrationPattern = vibrate
            channel.setSound(sound, AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build())

            notificationManager.createNotificationChannel(channel)
        }
        // The tag and the id together identify a posted notification, so a new message of the same
        // type replaces the earlier one instead of stacking beside it.
        notificationManager.notify(channelName, notificationId, notification)
    }
}
