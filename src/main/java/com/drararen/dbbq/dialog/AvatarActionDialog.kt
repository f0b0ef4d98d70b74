/*
 * Shows a modal action dialog for changing the avatar, with take-photo, pick-from-gallery and
 * cancel buttons. BaseDialog calls the overrides here to set the layout, views, listeners and
 * fade-in effect. Each click runs the matching listener method, then gives feedback, then
 * dismisses, so the listener runs while the dialog is still open. Until setOnAvatarActionListener
 * is called, clicks only give feedback and dismiss.
 */
package com.drararen.dbbq.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.util.SoundPoolUtil
import com.drararen.dbbq.util.VibrateHelp
import emmo.app.common.dialog.BaseDialog
import emmo.app.common.dialog.effects.EffectsType

/**
 * 更换头像的操作对话框。
 */
class AvatarActionDialog(context: Context) : BaseDialog(context, R.style.DialogTheme), View.OnClickListener {

    /**
     * Null until a listener is set; the safe calls in onClick then skip the callback.
     */
    private var mListener: OnAvatarActionListener? = null

    override fun getLayoutResID(): Int
        = R.layout.avatar_action_dialog

    override fun initView() {
        mainView = findViewById(R.id.main)
        // The layout's root background must be a GradientDrawable, or this cast throws.
        val bgDrawable = mainView.background as GradientDrawable
        // Sets the tint from the current theme each time the view is built, so a theme change
        // shows the next time the dialog opens.
        bgDrawable.setColor(PrefSet.mThemeOp.lighten(0.1f, 0.9))
    }

    /**
     * super.setListener runs first so that BaseDialog's own listeners stay in place.
     */
    override fun setListener() {
        super.setListener()
        val ids = intArrayOf(R.id.avatar_action_btn_take_photo, R.id.avatar_action_btn_select_from_gallery, R.id.avatar_action_btn_cancel)
        for (id in ids) {
            findViewById<View>(id).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        // The cancel button matches no branch, so it only gives feedback and dismisses.
        when (v?.id) {
            R.id.avatar_action_btn_take_photo-> mListener?.onTakePhoto()
            R.id.avatar_action_btn_select_from_gallery-> mListener?.onSelectFromGallery()
        }

        vibratorAndSound()
        dismiss()
    }

    private fun vibratorAndSound() {
        // The same preference turns on both vibration and sound, so with it off the dialog is
        // silent.
        if (PrefSet.mSetVibrate) {
            VibrateHelp.vSimple(mContext, 38)
            SoundPoolUtil.getInstance(mContext).play(2)
        }
    }

    override fun initEffectsType(): EffectsType = EffectsType.Fadein

    fun setOnAvatarActionListener(listener: OnAvatarActionListener) {
        this.mListener = listener
    }

    interface OnAvatarActionListener {
        fun onTakePhoto()
        fun onSelectFromGallery()
    }

}
