package com.drararen.dbbq.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.view.happybubble.BubbleDialog
import com.drararen.dbbq.view.happybubble.BubbleLayout
import com.drararen.dbbq.view.happybubble.Util

/**
 * 功能详细描述：上传头像菜单。
 */
class AvatarUploadMenuDialog(context: Context?, listener: AvatarUploadMenuDialog.OnAvatarUploadMenuListener) //
    : BubbleDialog(context) {

    /**
     * Each item calls the listener first and then closes the menu.
     */
    interface OnAvatarUploadMenuListener {
        fun onAvatarTakePhoto()
        fun onAvatarPhotoAlbum()
    }

    /**
     * Menu bubble set to open below its anchor. It has no pointer: the look width and all four
     * arrow radii are 0 dp. Its colour is a lightened theme colour.
     */
    init {
        setPosition(BubbleDialog.Position.BOTTOM)
        setTransParentBackground()

        val bubbleLayout = BubbleLayout(context)
        bubbleLayout.setBubbleRadius(Util.dpToPx(context, 8f))
        bubbleLayout.setLookWidth(Util.dpToPx(context, 0f))
        bubbleLayout.setArrowDownLeftRadius(Util.dpToPx(context, 0f))
        bubbleLayout.setArrowDownRightRadius(Util.dpToPx(context, 0f))
        bubbleLayout.setArrowTopLeftRadius(Util.dpToPx(context, 0f))
        bubbleLayout.setArrowTopRightRadius(Util.dpToPx(context, 0f))
        bubbleLayout.setBubbleColor(PrefSet.mThemeOp.lighten(0.1f))

        // The layout has to be set before the content view so that the bubble wraps it.
        setBubbleLayout(bubbleLayout)

        // Inflated with no parent, so the layout attributes on the root element are not applied.
        val contentView = LayoutInflater.from(context).inflate(R.layout.avatar_upload_menu, null)

        contentView.findViewById<TextView>(R.id.avatar_upload_menu_btn_take_photo).setOnClickListener {
            listener.onAvatarTakePhoto()
            dismiss()
        }
        contentView.findViewById<TextView>(R.id.avatar_upload_menu_btn_photo_album).setOnClickListener {
            listener.onAvatarPhotoAlbum()
            dismiss()
        }

        // Fixed offsets from the anchored position. The content view is set last, after the layout
        // and offsets.
        setOffsetX(-58)
        setOffsetY(-10)
        setBubbleContentView(contentView)
    }
}
