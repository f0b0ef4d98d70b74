package com.drararen.dbbq.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.Card
import com.drararen.dbbq.view.happybubble.Auto
import com.drararen.dbbq.view.happybubble.BubbleDialog
import com.drararen.dbbq.view.happybubble.BubbleLayout
import com.drararen.dbbq.view.happybubble.Util

/**
 * Bubble menu for one card, with delete and share. It opens above or below its anchor and points
 * at it with a 16 dp pointer. The card is captured at construction, and each item passes that same
 * object to the listener and then closes the menu.
 */
class CardMenuDialog(context: Context?, card: Card, listener: CardMenuDialog.OnCardMenuListener) //
    : BubbleDialog(context) {

    init {
        // The side is chosen from the space around the anchor instead of being fixed.
        autoPosition(Auto.UP_AND_DOWN)
        setTransParentBackground()

        val bubbleLayout = BubbleLayout(context)
        // The corner radius is 26 dp. The pointer's base corners (8 dp) are rounder than its
        // tip-side corners (5 dp).
        bubbleLayout.setBubbleRadius(Util.dpToPx(context, 26f))
        bubbleLayout.setLookWidth(Util.dpToPx(context, 16f))
        bubbleLayout.setArrowDownLeftRadius(Util.dpToPx(context, 8f))
        bubbleLayout.setArrowDownRightRadius(Util.dpToPx(context, 8f))
        bubbleLayout.setArrowTopLeftRadius(Util.dpToPx(context, 5f))
        bubbleLayout.setArrowTopRightRadius(Util.dpToPx(context, 5f))
        bubbleLayout.setBubbleColor(PrefSet.mThemeOp.lighten(0.1f))

        setBubbleLayout(bubbleLayout)

        val contentView = LayoutInflater.from(context).inflate(R.layout.card_menu, null)

        // Runs the listener before dismiss, so the listener acts while the menu is still showing.
        contentView.findViewById<TextView>(R.id.card_menu_btn_delete).setOnClickListener {
            listener.onCardDelete(card)
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.card_menu_btn_share).setOnClickListener {
            listener.onCardShare(card)
            dismiss()
        }

        // No horizontal shift, so the pointer lines up with the anchor.
        setOffsetX(0)
        setBubbleContentView(contentView)
    }

    interface OnCardMenuListener {
        fun onCardDelete(card: Card)
        fun onCardShare(card: Card)
    }
}
