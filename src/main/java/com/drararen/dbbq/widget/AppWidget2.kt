/*
 * Home-screen widget provider that shows up to six of today's habit tasks, each as a coloured slot
 * marked done or pending. onUpdate queries today's tasks and turns them into an ordered list of
 * today's ClockIn entries in setUpClockInData. Along the way it creates and passes to
 * ClockIn.addOrUpdate any entry a qualifying task lacks. It then writes that same list into one
 * RemoteViews per widget id and sends each to the AppWidgetManager. Tapping the content area opens
 * WelcomeActivity.
 */
package com.drararen.dbbq.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import com.drararen.dbbq.R
import com.drararen.dbbq.activity.WelcomeActivity
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.util.DateUtil
import com.drararen.dbbq.util.DrawableUtils
import java.util.Calendar

class AppWidget2 : AppWidgetProvider() {

    /**
     * Relying on AppWidgetProvider's own onReceive is what turns update broadcasts into onUpdate
     * calls; dropping the super call would stop all widget refreshes.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Both the query and the entry creation run once here, before any instance is drawn, so
        // every instance of this widget receives identical data.
        val todayTasks = Task.queryDayHabit(Calendar.getInstance()).find()
        val clockInList = setUpClockInData(todayTasks)
        // With null ids nothing is drawn, though entries created in setUpClockInData remain passed
        // to addOrUpdate.
        appWidgetIds?.forEach { appWidgetId ->
            val views: RemoteViews = RemoteViews(context?.packageName, R.layout.app_widget_layout_2)
            // Every instance shares one PendingIntent, because the request code is fixed at 0 and
            // FLAG_UPDATE_CURRENT updates the existing one in place.
            views.setOnClickPendingIntent(R.id.app_widget_2_ll_content,
                    PendingIntent.getActivity(context, 0, Intent(context, WelcomeActivity::class.java),
                            PendingIntent.FLAG_UPDATE_CURRENT))

            // The six entries in each array must line up by slot, since one index picks the
            // background, marker, name, count and check views of the same slot.
            val appWidgetBgIds = intArrayOf(R.id.app_widget_2_bg_1, R.id.app_widget_2_bg_2, R.id.app_widget_2_bg_3, R.id.app_widget_2_bg_4, R.id.app_widget_2_bg_5, R.id.app_widget_2_bg_6)
            val appWidgetLumpIds = intArrayOf(R.id.app_widget_2_lump_1, R.id.app_widget_2_lump_2, R.id.app_widget_2_lump_3, R.id.app_widget_2_lump_4, R.id.app_widget_2_lump_5, R.id.app_widget_2_lump_6)
            val appWidgetNameIds = intArrayOf(R.id.app_widget_2_tv_name_1, R.id.app_widget_2_tv_name_2, R.id.app_widget_2_tv_name_3, R.id.app_widget_2_tv_name_4, R.id.app_widget_2_tv_name_5, R.id.app_widget_2_tv_name_6)
            val appWidgetCntIds = intArrayOf(R.id.app_widget_2_tv_cnt_1, R.id.app_widget_2_tv_cnt_2, R.id.app_widget_2_tv_cnt_3, R.id.app_widget_2_tv_cnt_4, R.id.app_widget_2_tv_cnt_5, R.id.app_widget_2_tv_cnt_6)
            val appWidgetDoneIds = intArrayOf(R.id.app_widget_2_img_done_1, R.id.app_widget_2_img_done_2, R.id.app_widget_2_img_done_3, R.id.app_widget_2_img_done_4, R.id.app_widget_2_img_done_5, R.id.app_widget_2_img_done_6)

            // Slot i takes clockInList[i]; a seventh or later entry is not shown, and with four
            // entries slots at index 4 and 5 fall to the blanking branch.
            for (index in 0 until 6) {

                if (clockInList.size > index) {
                    // The background is a rounded task-coloured shape only when the entry is done,
                    // and null otherwise, leaving that image view without a bitmap.
                    clockInList[index]?.let { data ->
                        views.setImageViewBitmap(appWidgetBgIds[index], if (data.done) DrawableUtils.drawableToBitmap(
                                DrawableUtils.roundShapeDrawable(Color.parseColor(data.task.getTarget().colorString), 80,
                                        context!!.resources.getDimensionPixelSize(R.dimen.x300),
                                        context.resources.getDimensionPixelSize(R.dimen.y68),
                                        context.resources.getDimensionPixelSize(R.dimen.x18))) else null)
                        // The marker bitmap is built for every entry, and the next line shows it
                        // only while the entry is pending.
                        views.setImageViewBitmap(appWidgetLumpIds[index], DrawableUtils.drawableToBitmap(
                                DrawableUtils.roundShapeDrawable(Color.parseColor(data.task.getTarget().colorString), 80,
                                        context!!.resources.getDimensionPixelSize(R.dimen.x9),
                                        context.resources.getDimensionPixelSize(R.dimen.y45),
                                        context.resources.getDimensionPixelSize(R.dimen.x8))))
                        views.setViewVisibility(appWidgetLumpIds[index], if (data.done) View.GONE else View.VISIBLE)
                        views.setTextViewText(appWidgetNameIds[index], data.task.target.name)
                        // Shown only when not done and count is nonzero: count=3 pending gives
                        // "+3", count=0 or done hides the label, though the next line still sets
                        // its text.
                        views.setViewVisibility(appWidgetCntIds[index], if (!data.done && data.count != 0) View.VISIBLE else View.GONE)
                        views.setTextViewText(appWidgetCntIds[index], "+" + data.count)
                        views.setViewVisibility(appWidgetDoneIds[index], if (data.done) View.VISIBLE else View.GONE)
                    }
                } else {
                    // Slots past the end of the list hide all their views and clear the name so
                    // that nothing is displayed there.
                    views.setViewVisibility(appWidgetBgIds[index], View.GONE)
                    views.setViewVisibility(appWidgetLumpIds[index], View.GONE)
                    views.setTextViewText(appWidgetNameIds[index], "")
                    views.setViewVisibility(appWidgetCntIds[index], View.GONE)
                    views.setViewVisibility(appWidgetDoneIds[index], View.GONE)
                }
            }

            // Instruct the widget manager to update the widget
            appWidgetManager?.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Walks taskList in order and adds at most one entry per task; the order of the result decides
     * which slot each task fills.
     */
    private fun setUpClockInData(taskList: List<Task>): List<ClockIn?> {
        return arrayListOf<ClockIn?>().apply {
            val today = Calendar.getInstance()
            // Any rateType outside 0, 1 and 2 falls through both branches and contributes nothing.
            taskList.forEach { task ->
                var todayClockIn = ClockIn.queryClockInByTask(task, today)
                // rate type: 0 daily, 1 weekly, 2 monthly
                when (task.rateType) {
                    // Daily tasks are always listed; a missing entry for today is made with
                    // today's time and a yyyy-MM-dd date string before being added.
                    0 -> {
                        if (todayClockIn == null) {
                            todayClockIn = ClockIn(createDate = today.timeInMillis,
                                    dateYMD = DateUtil.longToString(today.timeInMillis, "yyyy-MM-dd"))
                            // Setting the target before addOrUpdate means the object passed on
                            // already carries its task, which onUpdate reads for colour and name.
                            todayClockIn.task.target = task
                            ClockIn.addOrUpdate(todayClockIn)
                        }
                        add(todayClockIn)
                    }
                    // The weekly or monthly done count is computed against today. For example,
                    // with daysOfTarget 4 and a monthly count of 4, a task not done today is
                    // omitted, while a count of 3 keeps it.
                    1, 2 -> {
                        val weekMonthCnt = if (task.rateType == 1) {
                            ClockIn.queryWeekDoneCnt(task, today)
                        } else {
                            ClockIn.queryMonthDoneCnt(task, today)
                        }
                        when {
                            // Already done today wins first, so a task stays visible on the day it
                            // is completed even after the count reaches its target.
                            todayClockIn?.done == true -> add(todayClockIn)
                            // Only here is a missing entry created for a weekly or monthly task,
                            // so a task whose period target is met gets no new entry.
                            weekMonthCnt < task.daysOfTarget -> {
                                if (todayClockIn == null) {
                                    todayClockIn = ClockIn(createDate = today.timeInMillis,
                                            dateYMD = DateUtil.longToString(today.timeInMillis, "yyyy-MM-dd"))
                                    todayClockIn.task.target = task
                                    ClockIn.addOrUpdate(todayClockIn)
                                }
                                add(todayClockIn)
                            }
                        }
                    }
                }
            }
        }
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
