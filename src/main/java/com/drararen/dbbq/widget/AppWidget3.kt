/*
 * Renders a home-screen widget that lists up to twelve of today's habit tasks with their clock-in
 * state. onUpdate loads today's habits and passes them through setUpClockInData, which fetches or
 * creates today's ClockIn for each task and drops weekly or monthly tasks whose target is already
 * met. It then fills one RemoteViews per widget id from that list, so list order is row order.
 * Tapping the content area opens WelcomeActivity.
 */
package com.drararen.dbbq.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews

import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.activity.WelcomeActivity
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.util.DateUtil
import com.drararen.dbbq.util.DrawableUtils

import java.util.ArrayList
import java.util.Calendar

class AppWidget3 : AppWidgetProvider() {
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    /**
     * The clock-in list is built once, before the id loop, so every widget instance shows the same
     * rows. A null appWidgetIds draws nothing.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        val taskList = Task.queryDayHabit(Calendar.getInstance())
        val clockInList = setUpClockInData(taskList.find())
        if (appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                // Construct the RemoteViews object
                val views = RemoteViews(context?.packageName, R.layout.app_widget_layout_3)

                // Request code 0 with FLAG_UPDATE_CURRENT makes all instances share one
                // PendingIntent, which launches WelcomeActivity.
                val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, Intent(context, WelcomeActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)

                // Attach an on-click listener to the widget content
                views.setOnClickPendingIntent(R.id.app_widget_3_ll_content, pendingIntent)

                // The five arrays are parallel: index i in each names the background, lump, name,
                // count and check views of the same row. Each must keep twelve entries in the same
                // order to match the loop bound.
                val bgs = intArrayOf(
                        R.id.app_widget_3_bg_1,
                        R.id.app_widget_3_bg_2,
                        R.id.app_widget_3_bg_3,
                        R.id.app_widget_3_bg_4,
                        R.id.app_widget_3_bg_5,
                        R.id.app_widget_3_bg_6,
                        R.id.app_widget_3_bg_7,
                        R.id.app_widget_3_bg_8,
                        R.id.app_widget_3_bg_9,
                        R.id.app_widget_3_bg_10,
                        R.id.app_widget_3_bg_11,
                        R.id.app_widget_3_bg_12
                )
                val lumpIds = intArrayOf(
                        R.id.app_widget_3_lump_1,
                        R.id.app_widget_3_lump_2,
                        R.id.app_widget_3_lump_3,
                        R.id.app_widget_3_lump_4,
                        R.id.app_widget_3_lump_5,
                        R.id.app_widget_3_lump_6,
                        R.id.app_widget_3_lump_7,
                        R.id.app_widget_3_lump_8,
                        R.id.app_widget_3_lump_9,
                        R.id.app_widget_3_lump_10,
                        R.id.app_widget_3_lump_11,
                        R.id.app_widget_3_lump_12
                )
                val names = intArrayOf(
                        R.id.app_widget_3_tv_name_1,
                        R.id.app_widget_3_tv_name_2,
                        R.id.app_widget_3_tv_name_3,
                        R.id.app_widget_3_tv_name_4,
                        R.id.app_widget_3_tv_name_5,
                        R.id.app_widget_3_tv_name_6,
                        R.id.app_widget_3_tv_name_7,
                        R.id.app_widget_3_tv_name_8,
                        R.id.app_widget_3_tv_name_9,
                        R.id.app_widget_3_tv_name_10,
                        R.id.app_widget_3_tv_name_11,
                        R.id.app_widget_3_tv_name_12
                )
                val cntIds = intArrayOf(
                        R.id.app_widget_3_tv_cnt_1,
                        R.id.app_widget_3_tv_cnt_2,
                        R.id.app_widget_3_tv_cnt_3,
                        R.id.app_widget_3_tv_cnt_4,
                        R.id.app_widget_3_tv_cnt_5,
                        R.id.app_widget_3_tv_cnt_6,
                        R.id.app_widget_3_tv_cnt_7,
                        R.id.app_widget_3_tv_cnt_8,
                        R.id.app_widget_3_tv_cnt_9,
                        R.id.app_widget_3_tv_cnt_10,
                        R.id.app_widget_3_tv_cnt_11,
                        R.id.app_widget_3_tv_cnt_12
                )
                val ivDones = intArrayOf(
                        R.id.app_widget_3_img_done_1,
                        R.id.app_widget_3_img_done_2,
                        R.id.app_widget_3_img_done_3,
                        R.id.app_widget_3_img_done_4,
                        R.id.app_widget_3_img_done_5,
                        R.id.app_widget_3_img_done_6,
                        R.id.app_widget_3_img_done_7,
                        R.id.app_widget_3_img_done_8,
                        R.id.app_widget_3_img_done_9,
                        R.id.app_widget_3_img_done_10,
                        R.id.app_widget_3_img_done_11,
                        R.id.app_widget_3_img_done_12
                )

                // Example: with five clock-ins, rows 0 to 4 are filled and rows 5 to 11 are
                // hidden. List entries past index 11 are never shown.
                for (i in 0 until 12) {
                    if (clockInList.size > i) {
                        val clockIn = clockInList[i]
                        if (clockIn != null) {
                            // A done row gets a rounded background bitmap in the task's colour. An
                            // undone row gets null, which clears the background image.
                            val bg: Bitmap? =
                                    if (clockIn.done) {
                                        // colorString must be a form Color.parseColor accepts, or
                                        // it throws and the whole update fails.
                                        val color = Color.parseColor(clockIn.task.target.colorString)
                                        val drawable = DrawableUtils.roundShapeDrawable(
                                                color, 80,
                                                context!!.resources.getDimensionPixelSize(R.dimen.x300),
                                                context.resources.getDimensionPixelSize(R.dimen.y68),
                                                context.resources.getDimensionPixelSize(R.dimen.x18)
                                        )
                                        DrawableUtils.drawableToBitmap(drawable)
                                    } else {
                                        null
                                    }
                            views.setImageViewBitmap(bgs[i], bg)

                            views.setImageViewBitmap(lumpIds[i],
                                    DrawableUtils.drawableToBitmap(
                                            DrawableUtils.roundShapeDrawable(
                                                    Color.parseColor(clockIn.task.target.colorString),
                                                    80,
                                                    context!!.resources.getDimensionPixelSize(R.dimen.x9),
                                                    context.resources.getDimensionPixelSize(R.dimen.y45),
                                                    context.resources.getDimensionPixelSize(R.dimen.x8)
                                            )
                                    )
                            )
                            // The lump bitmap is always set but shows only while the task is
                            // undone. The done check mark is its inverse.
                            views.setViewVisibility(lumpIds[i], if (clockIn.done) View.GONE else View.VISIBLE)

                            views.setTextViewText(names[i], clockIn.task.target.name)

                            // The badge shows only for undone tasks with a nonzero count, e.g.
                            // count 2 shows "+2". Its text is set even when it is hidden.
                            views.setViewVisibility(cntIds[i], if (!clockIn.done && clockIn.count != 0) View.VISIBLE else View.GONE)
                            views.setTextViewText(cntIds[i], "+" + clockIn.count)
                            views.setViewVisibility(ivDones[i], if (clockIn.done) View.VISIBLE else View.GONE)

                        }
                    } else {
                        // The name view is never hidden, so blanking its text is what empties an
                        // unused row.
                        views.setViewVisibility(bgs[i], View.GONE)
                        views.setViewVisibility(lumpIds[i], View.GONE)
                        views.setTextViewText(names[i], "")
                        views.setViewVisibility(cntIds[i], View.GONE)
                        views.setViewVisibility(ivDones[i], View.GONE)
                    }
                }

                // With a null appWidgetManager the built views are discarded.
                appWidgetManager?.updateAppWidget(appWidgetId, views)
            }
        }
    }

    /**
     * Returns today's clock-ins in task order. Daily tasks (rateType 0) always get an entry.
     * Weekly (1) and monthly (2) tasks get one if done today or if the period's done count is
     * below daysOfTarget. Other rateType values are skipped, and the list never actually holds
     * null.
     */
    private fun setUpClockInData(taskList: List<Task>): List<ClockIn?> {
        val clockInList = ArrayList<ClockIn?>()
        val curDate = Calendar.getInstance()
        for (task in taskList) {
            var clockIn = ClockIn.queryClockInByTask(task, curDate)
            // Rate type 0: every day; 1: weekly target; 2: monthly target
            if (task.rateType == 0) {
                if (clockIn == null) {
                    // A missing record is created undone, with the current time, a yyyy-MM-dd date
                    // and an empty JSON list, then linked to the task and saved.
                    clockIn = ClockIn(0,
                            0,
                            0,
                            curDate.timeInMillis,
                            DateUtil.longToString(curDate.timeInMillis, "yyyy-MM-dd"),
                            false,
                            F.toJson(ArrayList<String>()),
                            "")
                    clockIn.task.target = task
                    ClockIn.addOrUpdate(
                            clockIn)
                }
                clockInList.add(clockIn)
            } else if (task.rateType == 1 || task.rateType == 2) {
                val count: Long
                if (task.rateType == 1)
                    count = ClockIn.queryWeekDoneCnt(task, curDate)
                else
                    count = ClockIn.queryMonthDoneCnt(task, curDate)

                // A record already done today stays listed even once the period target is reached.
                if (clockIn?.done == true) {
                    clockInList.add(clockIn)
                } else {
                    // Example: a weekly task with daysOfTarget 3 and a week count of 2 is listed,
                    // creating today's record if needed. A count of 3 drops it.
                    if (count < task.daysOfTarget) {
                        if (clockIn == null) {
                            clockIn = ClockIn(0,
                                    0,
                                    0,
                                    curDate.timeInMillis,
                                    DateUtil.longToString(curDate.timeInMillis, "yyyy-MM-dd"),
                                    false,
                                    F.toJson(ArrayList<String>()),
                                    "")
                            clockIn.task.target = task
                            ClockIn.addOrUpdate(
                                    clockIn)
                        }
                        clockInList.add(clockIn)
                    }
                }
            }

        }

        return clockInList
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
    }
}
