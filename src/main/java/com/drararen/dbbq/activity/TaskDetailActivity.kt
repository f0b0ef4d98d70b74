/*
 * Shows one task in detail: a header card, a month report whose pager steps through months with
 * per-month counts, a year report pager, the three newest clock-in records and overall streak
 * figures. The task comes in as a parcelable extra. init loads it, builds the views, wires the
 * listeners and then opens three ObjectBox query subscriptions whose main-thread observers refresh
 * the header, the streaks and the record list whenever stored data changes. Tapping a past date or
 * a record opens a make-up note dialog and marks that day done. Notes, photos and revocations come
 * back through the dialog and photo-menu callbacks.
 */
package com.drararen.dbbq.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.ClockInLogAdapter
import com.drararen.dbbq.adapter.MediaAdapter
import com.drararen.dbbq.adapter.VpMonthClockInAdapter
import com.drararen.dbbq.adapter.VpMonthPageAdapter
import com.drararen.dbbq.adapter.VpYearPageAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.constants.RequestCode
import com.drararen.dbbq.dialog.MakeUpNoteDialog
import com.drararen.dbbq.dialog.PhotoMenuDialog
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.util.ClockSoundUtil
import com.drararen.dbbq.util.ColorUtil
import com.drararen.dbbq.util.DateUtil
import com.drararen.dbbq.util.GlideEngine
import com.drararen.dbbq.view.easyphotos.EasyPhotos
import com.drararen.dbbq.view.easyphotos.models.album.entity.Photo
import com.drararen.dbbq.view.easyphotos.utils.file.FileUtils

import emmo.app.common.util.Arith
import emmo.app.common.util.statusbar.StatusBarCompat

import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscriptionList

import java.io.File
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is itself the listener for clicks, tab changes, media and log adapter events, the
 * note dialog, the photo menu and date taps in the month pages. All of those callbacks therefore
 * meet here and share mActionClockIn and mMakeUpNoteDialog.
 */
class TaskDetailActivity : EMMOActivity() , View.OnClickListener , RadioGroup.OnCheckedChangeListener , MediaAdapter.OnMediaActionListener
        , MakeUpNoteDialog.OnMakeUpNoteActionListener , PhotoMenuDialog.OnPhotoMenuListener , ClockInLogAdapter.OnClockInLogActionListener , VpMonthClockInAdapter.OnVpDateActionListener {

    private lateinit var mTvTitle : TextView
    private lateinit var mLlTask : View
    private lateinit var mTvDayCnt : TextView
    private lateinit var mTvTaskName : TextView
    private lateinit var mTvWords : TextView
    private lateinit var mTvSuspended : TextView
    private lateinit var mImgState : ImageView
    private lateinit var mRgTab : RadioGroup
    private lateinit var mRbAnnualReport : RadioButton
    private lateinit var mRbMonthReport : RadioButton
    private lateinit var mLlMonthReport : View
    private lateinit var mTvYearMonth : TextView
    private lateinit var mVpMonth : ViewPager2
    private lateinit var mLlAnnualReport : View
    private lateinit var mTvYear : TextView
    private lateinit var mVpYear : ViewPager2
    private lateinit var mAdapter : ClockInLogAdapter
    // Stays null when the intent has no "task" extra; every later use checks for null first, so
    // the screen then shows empty views.
    private  var mTask : Task? = null
    // Created on first use in showMakeUpNoteDialog and reused afterwards, so media added by
    // onActivityResult go to the dialog that is on screen.
    private  var mMakeUpNoteDialog: MakeUpNoteDialog? = null
    // The record the open note dialog works on. onClockInLogMakeUp sets it, and onMakeUpNoteSave
    // and onMakeUpRevoke read it.
    private var mActionClockIn: ClockIn? = null
    // Shared with mAdapter as its backing list; the record observer clears and refills this same
    // instance instead of replacing it, so the adapter keeps seeing the data.
    private  val mLogList = mutableListOf<ClockIn>()
    private lateinit var mTvTotalDayCnt : TextView
    private lateinit var mTvContinuityDayCnt : TextView
    private lateinit var mTvLongestDayCnt : TextView
    private lateinit var mTvCreateDate : TextView
    private lateinit var mTvTotalJoinDayCnt : TextView
    private lateinit var mTvTargetCnt : TextView
    private lateinit var mLlBlock1 : LinearLayout
    private lateinit var mLlBlock2 : LinearLayout
    private lateinit var mLlBlock3 : LinearLayout
    private lateinit var mLlFutureCannotClock : View
    private lateinit var mTvClockInDayCnt : TextView
    private lateinit var mTvClockInCnt : TextView
    private lateinit var mTvCompletePercent : TextView
    private lateinit var mLlAb : LinearLayout
    // Holds the first day of the month shown in the month pager. onPageSelected replaces it with a
    // new Calendar rather than changing the old one, so a job that captured the previous instance
    // keeps a stable month.
    var mCurrentCal = Calendar.getInstance()
    // The running month-statistics load, kept so that a newer request can cancel it.
    private var mStatisticsJob: Job? = null

    // Maps a month page position to a calendar month, then refreshes the month title and the month
    // statistics.
    private val mMonthPageChangeCallback = object : ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            mCurrentCal = Calendar.getInstance()
            // The middle page, Int.MAX_VALUE / 2, is the current month, which leaves room to swipe
            // both ways. For example, position Int.MAX_VALUE / 2 - 2 gives an offset of -2, two
            // months back.
            mCurrentCal.add(Calendar.MONTH, position - Int.MAX_VALUE / 2)
            // Moving to the first day keeps the month stable for updateStatistics; for example, 31
            // March minus one month would otherwise land on a day clamped by Calendar.
            mCurrentCal.set(Calendar.DAY_OF_MONTH , mCurrentCal.getActualMinimum(Calendar.DAY_OF_MONTH))

            mTvYearMonth.text = DateUtil.longToString(mCurrentCal.timeInMillis , getString(R.string.month_format))

            updateStatistics()
        }
    }

    // Only updates the year title; the year pages are built by VpYearPageAdapter from their own
    // positions.
    private val mYearPageChangeCallback = object : ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            val cal = Calendar.getInstance()
            // Same middle-page scheme as the month pager: position Int.MAX_VALUE / 2 + 1 is next
            // year.
            cal.add(Calendar.YEAR , position - Int.MAX_VALUE / 2)

            mTvYear.text = DateUtil.longToString(cal.timeInMillis , getString(R.string.year_format))
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    override fun getLayoutResID(): Int = R.layout.activity_task_detail

    // Order matters: the pager adapters built in initView take mTask, so it must be loaded first.
    // setListener needs mRgTab and mAdapter from initView. The subscriptions come last because
    // their observers write into the views.
    override fun init() {
        loadExtraData()

        initView()

        setListener()

        initQuerySubscription()
    }

    /**
     * 加载传递过来的数据
     */
    private fun loadExtraData() {
        // With no extras, mTask stays null.
        val bundle = intent.extras
        bundle?.let {
            mTask = it.getParcelable("task")
        }
    }

    /**
     * 初始化视图
     */
    private fun initView(){
        StatusBarCompat.translucentStatusBar(this , true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.task_detail_ll_ab)
        // The translucent status bar lets the header sit under it, so the header height adds
        // statusBarHeight and the same amount is used as top padding to push its content below the
        // bar.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0 , statusBarHeight , 0 , 0)
        mTvTitle = findViewById(R.id.task_detail_tv_title)
        // Selecting the title lets a marquee ellipsize, if the layout sets one, scroll the long
        // name.
        mTvTitle.isSelected = true
        mLlTask = findViewById(R.id.task_detail_ll_task)
        mTvDayCnt = findViewById(R.id.task_detail_tv_day_cnt)
        mTvTaskName = findViewById(R.id.task_detail_tv_task_name)
        mTvWords = findViewById(R.id.task_detail_tv_words)
        mTvSuspended = findViewById(R.id.task_detail_tv_suspended)
        mImgState = findViewById(R.id.task_detail_img_state)
        mRgTab = findViewById(R.id.task_detail_rg_tab)
        mRbMonthReport = findViewById(R.id.task_detail_rb_month_report)
        mRbAnnualReport = findViewById(R.id.task_detail_rb_annual_report)
        //    月总结
        mLlBlock1 = findViewById(R.id.task_detail_ll_block_1)
        mLlMonthReport = findViewById(R.id.task_detail_ll_month_report)
        mTvYearMonth = findViewById(R.id.task_detail_tv_year_month)
        mVpMonth = findViewById(R.id.task_detail_vp_month)
        mVpMonth.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Passing this as the last argument routes date taps in the month pages to onVpDateClick.
        mVpMonth.adapter = VpMonthPageAdapter(this , mTask , this)
        mVpMonth.registerOnPageChangeCallback(mMonthPageChangeCallback)
        // The page callback is registered before this jump, so moving from page 0 to the middle
        // page runs onPageSelected and fills the month title and the statistics.
        mVpMonth.setCurrentItem(Int.MAX_VALUE / 2 , false)
        mTvClockInDayCnt = findViewById(R.id.task_detail_tv_clock_in_day_cnt)
        mTvClockInCnt = findViewById(R.id.task_detail_tv_clock_in_cnt)
        mTvCompletePercent = findViewById(R.id.task_detail_tv_complete_percent)
        //    年总结
        mLlAnnualReport = findViewById(R.id.task_detail_ll_annual_report)
        mTvYear = findViewById(R.id.task_detail_tv_year)
        mVpYear = findViewById(R.id.task_detail_vp_year)
        mVpYear.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mVpYear.adapter = VpYearPageAdapter(this , mTask)
        mVpYear.registerOnPageChangeCallback(mYearPageChangeCallback)
        mVpYear.setCurrentItem(Int.MAX_VALUE / 2 , false)
        //    所有打卡记录
        mLlBlock2 = findViewById(R.id.task_detail_ll_block_2)
        mAdapter = ClockInLogAdapter(this , mLogList)
        val rv = findViewById<RecyclerView>(R.id.task_detail_rv_record)
        rv.layoutManager = LinearLayoutManager(this)
        (rv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        rv.adapter = mAdapter
        //    打卡统计
        mLlBlock3 = findViewById(R.id.task_detail_ll_block_3)
        mTvTotalDayCnt = findViewById(R.id.task_detail_tv_total_day_cnt)
        mTvContinuityDayCnt = findViewById(R.id.task_detail_tv_continuity_day_cnt)
        mTvLongestDayCnt = findViewById(R.id.task_detail_tv_longest_day_cnt)
        mTvCreateDate = findViewById(R.id.task_detail_tv_create_date)
        mTvTotalJoinDayCnt = findViewById(R.id.task_detail_tv_total_join_day_cnt)
        mTvTargetCnt = findViewById(R.id.task_detail_tv_target_cnt)

        updateThemeBg()

        //    未来不能打卡
        initFutureCannotClockDialog()
    }

    /**
     * 更新打卡统计
     */
    private fun updateStatistics(){
        // Cancelling the earlier job keeps a slow query for a previous month from overwriting the
        // figures of the month now shown.
        mStatisticsJob?.cancel()
        // Captured once, so a page change during the query cannot mix two months in one result.
        val cal = mCurrentCal
        mStatisticsJob = lifecycleScope.launch {
            val task = mTask ?: return@launch

            // The database query runs on the IO dispatcher; the code after it resumes in
            // lifecycleScope on the main thread, where touching views is allowed.
            val logList = withContext(Dispatchers.IO){
                ClockIn.queryTaskMonthClockIn(task , cal)
            }

            // One record per day is assumed here: the number of records is shown as the number of
            // clock-in days.
            mTvClockInDayCnt.text = logList.size.toString()

            // Sums each record's count. For example, records with counts 2, 1 and 3 give 6.
            var totalClockInCnt = 0

            logList.forEach {
                totalClockInCnt += it.count
            }

            mTvClockInCnt.text = totalClockInCnt.toString()

            // The day share is records divided by days in the month. For example, 15 records in a
            // 30-day month pass 0.5 to Arith.convert2Rate.
            val rate = Arith.convert2Rate(logList.size * 1.0 / cal.getActualMaximum(Calendar.DAY_OF_MONTH))

            mTvCompletePercent.text = rate.toString()
        }
    }

    /**
     * 初始化 未来不能打卡
     */
    private fun initFutureCannotClockDialog(){
        // The overlay shown when a future date is tapped; both its backdrop and its inner block
        // take colours derived from the current theme.
        mLlFutureCannotClock = findViewById<View>(R.id.task_detail_ll_future_can_not_clock).apply {
            this.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f , 0.8))
        }

        findViewById<View>(R.id.task_detail_ll_future_can_not_clock_block).let { view ->
            val clrRes = PrefSet.mThemeOp.lighten(0.3f)
            (view.background as GradientDrawable).setColor(clrRes)
        }
    }

    /**
     * 设置监听器
     */
    private fun setListener(){
        // All these views share onClick, which tells them apart by id.
        arrayOf(R.id.btn_back ,
                R.id.task_detail_btn_edit ,
                R.id.task_detail_img_state ,
                R.id.task_detail_btn_show_all_record ,
                R.id.task_detail_ll_future_can_not_clock,
                R.id.task_detail_btn_future_can_not_clock_confirm,
                R.id.task_detail_btn_cal_pre,
                R.id.task_detail_btn_cal_next).forEach { id ->
            findViewById<View>(id).setOnClickListener(this)
        }

        mRgTab.setOnCheckedChangeListener(this)

        mAdapter.setOnMediaActionListener(this)

        mAdapter.setOnClockInLogActionListener(this)
    }

    /**
     * 默认的点击事件处理
     * @param v
     */
    override fun onClick(v: View?){
        // Runs before the id dispatch, so every click gives feedback, even for ids the when does
        // not handle.
        vibratorAndSound()
        when(v?.id){
            R.id.btn_back -> finish()
            R.id.task_detail_btn_edit -> switchActivity(AddTaskActivity::class.java , intent.extras)
            R.id.task_detail_img_state -> {
                mTask?.let {
                    // Flips between state 0 and state 1; setUp shows state 1 as suspended. Saving
                    // the task makes the task subscription call setUp, which redraws the card.
                    it.state = if (it.state == 0) 1 else 0
                    Task.addOrUpdate(it)
                    // As on the Habits tab: a suspended habit must not remind, a resumed one must.
                    if (it.state == 0) it.startAlarm(this) else it.cancelAlarm(this)
                }
            }
            R.id.task_detail_btn_show_all_record -> switchActivity(ClockInLogActivity::class.java , intent.extras)
            R.id.task_detail_ll_future_can_not_clock ,
            R.id.task_detail_btn_future_can_not_clock_confirm -> hideFutureCannotClockBlock()
            // The previous and next buttons move the year pager only, one page at a time;
            // mYearPageChangeCallback then updates the year title.
            R.id.task_detail_btn_cal_pre -> {
                val item = mVpYear.currentItem
                mVpYear.currentItem = item - 1
            }
            R.id.task_detail_btn_cal_next -> {
                val item = mVpYear.currentItem
                mVpYear.currentItem = item + 1
            }
        }
    }

    /**
     * RadioGroup的 CheckedChanged 监听
     * @param group
     * @param checkedId
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        vibratorAndSound()

        // Bold text marks the checked tab; any other checkedId leaves both tabs in the normal
        // typeface and hides both panels.
        mRbMonthReport.typeface = if (checkedId == R.id.task_detail_rb_month_report) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mRbAnnualReport.typeface = if (checkedId == R.id.task_detail_rb_annual_report) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        mLlMonthReport.visibility = if (checkedId == R.id.task_detail_rb_month_report) View.VISIBLE else View.GONE
        mLlAnnualReport.visibility = if (checkedId == R.id.task_detail_rb_annual_report) View.VISIBLE else View.GONE
    }

    /**
     * 点击图片或视频
     * @param mediaList
     * @param position
     */
    override fun onMediaClick(mediaList: ArrayList<String>, position: Int) {
        vibratorAndSound()

        switchActivity(MediaViewActivity::class.java , Bundle().apply {
            this.putStringArrayList("note_media", mediaList)
            this.putInt("media_cur_pos", position)
        })
    }

    // Always opens the note dialog for the record. Only a record that is not yet done is then
    // completed: its count is set by task type, its clock date is set to now and it is saved.
    // After a successful save, the task is saved again when its rateType is 1 or 2, and the clock
    // sound plays.
    override fun onClockInLogMakeUp(clockIn: ClockIn) {
        mActionClockIn = clockIn

        showMakeUpNoteDialog(clockIn)

        // A record that is already done only gets the dialog, so a second tap never changes its
        // count.
        if (clockIn.done){
            return
        }

        var count = clockIn.count

        val task = clockIn.task.target
        // Type 0 is completed with a count of 1, type 1 with the task target (with no target, the
        // record's own count, at least 1); any other type keeps the record's own count.
        when(task.type){
            0 -> {
                count = 1
            }
            1 -> {
                // For example, a type 1 task with targetCount 0 and a record count of 0 is saved
                // with count 1, while targetCount 5 gives count 5.
                count = if (task.targetCount == 0) maxOf(count, 1) else task.targetCount
            }
        }

        clockIn.count = count
        clockIn.clockDate = Date().time
        clockIn.done = true
        // The subscriptions pick up the saved record, so the streaks, the record list and the
        // month statistics refresh without a direct call.
        val isSuccess = ClockIn.addOrUpdate(clockIn)

        if (isSuccess){
            if (task.rateType == 1 || task.rateType == 2){
                Task.addOrUpdate(task)
            }

            ClockSoundUtil.getInstance(this).play(PrefSet.mClockSound + 1)
        }
    }

    /**
     * 显示补卡note的dialog
     * @param clockIn 传递过来的打卡
     */
    private fun showMakeUpNoteDialog(clockIn: ClockIn){
        // The dialog spans the full display width and sits at the bottom of the window; it is
        // built only once.
        if (null == mMakeUpNoteDialog){
            mMakeUpNoteDialog = MakeUpNoteDialog(this).apply {
                val params = this.window?.attributes?.apply {
                    this.width = F.mDisplayWidth
                }
                this.window?.setAttributes(params)
                this.window?.setGravity(Gravity.BOTTOM)
            }
        }

        mMakeUpNoteDialog?.also {
            // The record and the listener are set again on every show, because the same dialog is
            // reused for different records.
            it.setInfo(clockIn)
            it.setOnMakeUpNoteActionListener(this)
            it.show()
        }
    }

    /**
     * 设置image或video
     * @param view 触发点击的view
     */
    override fun onMakeUpNotePhoto(view : View) {
        vibratorAndSound()
        // Up to three media items per note: with 2 already attached, 1 remains; with 3, the hint
        // toast shows and the photo menu does not open. With no dialog, 3 are allowed.
        val remainCnt = mMakeUpNoteDialog?.let {
            3 - it.mediaCnt
        }?.toInt() ?: 3

        if (remainCnt <= 0){
            showToast(R.string.photo_count_limit_hint)

            return
        }

        PhotoMenuDialog(this , this).setClickedView(view).show()
    }

    /**
     * 保存note图片,文字等信息
     * @param txt note的文字内容
     * @param photoList note的图片列表
     */
    override fun onMakeUpNoteSave(txt : String , photoList : ArrayList<String>) {
        vibratorAndSound()

        // Works on the record chosen in onClockInLogMakeUp. The dialog is dismissed only when the
        // save succeeds, so a failed save leaves the text and photos in place.
        mActionClockIn?.also {
            it.setMediaList(photoList)
            it.note = txt
            it.noteUpdateTime = Date().time
            val isSuccess = ClockIn.addOrUpdate(it)

            if (isSuccess){
                mMakeUpNoteDialog?.dismiss()
            }
        }
    }

    override fun onMediaView(mediaList: ArrayList<String>, position: Int) {
        vibratorAndSound()

        switchActivity(MediaViewActivity::class.java , Bundle().apply {
            this.putStringArrayList("note_media", mediaList)
            this.putInt("media_cur_pos", position)
        })
    }

    override fun onMakeUpRevoke() {
        vibratorAndSound()

        // Revoking resets the record to not done with count 0 but keeps the record itself. As with
        // the make-up, a task with rateType 1 or 2 is saved again after success.
        mActionClockIn?.also {
            val task = it.task.target
            it.count = 0
            it.changeDate = Date().time
            it.done = false
            val isSuccess = ClockIn.addOrUpdate(it)

            if (isSuccess){
                if (task.rateType == 1 || task.rateType == 2){
                    Task.addOrUpdate(task)
                }

                mMakeUpNoteDialog?.dismiss()
            }
        }
    }

    /**
     * 从相册获取图片
     */
    override fun onFromGallery() {
        vibratorAndSound()

        // Choosing from the gallery and taking photos are open only to users for whom isVip_2 is
        // true; anyone else is sent to VipActivity.
        if (!F.mUser.isVip_2){
            switch2Vip()

            return
        }

        // Caps the album selection at the slots left on the note, using the same three-item limit
        // as onMakeUpNotePhoto.
        val remainCnt = mMakeUpNoteDialog?.let { 3 - it.mediaCnt } ?: 3

        // The FileProvider authority is the package name plus ".FileProvider" and must match the
        // provider declared for the app.
        EasyPhotos.createAlbum(this , false, false , GlideEngine.getInstance()) //参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高将为0），引擎
            .setFileProviderAuthority("${packageName}.FileProvider") //参数说明：包名 + ".FileProvider"
            .setCount(remainCnt)
            .start(RequestCode.SELECT_PHOTO) //requestCode
    }

    /**
     * 拍照
     */
    override fun onTakePhoto() {
        vibratorAndSound()

        if (!F.mUser.isVip_2){
            switch2Vip()

            return
        }

        // The result comes back in onActivityResult under RequestCode.CAPTURE_PHOTO.
        EasyPhotos.createCamera(this , true)
            .setFileProviderAuthority("${packageName}.FileProvider") //参数说明：包名 + ".FileProvider"
            .start(RequestCode.CAPTURE_PHOTO) //requestCode
    }

    private fun switch2Vip(){
        switchActivity(VipActivity::class.java , null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only successful results of the two photo requests; cancelled or unrelated
        // results are passed only to super.
        if (Activity.RESULT_OK == resultCode && (requestCode == RequestCode.CAPTURE_PHOTO || requestCode == RequestCode.SELECT_PHOTO)){
            data?.also { intent ->
                val pathList = arrayListOf<String>()

                intent.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")?.also { photos ->
                    photos.forEach {
                        // Each picked photo is copied into F.imgFolder under its own file name,
                        // and the copied path rather than the content uri is kept. Two picks with
                        // the same name map to the same file.
                        val saveFile = File(F.imgFolder , FileUtils.getFileName(this , it.uri))

                        FileUtils.saveFileFromUri(this ,it.uri , saveFile.absolutePath)
                        pathList.add(saveFile.absolutePath)
                    }

                    // All paths from one pick go to the dialog together; if no dialog exists, they
                    // are dropped.
                    mMakeUpNoteDialog?.addMedia(pathList)
                }
            }
        }
    }

    override fun onVpDateClick(calendar : Calendar , clockIn: ClockIn?) {
        // Any tapped instant later than now counts as the future, shows the overlay and creates
        // nothing.
        if (calendar.timeInMillis > Calendar.getInstance().timeInMillis){
            showFutureCannotClockBlock()

            return
        }
        // A day that already has a record goes straight to the make-up flow; an empty past day
        // first gets a new record.
        clockIn?.also {
            onClockInLogMakeUp(it)
        } ?: run {
            // The new record takes the tapped time as both its date and its clock date, plus the
            // "yyyy-MM-dd" day key. It is linked to mTask and saved before onClockInLogMakeUp
            // completes it and saves it again.
            val newClockIn = ClockIn(clockDate = calendar.timeInMillis
                    , date = calendar.timeInMillis, dateYMD = DateUtil.longToString(calendar.timeInMillis , "yyyy-MM-dd"))
            newClockIn.task.target = mTask
            ClockIn.addOrUpdate(newClockIn)

            onClockInLogMakeUp(newClockIn)
        }
    }

    //////////////////////////////////////////////////////////////////////////////

    private val mSubscriptions = DataSubscriptionList()

    /**
     * 启动查询订阅
     */
    private fun initQuerySubscription(){
        // All three subscriptions go into mSubscriptions, deliver on the main thread and have
        // empty error handlers, so a failing query leaves the views as they were. Without a task,
        // none are opened.
        mTask?.also {
            Task.queryTaskWithId(it.id)
                .subscribe(mSubscriptions)
                .on(AndroidScheduler.mainThread())
                .onError {
                }
                .observer {
                    // Reloads the task by id so that edits made elsewhere, such as in
                    // AddTaskActivity, reach the header; an empty result changes nothing.
                    if (it.isNotEmpty()){
                        setUp(it[0])
                    }
                }

            ClockIn.queryTaskDoneClockIns(it)
                .subscribe(mSubscriptions)
                .on(AndroidScheduler.mainThread())
                .onError {
                }
                .observer {
                    // The done count appears both on the header card and as the total in the
                    // statistics block.
                    mTvDayCnt.text = it.size.toString()
                    mTvTotalDayCnt.text = it.size.toString()

                    //    连续打卡天数
                    val continuityDayCntArr = arrayListOf<Int>()

                    // The run-splitting below relies on the list holding the newest day first, so
                    // the first run in continuityDayCntArr ends at the latest clock-in.
                    if (it.size > 0){
                        var part = 1

                        // Splits the list into runs of consecutive days: when the day before an
                        // item's whole date (year, month, day) is the next item's date, the run
                        // grows. Days 1 Mar, 28 Feb, 27 Feb, 24 Feb give runs [3, 1].
                        for (i in 0 until it.size){
                            if (i + 1 < it.size){
                                val di = Calendar.getInstance().apply {
                                    timeInMillis = it[i].date
                                    add(Calendar.DAY_OF_MONTH, -1)
                                }.let { cal -> DateUtil.longToString(cal.timeInMillis, "yyyy-MM-dd") }

                                val diP = DateUtil.longToString(it[i + 1].date, "yyyy-MM-dd")

                                if (di == diP){
                                    part++
                                }else{
                                    continuityDayCntArr.add(part)
                                    part = 1
                                }
                            }else{
                                continuityDayCntArr.add(part)
                            }
                        }
                    }

                    // The current streak is the run that holds the newest day, read before
                    // sorting, because sorting would move it.
                    mTvContinuityDayCnt.text = (if (continuityDayCntArr.isEmpty()) 0 else continuityDayCntArr[0]).toString()

                    //    最长连续打卡天数
                    continuityDayCntArr.sort()
                    // After the ascending sort, the last entry is the longest run; with runs [3,
                    // 1] both the current and the longest streak show 3.
                    mTvLongestDayCnt.text = (if (continuityDayCntArr.isEmpty()) 0 else continuityDayCntArr[continuityDayCntArr.size - 1]).toString()

                    // Refreshes the month figures each time the set of done records changes.
                    updateStatistics()
                }

            ClockIn.queryTaskClockIns(it)
                .subscribe(mSubscriptions)
                .on(AndroidScheduler.mainThread())
                .onError {
                }
                .observer {
                    // Only the first three records fill the list, and show-all-record opens
                    // ClockInLogActivity for the rest. With 5 records, items 0 to 2 are shown.
                    mLogList.clear()

                    if (it.size > 3){
                        mLogList.addAll(it.subList(0 , 3))
                    }else{
                        mLogList.addAll(it)
                    }

                    mAdapter.notifyDataSetChanged()

                    // Hides the whole records block when the task has no records.
                    mLlBlock2.visibility = if (mLogList.isEmpty()) View.GONE else View.VISIBLE
                }
        }
    }

    // Draws the task's card, tab backgrounds and statistics colours from a task. State 1 greys the
    // card, hides the words and shows the suspended label. A null task leaves every view
    // unchanged.
    private fun setUp(task : Task?){
        task?.also {
            mTvTitle.text = "${it.name}"

            mLlTask.background.apply {
                this as GradientDrawable

                // Color.parseColor throws IllegalArgumentException when colorString is not a
                // parseable colour.
                setColor(Color.parseColor(if (it.state == 1) "#AAAAAA" else it.colorString))
                alpha = if (it.state == 1) 255 else 191
            }

            mTvTaskName.text = "${it.name}"
            mTvTaskName.setTextColor(Color.parseColor(if (it.state == 1) "#818181" else "#000000"))

            mTvWords.text = "${it.words}"
            mTvWords.visibility = if (it.state == 1 || TextUtils.isEmpty(it.words)) View.GONE else View.VISIBLE

            mTvSuspended.visibility = if (it.state == 1) View.VISIBLE else View.GONE

            // The state image follows the same 0/1 flag that the task_detail_img_state click
            // toggles.
            mImgState.setImageResource(if (it.state == 0) R.mipmap.ic_s_on else R.mipmap.ic_s_off)

            // Each tab gets its own StateListDrawable: the checked state is filled with the task
            // colour at alpha 191, and the unchecked state is transparent with the same corner
            // radius.
            arrayOf(mRbMonthReport , mRbAnnualReport).forEach {
                val bg = StateListDrawable()

                bg.addState(intArrayOf(android.R.attr.state_checked) , GradientDrawable().apply {
                    this.setColor(Color.parseColor(task.colorString))

                    this.alpha = 191

                    this.cornerRadius = resources.getDimensionPixelSize(R.dimen.x12).toFloat()
                })

                // The empty state set matches any state, so it has to be added after the checked
                // state; StateListDrawable uses the first match.
                bg.addState(IntArray(0) , GradientDrawable().apply {
                    this.setColor(Color.TRANSPARENT)

                    this.cornerRadius = resources.getDimensionPixelSize(R.dimen.x12).toFloat()
                })

                it.background = bg
            }

            arrayOf(R.id.task_detail_btn_show_all_record ,
                    R.id.task_detail_tv_total_day_cnt ,
                    R.id.task_detail_tv_continuity_day_cnt ,
                    R.id.task_detail_tv_longest_day_cnt ,
                    R.id.task_detail_tv_create_date ,
                    R.id.task_detail_tv_total_join_day_cnt ,
                    R.id.task_detail_tv_target_cnt).forEach {
                // The statistics labels and the show-all button use the task colour at 0.75 alpha,
                // so they follow a colour change on every task update.
                findViewById<TextView>(it).setTextColor(ColorUtil.getColorWithAlpha(0.75f , Color.parseColor(task.colorString)))
            }

            mTvCreateDate.text = DateUtil.longToString(task.createDate , "yyyy-MM-dd")
            // Counts calendar-length days since creation, plus one for the first day. For example,
            // a task created 36 hours ago gives 1 + 1 = 2, and one created a minute ago gives 1.
            val totalJoinDayCnt = (System.currentTimeMillis() - task.createDate) / DateUtils.DAY_IN_MILLIS + 1
            mTvTotalJoinDayCnt.text = totalJoinDayCnt.toString()
            // A targetCount of 0 means no target, and a text resource is shown instead of the
            // number.
            mTvTargetCnt.text = if (task.targetCount == 0) resources.getString(R.string.not_set_target) else task.targetCount.toString()
        }
    }
    //////////////////////////////////////////////////////////////////////////////

    override fun onDestroy() {
        super.onDestroy()

        // Stops all three query observers, so they no longer write into the views of a destroyed
        // activity.
        mSubscriptions.cancel()
    }

    /**
     * 更新主题
     */
    private fun updateThemeBg(){
        // The three content blocks share one lighter shade of the theme colour; this needs their
        // backgrounds to be GradientDrawables, as the cast requires.
        val bgColor = PrefSet.mThemeOp.lighten(0.2f)

        arrayOf(mLlBlock1 , mLlBlock2 , mLlBlock3).forEach {
            (it.background as GradientDrawable).setColor(bgColor)
        }
    }

    /**
     * 显示未来不能打卡提示
     */
    private fun showFutureCannotClockBlock(){
        // The view becomes visible before the fade-in starts. fillAfter holds the final alpha
        // until the animation ends and is then cleared, because the view is already fully opaque
        // without it.
        mLlFutureCannotClock.visibility = View.VISIBLE
        val alpha = AlphaAnimation(0f , 1f).apply {
            this.duration = 300L
            this.fillAfter = true
            this.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationRepeat(p0: Animation?) {}

                override fun onAnimationEnd(p0: Animation?) {
                    p0?.fillAfter = false
                }

                override fun onAnimationStart(p0: Animation?) {}
            })
        }
        mLlFutureCannotClock.startAnimation(alpha)
    }
    /**
     * 隐藏未来不能打卡提示
     */
    private fun hideFutureCannotClockBlock(){
        val alpha = AlphaAnimation(1f , 0f).apply {
            this.duration = 300L
            this.fillAfter = true
            this.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationRepeat(p0: Animation?) {}

                override fun onAnimationEnd(p0: Animation?) {
                    p0?.fillAfter = false

                    // The view goes GONE only after the fade-out ends; until then it still counts
                    // as visible for onBackPressed, so pressing back during the fade starts the
                    // fade again.
                    mLlFutureCannotClock.visibility = View.GONE
                }

                override fun onAnimationStart(p0: Animation?) {}
            })
        }
        mLlFutureCannotClock.startAnimation(alpha)
    }

    override fun onBackPressed() {
        // Back first closes the future-date overlay and leaves the screen only when the overlay is
        // not showing.
        if (mLlFutureCannotClock.visibility == View.VISIBLE){
            hideFutureCannotClockBlock()
        }else{
            super.onBackPressed()
        }
    }
}
