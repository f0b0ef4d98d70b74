/*
 * Lets the user edit their personal signature. The field starts with the decoded personalSignature
 * from F.mUser. Submit stores the typed text in mMotto and, if it is not empty, starts an
 * API.EDIT_USER request. initParams puts that text into the request with the user id. On a
 * successful Result, disposeResult writes the same text back to F.mUser, calls F.updateUserInfo
 * and closes the screen. A failed Result shows its msg and keeps the screen open.
 */
package com.drararen.dbbq.activity

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.API
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.MParam
import com.drararen.dbbq.result.Result
import emmo.app.common.util.statusbar.StatusBarCompat
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class EditMottoActivity : EMMOActivity(), View.OnClickListener {

	/**
	 * Set only in checkBeforeSubmit. The request parameter and the value saved after success both
	 * come from it, so they match even if the field is edited while the request is pending.
	 */
	private var mMotto: String = ""

	private lateinit var mLlAb: LinearLayout
	private lateinit var mSvContent: ScrollView
	private lateinit var mLlMotto: LinearLayout
	private lateinit var mEtMotto: EditText

	override fun getLayoutResID(): Int
		= R.layout.activity_edit_motto

	override fun init() {
		initView()
		setListener()
	}

	private fun initView() {
		StatusBarCompat.translucentStatusBar(this, true)
		StatusBarCompat.changeToLightStatusBar(this)

		mLlAb = findViewById(R.id.edit_motto_ll_ab)
		// Height is the status bar height plus the y100 dimension, and the top padding equals the
		// status bar height. This keeps the bar's content below the translucent status bar set up
		// just above.
		mLlAb.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100))
		mLlAb.setPadding(0, statusBarHeight, 0, 0)

		mSvContent = findViewById(R.id.edit_motto_sv_content)
		OverScrollDecoratorHelper.setUpOverScroll(mSvContent)

		mLlMotto = findViewById(R.id.edit_motto_ll_motto)
		var themeLight = PrefSet.mThemeOp.lighten(0.2f)
		// This cast throws if the layout gives the container any background other than a
		// GradientDrawable.
		val sdMotto = mLlMotto.background as GradientDrawable
		sdMotto.setColor(themeLight)

		mEtMotto = findViewById(R.id.edit_motto_et_motto)
		// TextUtils.isEmpty is true for null as well as "", so either case leaves the field blank.
		if (!TextUtils.isEmpty(F.mUser.personalSignature)) {
			val str = F.decodeText(F.mUser.personalSignature)
			mEtMotto.setText(str)
		}
	}

	private fun setListener() {
		val idArr = intArrayOf(R.id.btn_back, R.id.edit_motto_btn_submit)
		for (id in idArr) {
			findViewById<View>(id).setOnClickListener(this)
		}
	}

	override fun onClick(v: View?) {
		vibratorAndSound()

		when (v?.id) {
			R.id.btn_back -> finish()
			R.id.edit_motto_btn_submit -> checkBeforeSubmit()
		}
	}

	private fun checkBeforeSubmit() {
		mMotto = mEtMotto.text.toString()
		// Only a zero-length string is rejected here. Text made only of spaces passes and is sent.
		if (TextUtils.isEmpty(mMotto)) {
			showErrorStatus(mLlMotto)
			return
		}
		loadData(API.EDIT_USER, true)
	}

	override fun initParams(param: MParam) {
		when (param.api) {
			API.EDIT_USER -> {
				param.addParam("userId", F.mUser.userId.toString())
				param.addParam("personalSignature", mMotto)
			}
			else -> {}
		}
	}

	override fun disposeResult(api: API, response: String?) {
		// A null response returns quietly, with no toast and no finish.
		response ?: return

		when (api) {
			API.EDIT_USER -> {
				val result = fromJson(response, Result::class.java)
				if (!result.isSuccess) {
					showToast(result.msg)
					return
				}
				F.mUser.personalSignature = mMotto
				F.updateUserInfo()

				hideSoftInputFromWindow(mEtMotto)
				finish()
			}
			else -> {}
		}
	}
}
