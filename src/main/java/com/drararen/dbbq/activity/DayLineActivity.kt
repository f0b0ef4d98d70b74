/*
 * Shows one day per page in a horizontal pager and lets the user share that day's record as a long
 * image. The page index counts days from 1 January 1970, so updateDate turns the current position
 * into mCal and the title, and each page change calls it again. init must run loadExtraData before
 * initView, because initView jumps the pager to the index read from the intent. Sharing reads
 * mCal, loads the day's card and clock-in list off the main thread, draws an off-screen view to a
 * bitmap, saves it as a PNG in the temp folder and passes that file to shareFile.
 */
package com.drararen.dbbq.activity

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.DayLinePageAdapter
import com.drararen.dbbq.model.Card
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.util.DateUtil
import com.drararen.dbbq.view.ShareDayLineView

import emmo.app.common.util.ImageTools
import emmo.app.common.util.statusbar.StatusBarCompat

import java.io.File
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 一天的打饭上班状态
 */
class DayLineActivity : EMMOActivity(), View.OnClickListener {

    /**
     * Equals the number of days after 1 January 1970 shown by the current page.
     */
    private var mDayPos = 0 // Viewpager当前显示的位置
    private lateinit var mTvTitle: TextView
    private lateinit var mVpData: ViewPager2
    private lateinit var mLlAb : LinearLayout
    /** 当前显示的日数据 */
    var mCal = Calendar.getInstance()

    override fun getLayoutResID(): Int {
        return R.layout.activity_day_line
    }

    override fun init() {
        loadExtraData()
        initView()
        setListener()
    }

    private fun loadExtraData() {
        val bundle = intent.extras
        bundle?.let {
            // Read only when extras exist; without them mDayPos stays 0, which is 1 January 1970.
            mDayPos = bundle.getInt("page_index", 0)
        }
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)
        mLlAb = findViewById(R.id.day_line_ll_ab)
        // The bar is the status bar height plus y100 tall, with the same status bar height as top
        // padding, so its content sits below the translucent status bar.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0,statusBarHeight,0,0)
        mTvTitle = findViewById(R.id.day_line_tv_title)
        mVpData = findViewById(R.id.day_line_vp_data)
        mVpData.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mVpData.adapter = DayLinePageAdapter(this)
        // Jumps without animation to the page taken from the intent.
        mVpData.setCurrentItem(mDayPos, false)
        updateDate()
    }

    private fun setListener() {
        val viewIdList = intArrayOf(R.id.btn_back, R.id.day_line_btn_share)
        for (viewId in viewIdList) {
            findViewById<View>(viewId).setOnClickListener(this)
        }
        mVpData.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mDayPos = position
                updateDate()
            }
        })
    }

    /**
     * 添加对应的天数
     */
    private fun updateDate() {
        val calStart = Calendar.getInstance()
        // The indexed set calls set(1970, 0, 1, 0, 0, 0), which is midnight on 1 January 1970 in
        // local time.
        calStart[1970, 0, 1, 0, 0] = 0
        // mCal is the same object as calStart, so the add on the next line moves mCal as well. For
        // example, position 365 gives 1 January 1971, because 1970 has 365 days.
        mCal = calStart
        calStart.add(Calendar.DAY_OF_MONTH, mDayPos)
        val calToday = Calendar.getInstance()
        mTvTitle.text = DateUtil.getTime(mCal.timeInMillis, getString(R.string.date_format))

        // 与今天相差的天数, 跨月跨年也能正确判断
        val calYesterday = (calToday.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }
        val calTomorrow = (calToday.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        val isSameDay = { cal: Calendar ->
            mCal[Calendar.YEAR] == cal[Calendar.YEAR] && mCal[Calendar.DAY_OF_YEAR] == cal[Calendar.DAY_OF_YEAR]
        }
        when {
            // If none of the three days match, the title keeps the formatted date set above.
            isSameDay(calYesterday) -> mTvTitle.setText(R.string.yesterday)
            isSameDay(calToday) -> mTvTitle.setText(R.string.today)
            isSameDay(calTomorrow) -> mTvTitle.setText(R.string.tomorrow)
        }
    }



    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()
            R.id.day_line_btn_share -> shareDayLine()
        }
    }

    /**
     * 转发一天的活动流水
     */
    private fun shareDayLine() {
        // lifecycleScope cancels this work when the activity is destroyed. The queries run on IO,
        // and the view calls resume on the main thread.
        lifecycleScope.launch {
            // 生成View长图片
            val longShareView = ShareDayLineView(this@DayLineActivity)
            // 数据设置
            val card = withContext(Dispatchers.IO) {
                Card.queryCardWithDate(mCal)
            }
            longShareView.setCardData(mCal, card)
            longShareView.setClockInData(withContext(Dispatchers.IO) {
                ClockIn.queryDayClockInList(mCal)
            })
            // 界面布局
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            // The view is never attached to a window, so it is measured and laid out by hand. Its
            // width is exactly the screen width and its height is at most the screen height, and
            // it is then laid out again at its measured size before drawing.
            longShareView.layout(0, 0, dm.widthPixels, dm.heightPixels)
            longShareView.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST))
            longShareView.layout(0, 0, longShareView.measuredWidth, longShareView.measuredHeight)
            // 生成长图
            longShareView.isDrawingCacheEnabled = true
            longShareView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            val shareBitmap = createBitmap(longShareView, longShareView.getSvHeight())
            // 保存至本地
            val fileName = "${System.currentTimeMillis()}.png" // 文件名
            ImageTools.savePhotoToSDCard(shareBitmap, F.tempFolder, fileName)
            // 释放内存
            shareBitmap.recycle()
            // 分享图片
            val file = File(F.tempFolder, fileName)
            shareFile(file, "image/*")
        }
    }
}
