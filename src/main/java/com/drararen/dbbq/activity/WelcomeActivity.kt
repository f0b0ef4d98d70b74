/*
 * Shows a splash screen that gates the app behind a privacy consent stored in preferences, then
 * sets up analytics and the Tencent SDK and moves on to MainActivity. If consent is missing, a
 * dialog asks for it, and declining closes the activity. On the first launch after consent, a
 * 5-second delayed runnable opens MainActivity and clears "first_open". When that flag is already
 * false, onResume switches immediately. Pending callbacks are removed in onDestroy, so the delayed
 * switch cannot fire after the activity is gone.
 */
package com.drararen.dbbq.activity

import android.app.Activity
import android.os.Handler
import android.view.View

import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.dialog.PrivacyDialog
import com.drararen.dbbq.util.SoundPoolUtil
import com.tencent.tauth.Tencent
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import emmo.app.common.util.statusbar.StatusBarCompat

/**
 * 欢迎界面
 */
class WelcomeActivity : EMMOActivity(), View.OnClickListener {

    /**
     * Built without a Looper argument, so it binds to the thread that constructs the activity and
     * mRunnable runs there.
     */
    private val mHandler = Handler()
    /**
     * Stays true until initView reads the stored flag; onResume decides on it, so it must hold the
     * stored value by then.
     */
    private var mFirstOpen = true

    override fun getLayoutResID() = R.layout.activity_welcome

    override fun init() {
        initView()
        setListener()
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        StatusBarCompat.translucentStatusBar(this as Activity, true)
        StatusBarCompat.changeToLightStatusBar(this)

        // A missing key means the app has never been launched, so the default is true.
        mFirstOpen = getBoolean("first_open", true)

        val privacy = getBoolean("privacy_accept", false)
        // Without stored consent, SDK setup and the delayed switch wait for the dialog's accept
        // callback, which repeats the steps below.
        if (!privacy) {
            showPrivacyDialog()
            return
        }

        initThirdPartSDK()

        if (mFirstOpen)
            // Only a first launch waits 5000 ms here; later launches leave the switch to onResume.
            mHandler.postDelayed(mRunnable, 5000)
    }

    /**
     * 设置控件监听
     */
    private fun setListener() {

    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
        }
    }

    override fun onResume() {
        super.onResume()

        // On a non-first launch, this opens MainActivity as soon as the activity resumes.
        if (!mFirstOpen)
            switch2Next()
    }

    private val mRunnable = Runnable {
        switch2Next()
        // The flag is cleared only when the runnable runs, so if the activity is destroyed within
        // the 5 seconds, the next launch still counts as first.
        putBoolean("first_open", false)
    }

    /**
     * 跳转到下一个页面
     */
    private fun switch2Next() {
        switchActivityAndFinish(MainActivity::class.java, null)
    }

    /**
     * 防止返回按钮可以退出
     */
    override fun onBackPressed() {

    }

    private fun showPrivacyDialog() {
        val privacyDialog = PrivacyDialog(this)
        privacyDialog.setOnPrivacyListener(object: PrivacyDialog.OnPrivacyListener {
            override fun onPrivacyAccept() {
                putBoolean("privacy_accept", true)

                initThirdPartSDK()

                if (mFirstOpen)
                    mHandler.postDelayed(mRunnable, 5000)
            }

            override fun onPrivacyDecline() {
                // Declining stores nothing, so the dialog appears again on the next launch.
                finish()
            }
        })
        privacyDialog.show()
    }

    private fun initThirdPartSDK() {
        initJPush()
        initUmeng()

        // Reached only once consent is stored or already present.
        Tencent.setIsPermissionGranted(true)
    }

    private fun initUmeng() {
        UMConfigure.init(applicationContext, F.mUmengAppkey, F.mUmengChannel, UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    override fun onStart() {
        super.onStart()

        // Called for its side effect; the returned instance is discarded.
        SoundPoolUtil.getInstance(this)
    }

    override fun onDestroy() {
        mHandler.removeCallbacks(mRunnable)
        super.onDestroy()
    }

    private fun initJPush() {
    }
}
