/*
 * Non-cancelable dialog that shows the bundled privacy policy page in a WebView and reports
 * whether the user accepts or declines. initView tints the background from the theme and blocks
 * the back key and outside touches, so only the two buttons close it. It then configures the
 * WebView and loads a Chinese or English HTML asset chosen from the device language. Either button
 * notifies the optional listener, plays feedback if the vibrate setting is on, then dismisses the
 * dialog.
 */
package com.drararen.dbbq.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.webkit.WebView
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.util.SoundPoolUtil
import com.drararen.dbbq.util.VibrateHelp
import com.drararen.dbbq.util.WebViewOverScrollDecorAdapter
import emmo.app.common.dialog.BaseDialog
import emmo.app.common.dialog.effects.EffectsType
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter

/**
 * 隐私政策对话框
 */
class PrivacyDialog(context: Context) : BaseDialog(context, R.style.DialogTheme),
    View.OnClickListener {
    private var mListener: OnPrivacyListener? = null
    private lateinit var mWebView: WebView

    interface OnPrivacyListener {
        fun onPrivacyAccept()
        fun onPrivacyDecline()
    }

    fun setOnPrivacyListener(listener: OnPrivacyListener) {
        mListener = listener
    }

    override fun getLayoutResID(): Int
        = R.layout.privacy_dialog

    override fun initView() {
        mainView = findViewById(R.id.main)
        val color = PrefSet.mThemeOp.darken(0.1f)
        (mainView.background as GradientDrawable).setColor(color)
        // Together with the next line, the back key and outside touches cannot close the dialog,
        // leaving accept or decline as the only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mWebView = findViewById(R.id.privacy_webview)
        val settings = mWebView.settings
        if (settings != null) {
            // Pinch zoom is enabled but the on-screen zoom buttons are hidden; wide viewport plus
            // overview mode fit the page to the screen width.
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
        }
        mWebView.setBackgroundColor(Color.TRANSPARENT)
        val overScrollAdapter: IOverScrollDecoratorAdapter =
            WebViewOverScrollDecorAdapter(mWebView)
        // Constructing the decorator attaches the vertical bounce effect to the WebView through
        // the adapter, so the result does not need to be kept.
        VerticalOverScrollBounceEffectDecorator(overScrollAdapter)
        val locale = mContext.resources.configuration.locale
        val language = locale.language
        // Language "zh" loads privacy_cn.html; any other language, for example "en" or "fr", loads
        // privacy_en.html.
        mWebView.loadUrl(
            "file:///android_asset/html/privacy" + (if (language.endsWith("zh")
            ) "_cn" else "_en") + ".html"
        )
    }

    override fun setListener() {
        super.setListener()
        // 按钮点击事件
        val intArray = intArrayOf(R.id.privacy_btn_accept, R.id.privacy_btn_decline)
        for (id in intArray) {
            findViewById<View>(id).setOnClickListener(this)
        }
    }

    /**
     * For either button the listener is called first, then feedback plays, then the dialog closes.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.privacy_btn_decline -> mListener?.onPrivacyDecline()
            R.id.privacy_btn_accept -> mListener?.onPrivacyAccept()
        }
        vibratorAndSound()
        dismiss()
    }

    private fun vibratorAndSound() {
        // The vibrate setting gates both the vibration and the sound.
        if (PrefSet.mSetVibrate) {
            VibrateHelp.vSimple(mContext, 38)
            SoundPoolUtil.getInstance(mContext).play(2)
        }
    }

    /**
     * Unlike MakeUpNoteDialog, this dialog uses BaseDialog's SlideBottom effect.
     */
    override fun initEffectsType(): EffectsType {
        return EffectsType.SlideBottom
    }
}
