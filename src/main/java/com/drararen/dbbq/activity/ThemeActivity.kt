/*
 * Lets the user pick the app's theme from three lists of preset options or from a photo of their
 * own, then stores the choice and redraws the background. Each list has its own ThemeOptionAdapter
 * tagged with a type number (1 grid, 2 solid, 3 photo), and every pick goes through the same three
 * steps: set PrefSet.mThemeOp, save it as JSON under "selected_theme_op", and post a
 * ThemePrefChangeEvent. This activity also listens for that event on the EventBus, so its own
 * picks reach onEventMainThread, which redraws mThemeBg. Registration in onCreate and
 * unregistration in onDestroy must stay paired.
 */
package com.drararen.dbbq.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.palette.graphics.Palette
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.ThemeOptionAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.constants.RequestCode
import com.drararen.dbbq.model.ThemeOption
import com.drararen.dbbq.model.ThemePrefChangeEvent
import com.drararen.dbbq.util.GlideEngine
import com.drararen.dbbq.view.ThemeBgView
import com.drararen.dbbq.view.easyphotos.EasyPhotos
import com.drararen.dbbq.view.easyphotos.models.album.entity.Photo
import com.drararen.dbbq.view.easyphotos.utils.file.FileUtils
import de.greenrobot.event.EventBus
import emmo.app.common.util.statusbar.StatusBarCompat
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeActivity : EMMOActivity(), View.OnClickListener, ThemeOptionAdapter.OnThemeOptionListener {
    private lateinit var mLlAb: LinearLayout
    private lateinit var mThemeBg: ThemeBgView
    private lateinit var mGridAdapter: ThemeOptionAdapter
    private lateinit var mSolidAdapter: ThemeOptionAdapter
    private lateinit var mPhotoAdapter: ThemeOptionAdapter

    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)
        // The status bar is made translucent above, so content draws beneath it; the top bar's
        // height is the status bar height plus y100, and the same amount of top padding keeps its
        // contents below the status bar.
        mLlAb = findViewById(R.id.theme_ll_ab)
        // 设置顶栏高度（含状态栏高度）
        mLlAb.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100))
        // 设置上部Padding
        mLlAb.setPadding(0, statusBarHeight, 0, 0)

        mThemeBg = findViewById(R.id.theme_bg_view)

        //主题选择GridView
        mGridAdapter = ThemeOptionAdapter(this, ThemeOption.getGridThemes(), 1).apply {
            setOnThemeOptionListener(this@ThemeActivity)
        }
        findViewById<RecyclerView>(R.id.theme_rv_grid).run {
            layoutManager = GridLayoutManager(this@ThemeActivity, 3)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = mGridAdapter
        }
        //主题选择SolidView
        mSolidAdapter = ThemeOptionAdapter(this, ThemeOption.getSolidThemes(), 2, true).apply {
            setOnThemeOptionListener(this@ThemeActivity)
        }
        findViewById<RecyclerView>(R.id.theme_rv_solid).run {
            layoutManager = GridLayoutManager(this@ThemeActivity, 3)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = mSolidAdapter
        }
        //主题选择PhotoView
        mPhotoAdapter = ThemeOptionAdapter(this, PrefSet.mThemePhotoList, 3, true).apply {
            setOnThemeOptionListener(this@ThemeActivity)
        }
        findViewById<RecyclerView>(R.id.theme_rv_photo).run {
            layoutManager = GridLayoutManager(this@ThemeActivity, 3)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = mPhotoAdapter
        }
    }

    private fun setListener() {
        intArrayOf(R.id.btn_back,
                R.id.theme_btn_custom_bg
        ).forEach {
            findViewById<View>(it).setOnClickListener(this)
        }
    }

    override protected fun getLayoutResID(): Int
        = R.layout.activity_theme

    override fun onClick(v: View?) {
        // Runs for every click before the id is checked, even when v is null or the id matches
        // neither button.
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()
            // Opens the album to pick a single photo; the result comes back to onActivityResult
            // under RequestCode.SELECT_PHOTO.
            R.id.theme_btn_custom_bg -> EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                    .setFileProviderAuthority(this.packageName + ".FileProvider")
                    .setCount(1)
                    .start(RequestCode.SELECT_PHOTO)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.SELECT_PHOTO) {
            // Only the first photo is used, which matches setCount(1). The copy always goes to the
            // same file name, so a new custom photo overwrites the previous one.
            data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")?.run {
                if (isNotEmpty()) {
                    val savePath = File(F.imgFolder,
                            "CustomBackgroundPhoto").absolutePath
                    FileUtils.saveFileFromUri(this@ThemeActivity, this[0].uri, savePath)
                    setCustomBgPhoto(savePath)
                }
            }
        }
    }

    /**
     * 在IO线程解码图片，提取主色后保存为自定义背景主题
     */
    private fun setCustomBgPhoto(path: String) {
        // Decoding runs on Dispatchers.IO. Palette's listener form of generate works
        // asynchronously and hands the result to the lambda. If decodeFile returns null, the
        // palette is null, or there is no dominant swatch, nothing is saved and no event is
        // posted.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                BitmapFactory.decodeFile(path)?.let {
                    Palette.from(it).maximumColorCount(10).generate { palette ->
                        if (palette == null) {
                            return@generate
                        }
                        palette.dominantSwatch?.run {
                            // The dominant swatch's rgb and the saved path go into the new option,
                            // which is then saved and broadcast in the same way as a preset pick.
                            PrefSet.mThemeOp = ThemeOption(0, 0, 0, rgb, false, path)
                            putString("selected_theme_op", toJson(PrefSet.mThemeOp))
                            EventBus.getDefault().post(ThemePrefChangeEvent())
                        }
                    }
                }
            }
        }
    }

    override fun onThemeOptionChoose(option: ThemeOption, type: Int) {
        PrefSet.mThemeOp = option
        putString("selected_theme_op", toJson(option))
        EventBus.getDefault().post(ThemePrefChangeEvent())
        // Only the adapter whose type matches the pick keeps its selection; each of the others
        // gets setSelectedPos(-1). For example, a solid pick (type 2) resets the grid and photo
        // adapters.
        if (type != 1) {
            mGridAdapter.setSelectedPos(-1)
        }
        if (type != 2) {
            mSolidAdapter.setSelectedPos(-1)
        }
        if (type != 3) {
            mPhotoAdapter.setSelectedPos(-1)
        }
    }

    override fun onThemeNeedVip() {
        switchActivity(VipActivity::class.java, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus calls this on the main thread by its method-name convention, so the background view
     * can be touched here, including for events posted from setCustomBgPhoto.
     */
    fun onEventMainThread(event: ThemePrefChangeEvent) {
        mThemeBg.setBgSource()
    }

}
