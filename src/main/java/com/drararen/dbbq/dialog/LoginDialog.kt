/*
 * Shows three login choices and forwards each to the registered listener, which carries out the
 * login. Tapping close or the phone choice dismisses the dialog, while the QQ and WeChat choices
 * leave it open.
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

class LoginDialog(context: Context): BaseDialog(context), View.OnClickListener {

    interface OnLoginActionListener{
        fun onLoginByQQ()
        fun onLoginByWechat()
        fun onLoginByPhone()
    }

    /**
     * While it is null, the three choices give only feedback and do nothing else.
     */
    private var mListener: OnLoginActionListener? = null

    override fun initView() {
        // The root background must be a GradientDrawable for this cast to succeed.
        mainView = findViewById(R.id.main)
        (mainView.background as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.2f))
    }

    override fun setListener() {
        super.setListener()
        val ids = intArrayOf(R.id.login_btn_close, R.id.login_btn_qq, R.id.login_btn_wechat, R.id.login_btn_phone)
        for (id in ids) {
            findViewById<View>(id).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when(v?.id) {
            R.id.login_btn_close -> dismiss()
            R.id.login_btn_qq -> mListener?.onLoginByQQ()
            R.id.login_btn_wechat -> mListener?.onLoginByWechat()
            // The listener is notified first and the dialog is dismissed after.
            R.id.login_btn_phone -> {
                mListener?.onLoginByPhone()
                dismiss()
            }
        }
    }

    /**
     * Both the vibration and the sound depend on the vibrate preference.
     */
    private fun vibratorAndSound() {
        if (PrefSet.mSetVibrate) {
            VibrateHelp.vSimple(mContext, 38)
            SoundPoolUtil.getInstance(mContext).play(2)
        }
    }

    fun setOnLoginActionListener(listener: OnLoginActionListener){
        mListener = listener
    }

    override fun getLayoutResID(): Int {
        return R.layout.login_dialog
    }

    override fun initEffectsType(): EffectsType? {
        return null
    }
}
