/*
 * Shows today's card: the date, a flippable front with a downloaded image and its text, and a back
 * where the user writes thoughts that are stored on today's Card. A live query on today's ClockIn
 * records drives the flow: each completion ratio it yields picks an emoji and hides the front
 * overlay once at least half is done. That first result also requests the image, and later results
 * save the card. The image response keeps the CardImg and, outside simplified Chinese, requests an
 * English text whose response replaces the word and saves. The subscription and the event bus
 * registration are released in onDestroy.
 */
package com.drararen.dbbq.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.API
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.dialog.DayImgTxtMenuDialog
import com.drararen.dbbq.dialog.DayImgTxtMenuDialog.OnDayImgTxtMenuListener
import com.drararen.dbbq.fragment.TrackerFragment.OnTrackerActionListener
import com.drararen.dbbq.model.Card
import com.drararen.dbbq.model.CardImg
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.MParam
import com.drararen.dbbq.model.ThemePrefChangeEvent
import com.drararen.dbbq.result.ResultDayImg
import com.drararen.dbbq.result.ResultDayTxt
import com.drararen.dbbq.util.FontHelper
import com.drararen.dbbq.util.MultiLanguageUtil
import com.drararen.dbbq.view.easyflipview.EasyFlipView
import com.nostra13.universalimageloader.core.DisplayImageOptions
import de.greenrobot.event.EventBus
import emmo.app.common.util.ImageLoaderUtil
import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscription
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DayImgTxtFragment : EMMOFragment(), View.OnClickListener, OnDayImgTxtMenuListener {

    /**
     * The date when the fragment was created; it feeds both the date label and the day whose
     * ClockIn records are queried.
     */
    private val mCal = Calendar.getInstance()
    private var mTvDate: TextView? = null
    private var mFlipView: EasyFlipView? = null
    private var mFrontView: View? = null
    private var mImgEmj: ImageView? = null
    private var mImgImg: ImageView? = null
    private var mTvTxt: TextView? = null
    private var mFrontOverlay: View? = null
    private var mBackView: View? = null
    private var mEtThoughts: EditText? = null
    private var mBtnShare: ImageView? = null
    /**
     * Set by the image response and null until then; the observer reads null as "image not
     * requested yet".
     */
    private var mCardImg: CardImg? = null
    /**
     * Refreshed by saveCardIfNecessary; the complete button writes thoughts only while this is
     * non-null.
     */
    private var mTodayCard:Card? = null
    private var mSubscription: DataSubscription? = null
    private var mListener: OnTrackerActionListener? = null

    override fun getLayoutResID(): Int {
        return R.layout.fragment_day_img_txt
    }

    /**
     * initView must run first, because setListener and the subscription observer dereference the
     * views with !!.
     */
    override fun init() {
        initView()
        setListener()
        initQuerySubscription()
    }

    private fun initView() {
        mImgEmj = findViewById(R.id.day_img_txt_img_emj) as ImageView

        mTvDate = findViewById(R.id.day_img_txt_tv_date) as TextView
        // Each part is formatted with Locale.US, so the month name stays English whatever the
        // device language; %td pads the day to two digits and the label has no space after the
        // comma.
        val month = String.format(Locale.US, "%tB", mCal.time)
        val day = String.format(Locale.US, "%td", mCal.time)
        val year = String.format(Locale.US, "%tY", mCal.time)
        mTvDate!!.text = "$month $day,$year"

        mFlipView = findViewById(R.id.day_img_txt_flip_view) as EasyFlipView

        mFrontView = findViewById(R.id.day_img_txt_sl_front) as View
        mImgImg = findViewById(R.id.day_img_txt_img_img) as ImageView
        mTvTxt = findViewById(R.id.day_img_txt_tv_txt) as TextView
        mFrontOverlay = findViewById(R.id.day_img_txt_fl_overlay) as View

        mBackView = findViewById(R.id.day_img_txt_sl_back) as View
        mEtThoughts = findViewById(R.id.day_img_txt_et_thoughts) as EditText
        FontHelper.applyFont(mEtThoughts!!, "fonts/shitoujiandaobu.ttf", true)
        mBtnShare = findViewById(R.id.day_img_txt_btn_share) as ImageView

        setImgTxtBackground()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setListener() {
        // Make the thoughts field focusable once it is touched
        val ids = intArrayOf(R.id.day_img_txt_et_thoughts)
        for (viewId in ids) {
            val v = findViewById<View>(viewId)
                ?: continue
            // Returning false leaves the touch unconsumed, so the EditText still handles the tap
            // itself once it has become focusable.
            v.setOnTouchListener { v, _ ->
                v.isFocusable = true
                v.isFocusableInTouchMode = true
                false
            }
        }

        val clickIds = intArrayOf(
            R.id.day_img_txt_btn_share,
            R.id.day_img_txt_sl_front,
            R.id.day_img_txt_btn_complete
        )
        for (viewId in clickIds) {
            val v = findViewById<View>(viewId)
                ?: continue
            v.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.day_img_txt_btn_share -> {
                // A visible overlay means the ratio is below 0.5, so the listener is told the day
                // is unfinished instead of the menu opening.
                if (mFrontOverlay!!.visibility == View.VISIBLE) {
                    mListener?.onDayTaskNotComplete()
                } else {
                    DayImgTxtMenuDialog(mContext, this)
                        .setClickedView(mBtnShare!!)
                        .show()
                }
            }
            R.id.day_img_txt_sl_front -> {
                mFlipView!!.flipTheView()
            }
            R.id.day_img_txt_btn_complete -> {
                // Flips back to the front, then stores the typed thoughts on today's card.
                mFlipView!!.flipTheView()
                // Thoughts are stored only once today's card exists.
                mTodayCard?.let {
                    it.myFeel = mEtThoughts!!.text.toString()
                    it.updateDate = Date().time
                    Card.CREATOR.addOrUpdate(it)
                }
                hideSoftInput()
            }
        }
    }

    override fun onShareAndDownload() {
        vibratorAndSound()

        // Read on the main thread before switching to the IO dispatcher; a null file means nothing
        // is shared.
        val view: View = mFrontView!!

        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                createShareFile(view)
            }

            if (file != null) {
                shareFile(file, "image/*")
            }
        }
    }

    override fun onSave2Pack() {
        vibratorAndSound()
        // Only when no card is known; if mCardImg is still null nothing is created, yet the toast
        // still shows.
        if (mTodayCard == null){
            saveCardIfNecessary()
        }
        showToast(R.string.card_has_saved)
    }

    override fun initParams(param: MParam) {
        when (param.api) {
            // Both daily endpoints get the key parameter; other APIs pass through unchanged.
            API.EVERYDAY_TXT, API.EVERYDAY_IMG -> param.addParam("key", F.tApiKey)
            else -> {}
        }
    }

    override fun disposeResult(api: API, stringResp: String?) {
        // A missing response is ignored without feedback.
        if (stringResp == null) {
            return
        }
        when (api) {
            API.EVERYDAY_TXT -> {
                val resultDayTxt = fromJson(stringResp, ResultDayTxt::class.java)
                if (!resultDayTxt.isTSuccess()) {
                    return
                }
                val newslist = resultDayTxt.newslist
                if (newslist == null || newslist.isEmpty()) {
                    return
                }
                // Only the first entry of the list is used.
                val dayTxt = newslist[0]
                if (dayTxt == null) {
                    return
                }
                // The English text, asked for once the image has loaded, replaces the word on the
                // image, so a card saved afterwards carries the English text.
                mCardImg?.word = dayTxt.en
                mTvTxt!!.text = dayTxt.en.toString()
                // GONE overlay means at least half of today's tasks are done, the same threshold
                // the observer uses before saving.
                if (mFrontOverlay!!.visibility == View.GONE) {
                    saveCardIfNecessary()
                }
            }
            API.EVERYDAY_IMG -> {
                val resultDayImg = fromJson(stringResp, ResultDayImg::class.java)
                if (!resultDayImg.isTSuccess()) {
                    return
                }
                val newslist = resultDayImg.newslist
                if (newslist == null || newslist.isEmpty()) {
                    return
                }
                val cardImg = newslist[0]
                // Stored before the null check, so a null first entry leaves mCardImg null and the
                // next observer run requests the image again.
                mCardImg = cardImg
                // Locale equality, so only an exact zh-CN locale takes the simplified-Chinese
                // path.
                val simplifiedChinese = MultiLanguageUtil.getInstance().languageLocale == Locale.SIMPLIFIED_CHINESE

                if (cardImg != null) {
                    ImageLoaderUtil.display(
                        cardImg.imgurl, mImgImg!!,
                        DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.img_photo_none)
                            .showImageForEmptyUri(R.mipmap.img_photo_none)
                            .showImageOnFail(R.mipmap.img_photo_none)
                            .cacheInMemory(true)
                            .cacheOnDisc(true)
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .build()
                    )
                    // Only simplified Chinese shows the image's own word; other locales ask for
                    // the English text now, and its answer saves the card.
                    if (simplifiedChinese) {
                        mTvTxt!!.text = cardImg.word.toString()
                    } else {
                        loadData(API.EVERYDAY_TXT, false)
                    }
                    // The flip view becomes visible only once an image entry has arrived.
                    mFlipView!!.visibility = View.VISIBLE
                }
                // In simplified Chinese the card can be saved right away; other locales wait for
                // the text response.
                if (mFrontOverlay!!.visibility == View.GONE && simplifiedChinese) {
                    saveCardIfNecessary()
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cancelling stops the observer from touching views after the fragment is gone.
        mSubscription?.cancel()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onEventMainThread(event: ThemePrefChangeEvent) {
        setImgTxtBackground()
    }

    private fun setImgTxtBackground() {
        // Both faces get the same theme color lightened by 0.2.
        mFrontView!!.setBackgroundColor(PrefSet.mThemeOp.lighten(0.2f))
        mBackView!!.setBackgroundColor(PrefSet.mThemeOp.lighten(0.2f))
    }

    @SuppressLint("CheckResult")
    private fun initQuerySubscription() {
        // The query re-emits whenever today's ClockIn records change, and results are delivered on
        // the main thread.
        mSubscription = ClockIn.CREATOR.queryDayClockIn(mCal)
            .subscribe().on(AndroidScheduler.mainThread())
            .transform { list ->
                    var need = 0
                    var complete = 0
                    for (clockIn in list) {
                        if (clockIn.done) {
                            complete++
                        }

                        when ((clockIn.task.target ).rateType) {
                            0, 3 -> need++
                            else -> if (clockIn.done) {
                                need++
                            }
                        }
                    }

                    if (need == 0) {
                        0.0
                    } else complete * 1.0 / need
            }
            .onError { }
            .observer { d: Double ->
                mImgEmj!!.setImageResource(
                    if (d <= 0.2) {
                        R.mipmap.emj_0
                    } else if (d <= 0.4) {
                        R.mipmap.emj_1
                    } else if (d <= 0.6) {
                        R.mipmap.emj_2
                    } else if (d <= 0.8) {
                        R.mipmap.emj_3
                    } else {
                        R.mipmap.emj_4
                    }
                )
                // At 0.5 or above the overlay hides, which also unlocks the share menu and saving
                // in disposeResult.
                mFrontOverlay!!.visibility = if (d >= 0.5) View.GONE else View.VISIBLE

                // The first emission starts the image request; later ones save the card once the
                // image is known and the threshold is met.
                if (mCardImg == null) {
                    loadData(API.EVERYDAY_IMG, true)
                } else if (d >= 0.5) {
                    saveCardIfNecessary()
                }
            }
    }

    private fun saveCardIfNecessary() {
        // Always re-queries rather than trusting the cached value, so a card stored earlier today
        // is picked up.
        mTodayCard = Card.CREATOR.queryTodayCard()
        if (mTodayCard == null) {
            mCardImg?.let {
                // content is the CardImg word, which outside simplified Chinese has been replaced
                // by the English text.
                val todayCard = Card(imageUrl = it.imgurl, content = it.word)
                Card.CREATOR.addOrUpdate(todayCard)
                mTodayCard = todayCard
            }
        } else {
            // An existing card restores its thoughts into the editor, replacing whatever text is
            // there.
            mEtThoughts!!.setText(mTodayCard!!.myFeel)
        }
    }

    /**
     * Used when sharing an unfinished day; a null listener makes that call a no-op.
     */
    fun setOnTrackerActionListener(listener: OnTrackerActionListener?) {
        mListener = listener
    }
}
