package com.drararen.dbbq.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.view.happybubble.Auto
import com.drararen.dbbq.view.happybubble.BubbleDialog
import com.drararen.dbbq.view.happybubble.BubbleLayout
import com.drararen.dbbq.view.happybubble.Util

/**
 * Bubble menu with a single delete item for one colour. The position is the index given at
 * construction; the callback gets that value unchanged even if the list has changed since. The
 * menu opens above or below its anchor, with a 16 dp radius and a 16 dp pointer.
 */
class ColorMenuDialog(context: Context?, position: Int, listener: ColorMenuDialog.OnColorMenuListener) //
    : BubbleDialog(context) {

    init {
        autoPosition(Auto.UP_AND_DOWN)
        setTransParentBackground()

        val bubbleLayout = BubbleLayout(context)
        bubbleLayout.setBubbleRadius(Util.dpToPx(context, 16f))
        bubbleLayout.setLookWidth(Util.dpToPx(context, 16f))
        bubbleLayout.setArrowDownLeftRadius(Util.dpToPx(context, 8f))
        bubbleLayout.setArrowDownRightRadius(Util.dpToPx(context, 8f))
        bubbleLayout.setArrowTopLeftRadius(Util.dpToPx(context, 5f))
        bubbleLayout.setArrowTopRightRadius(Util.dpToPx(context, 5f))
        // The bubble's fill comes from the current theme colour, lightened.
        bubbleLayout.setBubbleColor(PrefSet.mThemeOp.lighten(0.1f))

        setBubbleLayout(bubbleLayout)

        // Inflated with no parent, so the layout attributes on the root element are not applied.
        val contentView = LayoutInflater.from(context).inflate(R.layout.color_menu, null)

        // Calls the listener with the captured position, then closes the menu.
        contentView.findViewById<TextView>(R.id.color_menu_btn_delete).setOnClickListener {
            listener.onColorDelete(position)
            dismiss()
        }

        setOffsetX(0)
        setBubbleContentView(contentView)
    }

    interface OnColorMenuListener {
        fun onColorDelete(position: Int)
    }
}
