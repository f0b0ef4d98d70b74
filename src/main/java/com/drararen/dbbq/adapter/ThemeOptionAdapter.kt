/*
 * Shows theme choices as fixed-size cards and lets the user pick one. A card shows one of three
 * things: a bundled image with two colour dots, a plain themed background with the theme's name,
 * or a user photo loaded from a file. Card size comes from the display width so three fit in a
 * row, and the selected card is drawn 5% larger. A tap gives feedback, then either asks the
 * listener to handle a VIP requirement or selects the card and reports the option with this
 * adapter's type.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.ThemeOption
import com.drararen.dbbq.util.GlideEngine
import com.drararen.dbbq.util.SoundPoolUtil
import com.drararen.dbbq.util.VibrateHelp
import com.drararen.dbbq.view.CircleView
import com.drararen.dbbq.view.ThemeBackground
import java.io.File

class ThemeOptionAdapter(
        context: Context,
        data: List<ThemeOption>,
        type: Int,
        proFlag: Boolean = false
) :
        RecyclerView.Adapter<ThemeOptionAdapter.MyHolder>() {
    private var mProFlag: Boolean = proFlag
    /**
     * Not used for layout; it is passed back unchanged in onThemeOptionChoose so a listener can
     * tell which list a choice came from.
     */
    private var mType: Int = type
    private var mContext: Context = context
    private var mData: List<ThemeOption> = data
    private var mListener: OnThemeOptionListener? = null
    /**
     * -1 means no card is enlarged until setSelectedPos is called or a card is tapped.
     */
    private var mSelectedPos = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_theme_option_view, parent, false)
        return MyHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.setContent(mData[position])

        var contentWidth = ((F.mDisplayWidth
                - mContext.resources.getDimensionPixelSize(R.dimen.x32) * (3 + 1)) / 3.0).toInt()
        var contentHeight = (contentWidth / 6.2 * 8.6).toInt()
        var margin = mContext.resources.getDimensionPixelSize(R.dimen.x16)
        var ratio = 1.00f
        if (mSelectedPos == position) ratio = 1.05f

        contentWidth = (contentWidth * ratio).toInt()
        contentHeight = (contentHeight * ratio).toInt()
        val params = LinearLayout.LayoutParams(contentWidth, contentHeight)
        // Bottom margin is half the others, tightening the gap below each card.
        params.setMargins(margin,
                margin,
                margin,
                margin / 2)
        holder.slContent.layoutParams = params

        holder.slContent.setOnClickListener {
            vibratorAndSound()
            // Selection is blocked only for a pro-flagged adapter when the user lacks isVip_2; the
            // selected card then stays as it was.
            if (!F.mUser.isVip_2 && mProFlag) {
                mListener?.onThemeNeedVip()
            } else {
                // Selecting first redraws the list so the tapped card is enlarged before the
                // listener applies the theme.
                setSelectedPos(position)
                mListener?.onThemeOptionChoose(mData[position], mType)
            }
        }
    }

    inner class MyHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var slContent = itemview.findViewById<View>(R.id.item_theme_option_sl_content)
        var proFlag = itemview.findViewById<View>(R.id.item_theme_option_pro_flag)
        var themeBg = itemview.findViewById<ThemeBackground>(R.id.item_theme_option_theme_background)
        var imgPhotoBg = itemview.findViewById<ImageView>(R.id.item_theme_option_theme_photo_bg)
        var tvName = itemview.findViewById<TextView>(R.id.item_theme_option_tv_name)
        var llCircle = itemview.findViewById<View>(R.id.item_theme_option_ll_circle)
        var cvLight = itemview.findViewById<CircleView>(R.id.item_theme_option_cv_light)
        var cvDark = itemview.findViewById<CircleView>(R.id.item_theme_option_cv_dark)

        fun setContent(item: ThemeOption) {
            // Uses the same rule as the tap check, so the pro badge appears exactly on cards that
            // will ask for VIP.
            proFlag.visibility = if (mProFlag && !F.mUser.isVip_2) VISIBLE else INVISIBLE

            // Without a custom background path, any Glide load is cleared first so a recycled view
            // doesn't show an earlier image. A custom path loads its image, as ThemeBgView does.
            if (TextUtils.isEmpty(item.customBgPath)) {
                GlideEngine.getInstance().clear(mContext, imgPhotoBg)
                // A zero bgImgRes means no bundled image, so the card falls back to the name over
                // a ThemeBackground tinted from the option.
                if (item.bgImgRes != 0) {
                    tvName.visibility = GONE
                    llCircle.visibility = VISIBLE
                    imgPhotoBg.visibility = VISIBLE
                    imgPhotoBg.setImageResource(item.bgImgRes)

                    // The left dot is the background colour lightened by 0.2 and the right dot is
                    // the background colour itself.
                    cvLight.setCircleColor(item.lighten(0.2f))
                    cvDark.setCircleColor(item.bgColor)
                } else {
                    tvName.setText(item.nameRes)
                    tvName.visibility = VISIBLE
                    imgPhotoBg.visibility = GONE
                    llCircle.visibility = GONE
                    themeBg.setColor(item)
                }
            } else {
                tvName.visibility = GONE
                llCircle.visibility = GONE
                imgPhotoBg.visibility = VISIBLE
                GlideEngine.getInstance().loadPhoto(mContext, File(item.customBgPath), imgPhotoBg)
            }
        }
    }

    /**
     * Vibration and the click sound are both gated by the single PrefSet.mSetVibrate setting.
     */
    private fun vibratorAndSound() {
        // 振动提醒
        if (PrefSet.mSetVibrate) {
            VibrateHelp.vSimple(mContext, 38)
            SoundPoolUtil.getInstance(mContext).play(2)
        }
    }

    /**
     * Public so a caller can mark the current theme; a full refresh is needed so the previously
     * enlarged card shrinks back.
     */
    fun setSelectedPos(position: Int) {
        mSelectedPos = position
        notifyDataSetChanged()
    }

    fun setOnThemeOptionListener(listener: OnThemeOptionListener) {
        mListener = listener
    }

    /**
     * onThemeOptionChoose fires only for allowed taps, and onThemeNeedVip replaces it when the pro
     * check fails.
     */
    interface OnThemeOptionListener {
        fun onThemeOptionChoose(option: ThemeOption, type: Int)
        fun onThemeNeedVip()
    }
}
