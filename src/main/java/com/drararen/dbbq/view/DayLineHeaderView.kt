/*
 * A header for a day's list. It shows one optional card with its date, image, text and note, plus
 * a date line and a count of things. Each setter fills its own views, so they can be called in any
 * order after construction.
 */
package com.drararen.dbbq.view

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.Card
import com.drararen.dbbq.util.DateUtil
import com.nostra13.universalimageloader.core.DisplayImageOptions
import emmo.app.common.util.ImageLoaderUtil
import java.util.Date
import java.util.Locale

class DayLineHeaderView: LinearLayout {
    private var mContext: Context

    private lateinit var mLlCardContainer: View
    private lateinit var mLlCard: View
    private lateinit var mTvDate: TextView
    private lateinit var mImgImg: ImageView
    private lateinit var mTvTxt: TextView
    private lateinit var mTvNote: TextView

    private lateinit var mTvDateTxt: TextView
    private lateinit var mTvCnt: TextView

    constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs) {
        mContext = context
        LinearLayout.inflate(context, R.layout.day_line_header_view, this)
        init()
    }

    private fun init() {
        mLlCardContainer = findViewById(R.id.day_line_header_view_ll_card_container)
        mTvDate = findViewById(R.id.day_line_header_view_tv_date)
        mLlCard = findViewById(R.id.day_line_header_view_ll_card)
        mImgImg = findViewById(R.id.day_line_header_view_img_img)
        mTvTxt = findViewById(R.id.day_line_header_view_tv_txt)
        mTvNote = findViewById(R.id.day_line_header_view_tv_note)

        mTvDateTxt = findViewById(R.id.day_line_header_view_tv_date_txt)
        mTvCnt = findViewById(R.id.day_line_header_view_tv_cnt)
    }

    fun setCardData(card: Card?) {
        // A null card hides the whole card block and leaves the other fields as they are.
        mLlCardContainer.visibility = if (card == null) GONE else VISIBLE
        if (card == null) return
        // The card background is the theme color lightened by 0.2f.
        mLlCard.setBackgroundColor(PrefSet.mThemeOp.lighten(0.2f))
        // Gives a date such as "March 05,2024": %td pads the day to two digits, and no space
        // follows the comma.
        mTvDate.text =
            String.format(Locale.US, "%tB", card.createDate) + " " + String.format(
                Locale.US,
                "%td",
                card.createDate
            ) + "," + String.format(Locale.US, "%tY", card.createDate)


        // The placeholder image shows while loading, for an empty URI and on failure. Images are
        // cached in memory and on disk, and RGB_565 keeps two bytes per pixel with no alpha.
        ImageLoaderUtil.display(card.imageUrl, mImgImg, DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.img_photo_none) // resource or drawable
            .showImageForEmptyUri(R.mipmap.img_photo_none) // resource or drawable
            .showImageOnFail(R.mipmap.img_photo_none) // resource or drawable
            .cacheInMemory(true).cacheOnDisc(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build())
        mTvTxt.text = card.content.toString()
        // TextUtils.isEmpty covers both null and "", so the note shows only when there is feeling
        // text.
        mTvNote.visibility = if (TextUtils.isEmpty(card.myFeel)) GONE else VISIBLE
        mTvNote.text = card.myFeel.toString()
    }

    fun setDayInfo (date: Date) {

        // The date pattern comes from the year_month_day_format string resource, so it can change
        // with the locale.
        mTvDateTxt.text = DateUtil.getTime(date.time, resources.getString(R.string.year_month_day_format))

    }

    fun setThingsCnt (cnt: Int) {
        mTvCnt.text = cnt.toString()
    }
}
