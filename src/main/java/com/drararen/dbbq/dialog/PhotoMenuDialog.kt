/*
 * Bubble popup that offers two photo sources, the gallery or the camera. Each choice is forwarded
 * to the OnPhotoMenuListener given to the constructor, and then the popup dismisses itself. All
 * setup happens in init: first the bubble shape and theme colour, then inflating photo_menu and
 * wiring its two rows, and finally handing the view to setBubbleContentView.
 */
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

class PhotoMenuDialog(context: Context?, listener: OnPhotoMenuListener) :
    BubbleDialog(context) {
    interface OnPhotoMenuListener {
        fun onFromGallery()
        fun onTakePhoto()
    }

    init {
        // Lets the bubble open above or below its anchor, whichever the library's positioning
        // picks.
        autoPosition(Auto.UP_AND_DOWN)
        setTransParentBackground()
        val clockInBbl = BubbleLayout(context)
        clockInBbl.setBubbleRadius(Util.dpToPx(context, 26f))
        // Look width and every arrow corner radius are zero here, unlike TaskMenuDialog, which
        // uses 16dp with rounded corners.
        clockInBbl.setLookWidth(Util.dpToPx(context, 0f))
        clockInBbl.setArrowDownLeftRadius(Util.dpToPx(context, 0f))
        clockInBbl.setArrowDownRightRadius(Util.dpToPx(context, 0f))
        clockInBbl.setArrowTopLeftRadius(Util.dpToPx(context, 0f))
        clockInBbl.setArrowTopRightRadius(Util.dpToPx(context, 0f))
        // Bubble fill is the theme colour lightened by 0.1, the same value used by TaskMenuDialog.
        clockInBbl.bubbleColor = PrefSet.mThemeOp.lighten(0.1f)
        setBubbleLayout(clockInBbl)
        val photoMenu =
            LayoutInflater.from(context).inflate(R.layout.photo_menu, null)
        val btnFromGallery = photoMenu.findViewById<View>(R.id.photo_menu_ll_from_gallery)
        val btnTakePhoto = photoMenu.findViewById<View>(R.id.photo_menu_ll_take_photo)

        // Each row calls the listener before dismissing, so the callback runs while the popup is
        // still showing.
        btnFromGallery.setOnClickListener {
            listener.onFromGallery()
            dismiss()
        }

        btnTakePhoto.setOnClickListener {
            listener.onTakePhoto()
            dismiss()
        }
        setOffsetX(0)
        setBubbleContentView(photoMenu)
    }
}
