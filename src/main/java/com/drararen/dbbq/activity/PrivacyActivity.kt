/*
 * Shows the privacy policy from a local HTML asset, chosen by the device language, in a WebView
 * under a custom action bar sized for a translucent status bar. init runs initView and then
 * setListener. The only click handled is the back button, which plays feedback and closes the
 * screen.
 */
package com.drararen.dbbq.activity

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.drararen.dbbq.R
import com.drararen.dbbq.util.WebViewOverScrollDecorAdapter

import emmo.app.common.util.statusbar.StatusBarCompat

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator

class PrivacyActivity : EMMOActivity(), View.OnClickListener {
    private lateinit var mLlAb: LinearLayout
    private lateinit var mWebView: WebView

    override fun getLayoutResID(): Int {
        return R.layout.activity_privacy
    }

    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)
        mLlAb = findViewById(R.id.privacy_ll_ab)
        // The bar is the status bar height taller than y100 and padded by that height on top, so
        // its content sits below the status bar; a 60px status bar with a y100 of 150px gives a
        // 210px bar with 60px top padding.
        val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.layoutParams = layoutParams
        mLlAb.setPadding(0, statusBarHeight, 0, 0)
        mWebView = findViewById(R.id.privacy_webview)
        val settings = mWebView.settings
        settings?.apply {
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
            allowFileAccess = true
        }
        mWebView.setBackgroundColor(Color.TRANSPARENT)
        // Adds the over-scroll bounce effect to the WebView through the adapter.
        VerticalOverScrollBounceEffectDecorator(WebViewOverScrollDecorAdapter(mWebView))

        val language = resources.configuration.locale.language
        // A language ending in zh, such as zh, loads privacy_cn.html; any other, such as en, loads
        // privacy_en.html.
        mWebView.loadUrl("file:///android_asset/html/privacy" + (if (language.endsWith("zh")) "_cn" else "_en") + ".html")
    }

    private fun setListener() {
        // Every id listed here gets this activity as its click listener, so onClick must handle
        // each of them.
        val views = intArrayOf(R.id.btn_back)
        for (view in views) {
            findViewById<View>(view).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        // Feedback plays for every click before the id is checked.
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()
        }
    }
}
