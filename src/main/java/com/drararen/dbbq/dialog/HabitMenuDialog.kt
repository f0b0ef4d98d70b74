/*
 * Bubble menu for one habit task, with detail, edit and delete actions. The Task is captured at
 * construction, and each action hands that same object to the listener and then closes the menu.
 * The bubble uses a 26 dp radius and a 16 dp pointer, filled with a lightened theme colour.
 */
package com.drararen.dbbq.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.view.happybubble.Auto
import com.drararen.dbbq.view.happybubble.BubbleDialog
import com.drararen.dbbq.view.happybubble.BubbleLayout
import com.drararen.dbbq.view.happybubble.Util

class HabitMenuDialog(context: Context?, habit: Task, listener: HabitMenuDialog.OnHabitMenuListener) //
    : BubbleDialog(context) {

    init {
        // Opens above or below the anchor, whichever fits.
        autoPosition(Auto.UP_AND_DOWN)
        setTransParentBackground()

        // The pointer's base corners are rounded at 8 dp and its tip-side corners at 5 dp.
        val bubbleLayout = BubbleLayout(context)
        bubbleLayout.setBubbleRadius(Util.dpToPx(context, 26f))
        bubbleLayout.setLookWidth(Util.dpToPx(context, 16f))
        bubbleLayout.setArrowDownLeftRadius(Util.dpToPx(context, 8f))
        bubbleLayout.setArrowDownRightRadius(Util.dpToPx(context, 8f))
        bubbleLayout.setArrowTopLeftRadius(Util.dpToPx(context, 5f))
        bubbleLayout.setArrowTopRightRadius(Util.dpToPx(context, 5f))
        bubbleLayout.setBubbleColor(PrefSet.mThemeOp.lighten(0.1f))

        setBubbleLayout(bubbleLayout)

        // Inflated with no parent, so the layout attributes on the root element are not applied.
        val contentView = LayoutInflater.from(context).inflate(R.layout.habit_menu, null)

        // Every action calls the listener before dismiss, so the menu is still showing while the
        // listener runs.
        contentView.findViewById<TextView>(R.id.habit_menu_detail).setOnClickListener {
            listener.onTaskDetail(habit)
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.habit_menu_btn_edit).setOnClickListener {
            listener.onTaskEdit(habit)
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.habit_menu_btn_delete).setOnClickListener {
            listener.onTaskDelete(habit)
            dismiss()
        }

        // No horizontal shift, so the pointer lines up with the anchor. The content view is set
        // last.
        setOffsetX(0)
        setBubbleContentView(contentView)
    }

    /**
     * The callbacks receive the captured habit, not the current state of the list.
     */
    interface OnHabitMenuListener {
        fun onTaskDelete(habit: Task)
        fun onTaskEdit(habit: Task)
        fun onTaskDetail(habit: Task)
    }
}
