/*
 * Bubble popup menu for one clock-in entry with four actions: write note, edit, reset and delete.
 * The ClockIn, task type and position passed to the constructor are captured by the click lambdas
 * and forwarded unchanged. Every action calls the OnTaskMenuListener first and then dismisses the
 * popup. Setup in init follows PhotoMenuDialog: bubble geometry and theme colour, inflate
 * task_menu, wire the buttons, then set the content view.
 */
package com.drararen.dbbq.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.view.happybubble.Auto
import com.drararen.dbbq.view.happybubble.BubbleDialog
import com.drararen.dbbq.view.happybubble.BubbleLayout
import com.drararen.dbbq.view.happybubble.Util

/**
 * 任务菜单对话框
 */
class TaskMenuDialog(
    context: Context?,
    clockIn: ClockIn,
    taskType: Int,
    position: Int,
    listener: OnTaskMenuListener
) :
    BubbleDialog(context) {

    interface OnTaskMenuListener {
        fun onTaskWriteNote(clockIn: ClockIn)
        fun onTaskEdit(clockIn: ClockIn)
        fun onTaskReset(clockIn: ClockIn, taskType: Int, position: Int)
        fun onTaskDelete(clockIn: ClockIn)
    }

    init {
        autoPosition(Auto.UP_AND_DOWN)
        setTransParentBackground()
        val clockInBbl = BubbleLayout(context)
        clockInBbl.setBubbleRadius(Util.dpToPx(context, 26f))
        // A 16dp arrow with 8dp rounded bottom corners and 5dp top corners, so the popup visibly
        // points at its anchor.
        clockInBbl.setLookWidth(Util.dpToPx(context, 16f))
        clockInBbl.setArrowDownLeftRadius(Util.dpToPx(context, 8f))
        clockInBbl.setArrowDownRightRadius(Util.dpToPx(context, 8f))
        clockInBbl.setArrowTopLeftRadius(Util.dpToPx(context, 5f))
        clockInBbl.setArrowTopRightRadius(Util.dpToPx(context, 5f))
        clockInBbl.bubbleColor = PrefSet.mThemeOp.lighten(0.1f)
        setBubbleLayout(clockInBbl)
        val taskMenu = LayoutInflater.from(context).inflate(R.layout.task_menu, null)
        val btnWriteNote = taskMenu.findViewById<TextView>(R.id.task_menu_btn_write_not)
        val btnEdit = taskMenu.findViewById<TextView>(R.id.task_menu_btn_edit)
        val btnReset = taskMenu.findViewById<TextView>(R.id.task_menu_btn_reset)
        val btnDelete = taskMenu.findViewById<TextView>(R.id.task_menu_btn_delete)

        btnWriteNote.setOnClickListener {
            listener.onTaskWriteNote(clockIn)
            dismiss()
        }

        btnEdit.setOnClickListener {
            listener.onTaskEdit(clockIn)
            dismiss()
        }

        btnReset.setOnClickListener {
            // Reset is the only action that also receives taskType and position, so the caller can
            // locate the affected entry.
            listener.onTaskReset(clockIn, taskType, position)
            dismiss()
        }

        btnDelete.setOnClickListener {
            listener.onTaskDelete(clockIn)
            dismiss()
        }

        // No horizontal offset, so the bubble lines up with its anchor as positioned by
        // autoPosition.
        setOffsetX(0)
        setBubbleContentView(taskMenu)
    }
}
