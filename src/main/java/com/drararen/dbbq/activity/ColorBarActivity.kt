/*
 * Edits the shared list of colour hex strings in ColorBar.mColorHexList, shown in a four-column
 * grid through ColorBarAdapter. Adapter callbacks for choosing and adding, plus onColorDelete,
 * change that list in place, call notifyDataSetChanged and save the list as JSON under
 * "color_list", always in that order. A reset overlay fades in and out, and confirming it refills
 * the list from ColorBar.defaultColors. init must run initView before setListener, because
 * setListener uses mAdapter.
 */
package com.drararen.dbbq.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.ColorBarAdapter
import com.drararen.dbbq.constants.ColorBar
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.dialog.ColorMenuDialog
import com.drararen.dbbq.util.ColorUtil
import com.drararen.dbbq.view.colorpicker.dialogs.ColorPickerDialog
import com.drararen.dbbq.view.colorpicker.views.picker.HSVPickerView
import com.drararen.dbbq.view.colorpicker.views.picker.RGBPickerView

import emmo.app.common.util.statusbar.StatusBarCompat

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class ColorBarActivity : EMMOActivity(), View.OnClickListener, ColorBarAdapter.OnColorBarListener, ColorMenuDialog.OnColorMenuListener {

    private lateinit var mLlAb : LinearLayout
    private lateinit var mLlReset : View
    private lateinit var mAdapter : ColorBarAdapter

    /**
     * Swapping these two calls would read the lateinit mAdapter before it is assigned and throw
     * UninitializedPropertyAccessException.
     */
    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)
        mLlAb = findViewById(R.id.color_bar_ll_ab)
        // With a translucent status bar the content draws under it, so the bar is the status bar
        // height plus y100 tall and is padded down by the status bar height.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0, getStatusBarHeight(), 0, 0)

        mAdapter = ColorBarAdapter(this, ColorBar.mColorHexList)
        val rvData = findViewById<RecyclerView>(R.id.color_bar_rv_data)
        val layoutManager = GridLayoutManager(this, 4)
        rvData.layoutManager = layoutManager
        (rvData.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        rvData.adapter = mAdapter
        OverScrollDecoratorHelper.setUpOverScroll(rvData, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        initResetDialog()
    }

    private fun initResetDialog() {
        mLlReset = findViewById(R.id.color_bar_ll_reset)
        mLlReset.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        val llResetBlock = findViewById<View>(R.id.color_bar_ll_reset_block)
        // The block's background must be a GradientDrawable from the layout, or the cast below
        // fails; setColor recolours it and keeps its shape.
        val backgroundColor = PrefSet.mThemeOp.lighten(0.3f)
        (llResetBlock.background as GradientDrawable).setColor(backgroundColor)
    }

    private fun setListener() {
        // Each id must exist in the layout, otherwise findViewById returns null and
        // setOnClickListener throws.
        val listeners = intArrayOf(R.id.btn_back, R.id.color_bar_btn_original, R.id.color_bar_ll_reset, R.id.color_bar_btn_cancel, R.id.color_bar_btn_ok)
        for (r_id in listeners) {
            findViewById<View>(r_id).setOnClickListener(this)
        }
        mAdapter.setOnColorBarListener(this)
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()
            R.id.color_bar_btn_original -> showResetBlock()
            // Tapping the dimmed overlay dismisses it the same way as the cancel button.
            R.id.color_bar_ll_reset, R.id.color_bar_btn_cancel -> hideResetBlock()
            R.id.color_bar_btn_ok -> {
                // The list is cleared and refilled in place, so the list object the adapter was
                // built from stays the same.
                ColorBar.mColorHexList.clear()
                ColorBar.mColorHexList.addAll(ColorBar.defaultColors)
                mAdapter.notifyDataSetChanged()
                putString("color_list", toJson(ColorBar.mColorHexList))
                hideResetBlock()
            }
        }
    }

    override fun onColorChoose(position: Int) {
        vibratorAndSound()
        val activity = this
        // The picker opens on the tapped colour; Color.parseColor throws IllegalArgumentException
        // if the stored string is not a form it accepts, such as #RRGGBB.
        ColorPickerDialog().clearPickers().withColor(Color.parseColor(ColorBar.mColorHexList[position])).withPresets().withAlphaEnabled(false).withPicker(RGBPickerView::class.java).withPicker(HSVPickerView::class.java)
                .withListener { _, value ->
                    ColorBar.mColorHexList[position] = ColorUtil.int2Hex(value)
                    // The listener captures position, so it writes back to the slot that was
                    // tapped when the dialog opened.
                    activity.mAdapter.notifyDataSetChanged()
                    putString("color_list", activity.toJson(ColorBar.mColorHexList))
                }.show(supportFragmentManager, "")
    }

    override fun onColorAdd(position: Int) {
        vibratorAndSound()
        // Adding a colour needs isVip_2; other users are sent to VipActivity instead.
        if (F.mUser.isVip_2) {
            val activity = this
            ColorPickerDialog().clearPickers().withPresets().withAlphaEnabled(false).withPicker(RGBPickerView::class.java).withPicker(HSVPickerView::class.java)
                    .withListener { _, value ->
                        val colorHex = ColorUtil.int2Hex(value)
                        // A position equal to size is the slot after the last colour. With 5
                        // colours, position 5 appends and position 3 overwrites index 3; a
                        // position above size would throw on set.
                        if (ColorBar.mColorHexList.size == position) {
                            ColorBar.mColorHexList.add(colorHex)
                        } else {
                            ColorBar.mColorHexList[position] = colorHex
                        }
                        activity.mAdapter.notifyDataSetChanged()
                        putString("color_list", activity.toJson(ColorBar.mColorHexList))
                    }.show(supportFragmentManager, "")
        } else {
            switch2Vip()
        }
    }

    private fun switch2Vip() {
        switchActivity(VipActivity::class.java, null)
    }

    override fun onColorLongClick(position: Int, view: View?) {
        // The menu is anchored to the pressed view and is given this activity as its listener.
        ColorMenuDialog(this, position, this).setClickedView(view).show()
    }

    override fun onColorDelete(position: Int) {
        // The last colour stays: the add-task screen starts from the first one.
        if (ColorBar.mColorHexList.size == 1) {
            showToast(R.string.keep_one_color)
            return
        }
        // With 3 colours, deleting position 1 leaves 2; an out-of-range position makes removeAt
        // throw.
        ColorBar.mColorHexList.removeAt(position)
        mAdapter.notifyDataSetChanged()
        putString("color_list", toJson(ColorBar.mColorHexList))
    }

    private fun showResetBlock() {
        // The view is made visible before the fade starts so the animation has something to draw.
        mLlReset.visibility = View.VISIBLE
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 300
        // fillAfter holds alpha 1 when the fade ends and is cleared in onAnimationEnd.
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
            }
        })
        mLlReset.startAnimation(animation)
    }

    private fun hideResetBlock() {
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 300
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animation?.fillAfter = false
                // GONE is set only after the fade finishes, so during the fade onBackPressed still
                // sees VISIBLE and starts another hide.
                mLlReset.visibility = View.GONE
            }
        })
        mLlReset.startAnimation(animation)
    }

    override fun onBackPressed() {
        // While the reset overlay is open, back closes it instead of leaving the screen.
        if (mLlReset.visibility == View.VISIBLE) {
            hideResetBlock()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * This layout must supply every view id looked up above.
     */
    override fun getLayoutResID(): Int {
        return R.layout.activity_color_bar
    }
}
