/*
 * Shows media file paths passed in the launching intent as swipeable pages with a dot indicator,
 * and lets the user share the page on screen. init first reads the extras into mMediaList and
 * mCurPos, then builds the views from them, then wires the back and share buttons. onClick reads
 * the pager's current item back to choose which path to share.
 */
package com.drararen.dbbq.activity

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.PictPagerAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.view.ScaleCircleNavigator

import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.app.common.view.magicindicator.MagicIndicator
import emmo.app.common.view.magicindicator.ViewPagerHelper

import java.io.File

/**
 * 媒体预览
 */
class MediaViewActivity : EMMOActivity(), View.OnClickListener {

    // 媒体
    private val mMediaList = mutableListOf<String>()

    /**
     * Page to open first; stays 0 when the extra is absent.
     */
    private var mCurPos = 0
    private lateinit var mPhotoViewPagerAdapter: PictPagerAdapter

    private lateinit var mLlAb: LinearLayout
    private lateinit var mViewPager: ViewPager

    override fun getLayoutResID(): Int = R.layout.activity_photo_view

    /**
     * Order matters: initView sizes the indicator from mMediaList and moves to mCurPos, so the
     * extras must already be loaded.
     */
    override fun init() {
        loadExtraData()
        initView()
        setListener()
    }

    private fun loadExtraData() {
        val extras = intent.extras
        if (null != extras) {
            val mediaPath = extras.getStringArrayList("note_media")
            // A null or empty list leaves mMediaList empty, so the pager and indicator have no
            // pages.
            if (null != mediaPath && mediaPath.isNotEmpty()) {
                mMediaList.addAll(mediaPath)
            }
            mCurPos = extras.getInt("media_cur_pos", 0)
        }
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.photo_view_ll_ab)
        // The bar's height is the status bar height plus the y100 dimension. The top padding of
        // the same status bar height keeps its content below the translucent status bar.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100)
        )
        mLlAb.setPadding(0, statusBarHeight, 0, 0)

        mViewPager = findViewById(R.id.photo_view_pager)
        mViewPager.setBackgroundColor(
            PrefSet.mThemeOp.darken(0.05f)
        )
        val magicIndicator = findViewById<MagicIndicator>(R.id.photo_view_indicator)
        val indicator = ScaleCircleNavigator(this)
        // One dot per media path, fixed here, so the count matches the adapter's list.
        indicator.circleCount = mMediaList.size
        indicator.setNormalCircleColor(Color.parseColor("#ABABAB"))
        indicator.setSelectedCircleColor(Color.parseColor("#000000"))
        indicator.setCircleClickListener { index ->
            mViewPager.currentItem = index
        }
        magicIndicator.navigator = indicator
        ViewPagerHelper.bind(magicIndicator, mViewPager)

        mPhotoViewPagerAdapter = PictPagerAdapter(this, mMediaList)
        mViewPager.adapter = mPhotoViewPagerAdapter
        // Set after the adapter is attached, since the pager needs its pages before it can move to
        // mCurPos.
        mViewPager.currentItem = mCurPos
    }

    private fun setListener() {
        val viewList = arrayOf(
            R.id.btn_back,
            R.id.photo_view_btn_share
        )

        for (view in viewList) {
            findViewById<View>(view).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()
            // 分享
            R.id.photo_view_btn_share -> {
                // getOrNull covers an empty list: with no path at the current index the click
                // returns without sharing.
                val pictFile = File(mMediaList.getOrNull(mViewPager.currentItem) ?: return)

                shareFile(pictFile, "image/*")
            }
        }
    }
}
