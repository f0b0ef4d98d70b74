/*
 * Shows the clock-in history of the one task passed in the launching intent, and keeps a
 * RecyclerView in step with a live ObjectBox query over that task's entries. The make-up action on
 * an entry marks it done, saves it, and opens a bottom note dialog. That dialog's save and revoke
 * callbacks then act on the same remembered entry. Photos for the note come from a menu that opens
 * the gallery or the camera, both for VIP users only. Their results arrive in onActivityResult,
 * are copied into the app image folder and handed to the dialog.
 */
package com.drararen.dbbq.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.ClockInLogAdapter
import com.drararen.dbbq.adapter.MediaAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.constants.RequestCode
import com.drararen.dbbq.dialog.MakeUpNoteDialog
import com.drararen.dbbq.dialog.PhotoMenuDialog
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.util.ClockSoundUtil
import com.drararen.dbbq.util.GlideEngine
import com.drararen.dbbq.view.easyphotos.EasyPhotos
import com.drararen.dbbq.view.easyphotos.models.album.entity.Photo
import com.drararen.dbbq.view.easyphotos.utils.file.FileUtils

import emmo.app.common.util.statusbar.StatusBarCompat

import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscription

import java.io.File
import java.util.Date

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class ClockInLogActivity : EMMOActivity(), View.OnClickListener,
        MediaAdapter.OnMediaActionListener, PhotoMenuDialog.OnPhotoMenuListener, ClockInLogAdapter.OnClockInLogActionListener, MakeUpNoteDialog.OnMakeUpNoteActionListener {

    private lateinit var mLlAb: LinearLayout
    private lateinit var mSvContent: View
    private lateinit var mLlEmpty: View

    /**
     * Stays null when the intent has no "task" extra; then no subscription is made and the list
     * stays empty.
     */
    private var mTask: Task? = null
    /**
     * The adapter holds this exact list, so the query observer clears and refills it in place
     * instead of replacing it.
     */
    private val mLogList: MutableList<ClockIn> = ArrayList()

    /**
     * Built on first use and reused for every later entry.
     */
    private var mMakeUpNoteDialog: MakeUpNoteDialog? = null

    /**
     * The entry the open note dialog belongs to; onClockInLogMakeUp sets it, and onMakeUpNoteSave
     * and onMakeUpRevoke both read it.
     */
    private var mActionClockIn: ClockIn? = null

    private lateinit var mAdapter: ClockInLogAdapter

    private var mSubscription: DataSubscription? = null

    /**
     * Order matters: the subscription's observer uses mAdapter and mLlEmpty, so the views must
     * exist before it can deliver results.
     */
    override fun init() {
        loadExtraData()
        initView()
        setListener()
        initQuerySubscription()
    }

    private fun loadExtraData() {
        val b = intent.extras
        if (b != null) {
            mTask = b.getParcelable("task")
        }
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.clock_in_log_ll_ab)
        // The bar is status bar height plus y100 tall and padded by the status bar height, so with
        // 72 px and 100 px it is 172 px high and its content starts 72 px down under the
        // translucent status bar.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0, getStatusBarHeight(), 0, 0)

        mSvContent = findViewById(R.id.clock_in_log_sv_content)
        OverScrollDecoratorHelper.setUpStaticOverScroll(mSvContent, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)

        mLlEmpty = findViewById(R.id.clock_in_log_ll_empty)

        mAdapter = ClockInLogAdapter(this, mLogList)
        findViewById<RecyclerView>(R.id.clock_in_log_rv_log).run {
            layoutManager = LinearLayoutManager(this@ClockInLogActivity)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = mAdapter
            (background as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.2f))
        }
    }

    private fun setListener() {
        // The array holds one id; add more ids here to send other buttons to onClick.
        intArrayOf(R.id.btn_back).forEach { findViewById<View>(it).setOnClickListener(this) }
        mAdapter.setOnMediaActionListener(this)
        mAdapter.setOnClockInLogActionListener(this)
    }

    /**
     * Feedback plays on every click before the id is checked.
     */
    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_clock_in_log
    }

    /**
     * Opens the media viewer at the tapped position, with the same extras as onMediaView.
     */
    override fun onMediaClick(mediaList: ArrayList<String>, position: Int) {
        vibratorAndSound()
        Bundle().run {
            putStringArrayList("note_media", mediaList)
            putInt("media_cur_pos", position)
            switchActivity(MediaViewActivity::class.java, this)
        }
    }

    /**
     * The dialog opens for every entry, but only an undone entry is changed and saved here.
     */
    override fun onClockInLogMakeUp(clockIn: ClockIn) {
        mActionClockIn = clockIn

        showMakeUpNoteDialog(clockIn)

        if (!clockIn.done) {
            var cnt = clockIn.count

            val task = clockIn.task.target
            // Type 0 counts as 1 and type 1 takes the task's target count (with no target, the
            // entry's count, at least 1); any other type keeps the entry's current count.
            when (task.type) {
                0 -> cnt = 1
                // For example, count 0 with no target becomes 1, and a target of 5 gives 5
                // whatever the count was.
                1 -> cnt = if (task.targetCount == 0) maxOf(cnt, 1) else task.targetCount
            }

            // apply changes the entry before the save, so the in-memory object is done even if
            // addOrUpdate returns false.
            if (ClockIn.CREATOR.addOrUpdate(clockIn.apply {
                        count = cnt
                        clockDate = Date().time
                        done = true
                    })) {
                // The task itself is saved again only when its rateType is 1 or 2.
                if (task.rateType == 1 || task.rateType == 2) {
                    Task.CREATOR.addOrUpdate(task)
                }
                // The sound played is the stored preference index plus one.
                ClockSoundUtil.getInstance(this).play(PrefSet.mClockSound + 1)
            }
        }
    }

    private fun showMakeUpNoteDialog(clockIn: ClockIn) {
        if (mMakeUpNoteDialog == null) {
            mMakeUpNoteDialog = MakeUpNoteDialog(this).apply {
                // The dialog is stretched to the full display width and pinned to the bottom of
                // the screen.
                window?.run {
                    attributes?.run {
                        width = F.mDisplayWidth
                        // Writing the attributes back is what makes the width change take effect
                        // on the window.
                        window?.attributes = this
                    }
                    setGravity(Gravity.BOTTOM)
                }
            }
        }

        // Info and listener are set again on each show, so a reused dialog shows the current
        // entry.
        mMakeUpNoteDialog?.run {
            setInfo(clockIn)
            setOnMakeUpNoteActionListener(this@ClockInLogActivity)
            show()
        }
    }

    override fun onMakeUpNotePhoto(view: View) {
        vibratorAndSound()

        // Free photo slots are 3 minus those already attached: two attached leave 1 and three
        // leave 0; with no dialog, 3 are free.
        var mediaCount = 3
        mMakeUpNoteDialog?.let {
            mediaCount = 3 - it.mediaCnt
        }

        //整个相册最多只能添加3张照片
        if (mediaCount <= 0) {
            showToast(R.string.photo_count_limit_hint)
            return
        }
        // The menu is shown only when at least one slot is free, and it gets this activity as its
        // listener.
        PhotoMenuDialog(this, this).setClickedView(view).show()
    }

    override fun onMakeUpNoteSave(txt: String, photoList: ArrayList<String>) {
        vibratorAndSound()

        // With no current entry nothing is saved; the dialog is dismissed only on a successful
        // save, so on failure it stays open with its input.
        mActionClockIn?.run {
            setMediaList(photoList)
            note = txt
            noteUpdateTime = Date().time
            if (ClockIn.CREATOR.addOrUpdate(this)) {
                mMakeUpNoteDialog?.dismiss()
            }
        }
    }

    override fun onMediaView(mediaList: ArrayList<String>, position: Int) {
        vibratorAndSound()
        Bundle().run {
            putStringArrayList("note_media", mediaList)
            putInt("media_cur_pos", position)
            switchActivity(MediaViewActivity::class.java, this)
        }
    }

    /**
     * Revoking sets the count to 0, marks the entry undone and stamps changeDate rather than
     * clockDate; the dialog closes only if the save succeeds.
     */
    override fun onMakeUpRevoke() {
        vibratorAndSound()
        mActionClockIn?.let { clockIn ->
            val task = clockIn.task.target

            if (ClockIn.CREATOR.addOrUpdate(clockIn.apply {
                        count = 0
                        changeDate = Date().time
                        done = false
                    })) {

                if (task.rateType == 1 || task.rateType == 2) {
                    Task.CREATOR.addOrUpdate(task)
                }

                mMakeUpNoteDialog?.dismiss()
            }
        }
    }

    override fun onFromGallery() {
        vibratorAndSound()

        // Users without VIP are sent to VipActivity and the gallery does not open.
        if (!F.mUser.isVip_2) {
            switch2Vip()
            return
        }

        var mediaCount = 3
        mMakeUpNoteDialog?.let {
            mediaCount = 3 - it.mediaCnt
        }

        // The picker's limit is the number of free slots, so the dialog cannot go past three
        // photos.
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                .setFileProviderAuthority("$packageName.FileProvider")
                .setCount(mediaCount)
                .start(RequestCode.SELECT_PHOTO)
    }

    override fun onTakePhoto() {
        vibratorAndSound()

        // The same VIP rule as the gallery applies to the camera.
        if (!F.mUser.isVip_2) {
            switch2Vip()
            return
        }

        EasyPhotos.createCamera(this, true)
                .setFileProviderAuthority("$packageName.FileProvider")
                .start(RequestCode.CAPTURE_PHOTO)
    }

    private fun switch2Vip() {
        switchActivity(VipActivity::class.java, null)
    }

    /**
     * Camera and gallery results are handled alike; cancelled results and other request codes are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && (requestCode == RequestCode.CAPTURE_PHOTO || requestCode == RequestCode.SELECT_PHOTO)) {
            data?.let {
                val list = ArrayList<String>()
                val resultList = data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                resultList?.let {
                    it.forEach {
                        // Each picked file is copied into F.imgFolder under its own file name, so
                        // two picks with the same name get the same path.
                        val newFile = File(F.imgFolder, FileUtils.getFileName(this, it.uri)).absolutePath
                        FileUtils.saveFileFromUri(this, it.uri, newFile)
                        list.add(newFile)
                    }
                    // All new paths go to the dialog in one call.
                    mMakeUpNoteDialog?.addMedia(list)
                }
            }
        }
    }

    private fun initQuerySubscription() {
        mTask?.also {
            val query = ClockIn.CREATOR.queryTaskClockIns(it)
            // Results come on the main thread when subscribing and after each change; the empty
            // onError leaves the list unchanged if a query fails.
            mSubscription = query.subscribe().on(AndroidScheduler.mainThread()).onError { }.observer { data ->
                mLogList.clear()
                mLogList.addAll(data)
                mAdapter.notifyDataSetChanged()

                // The empty view shows only while the task has no entries.
                mLlEmpty.visibility = if (mLogList.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the observer from touching views after the activity is destroyed.
        mSubscription?.cancel()
    }
}
