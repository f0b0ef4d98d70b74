package com.drararen.dbbq.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.view.happybubble.Auto
import com.drararen.dbbq.view.happybubble.BubbleDialog
import com.drararen.dbbq.view.happybubble.BubbleLayout
import com.drararen.dbbq.view.happybubble.Util

/**
 * Bubble menu for a day's image and text, with share-and-download and save actions. It opens above
 * or below its anchor, has a 26 dp radius and no pointer. The actions take no arguments, so the
 * caller has to know which item the menu belongs to. Each action calls the listener and then
 * closes the menu.
 */
class DayImgTxtMenuDialog(context: Context?, listener: DayImgTxtMenuDialog.OnDayImgTxtMenuListener) //
    : BubbleDialog(context) {

    interface OnDayImgTxtMenuListener {
        fun onShareAndDownload()
        fun onSave2Pack()
    }

    init {
        autoPosition(Auto.UP_AND_DOWN)
        setTransParentBackground()

        val bubbleLayout = BubbleLayout(context)
        bubbleLayout.setBubbleRadius(Util.dpToPx(context, 26f))
        // A look width of 0 dp and arrow radii of 0 dp leave the bubble with no pointer.
        bubbleLayout.setLookWidth(Util.dpToPx(context, 0f))
        bubbleLayout.setArrowDownLeftRadius(Util.dpToPx(context, 0f))
        bubbleLayout.setArrowDownRightRadius(Util.dpToPx(context, 0f))
        bubbleLayout.setArrowTopLeftRadius(Util.dpToPx(context, 0f))
        bubbleLayout.setArrowTopRightRadius(Util.dpToPx(context, 0f))
        bubbleLayout.setBubbleColor(PrefSet.mThemeOp.lighten(0.1f))

        setBubbleLayout(bubbleLayout)

        val contentView = LayoutInflater.from(context).inflate(R.layout.day_img_txt_menu, null)

        // Found as plain View because the click targets here are containers, not TextViews.
        contentView.findViewById<View>(R.id.day_img_txt_menu_ll_share).setOnClickListener {
            listener.onShareAndDownload()
            dismiss()
        }
        contentView.findViewById<View>(R.id.day_img_txt_menu_ll_save).setOnClickListener {
            listener.onSave2Pack()
            dismiss()
        }

        // The content is set after the layout and offset.
        setOffsetX(0)
        setBubbleContentView(contentView)
    }
}
