/*
 * Lets the user edit their nickname. The field starts with the decoded nickname, and submit sends
 * it through API.EDIT_USER. A successful Result writes it back to F.mUser and closes the screen. A
 * clear button empties the field. A TextWatcher and a focus listener together keep that button
 * visible only when the field has text. Prefilling happens in initView, before setListener
 * attaches the watcher, so the prefill alone does not change the button. Its first state comes
 * from the layout until the text or the focus changes.
 */
package com.drararen.dbbq.activity

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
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

class EditNicknameActivity : EMMOActivity(), View.OnClickListener {

	/**
	 * Captured only at submit. Both initParams and the write-back after success read it, so a
	 * pending request and the stored nickname use the same text.
	 */
	private var mNickname: String = ""

	private lateinit var mLlAb: LinearLayout
	private lateinit var mSvContent: ScrollView
	private lateinit var mLlNickname: LinearLayout
	private lateinit var mEtNickname: EditText
	private lateinit var mBtnClear: ImageView

	override fun getLayoutResID(): Int
		= R.layout.activity_edit_nickname

	override fun init() {
		initView()
		setListener()
	}

	private fun initView() {
		StatusBarCompat.translucentStatusBar(this, true)
		StatusBarCompat.changeToLightStatusBar(this)

		mLlAb = findViewById(R.id.edit_nickname_ll_ab)
		// Bar height is the status bar height plus y100, with matching top padding, so the bar
		// clears the translucent status bar.
		mLlAb.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100))
		mLlAb.setPadding(0, statusBarHeight, 0, 0)

		mSvContent = findViewById(R.id.edit_nickname_sv_content)
		OverScrollDecoratorHelper.setUpOverScroll(mSvContent)

		mLlNickname = findViewById(R.id.edit_nickname_ll_nickname)
		var themeLight = PrefSet.mThemeOp.lighten(0.2f)
		// The cast assumes a GradientDrawable background. The color is the theme color passed
		// through lighten(0.2f).
		val sdNickname = mLlNickname.background as GradientDrawable
		sdNickname.setColor(themeLight)

		mEtNickname = findViewById(R.id.edit_nickname_et_nickname)
		mBtnClear = findViewById(R.id.edit_nickname_btn_clear)
		if (!TextUtils.isEmpty(F.mUser.nickname)) {
			val str = F.decodeText(F.mUser.nickname)
			mEtNickname.setText(str)
		}
	}

	private fun setListener() {
		val idArr = intArrayOf(R.id.btn_back, R.id.edit_nickname_btn_submit,
			R.id.edit_nickname_btn_clear)
		for (id in idArr) {
			findViewById<View>(id).setOnClickListener(this)
		}

		mEtNickname.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
				after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// This checks only for text, not focus. For example, if the text changes while
				// unfocused, the button can reappear even though losing focus had hidden it.
				mBtnClear.visibility = if (mEtNickname.text.isNotEmpty()) {
					View.VISIBLE
				} else {
					View.INVISIBLE
				}
			}

			override fun afterTextChanged(s: Editable?) {

			}
		})

		// Losing focus always hides the button. Gaining focus shows it only if the field has text,
		// for example "abc" shows it and "" hides it.
		mEtNickname.setOnFocusChangeListener { view, hasFocus ->
			if (!hasFocus) {
				mBtnClear.visibility = View.INVISIBLE
			} else {
				mBtnClear.visibility = if (mEtNickname.text.isNotEmpty()) {
					View.VISIBLE
				} else {
					View.INVISIBLE
				}
			}
		}
	}

	override fun onClick(v: View?) {
		vibratorAndSound()

		when (v?.id) {
			R.id.btn_back -> finish()
			R.id.edit_nickname_btn_submit -> checkBeforeSubmit()
			// Setting "" fires onTextChanged, which hides the clear button.
			R.id.edit_nickname_btn_clear -> mEtNickname.setText("")
		}
	}

	private fun checkBeforeSubmit() {
		mNickname = mEtNickname.text.toString()
		// Empty input marks the container with the error status and sends nothing.
		if (TextUtils.isEmpty(mNickname)) {
			showErrorStatus(mLlNickname)
			return
		}
		loadData(API.EDIT_USER, true)
	}

	override fun initParams(param: MParam) {
		when (param.api) {
			API.EDIT_USER -> {
				param.addParam("userId", F.mUser.userId.toString())
				param.addParam("nickname", mNickname)
			}
			else -> {}
		}
	}

	override fun disposeResult(api: API, response: String?) {
		response ?: return

		when (api) {
			API.EDIT_USER -> {
				val result = fromJson(response, Result::class.java)
				// On failure the server's msg is shown, F.mUser is unchanged and the screen stays
				// open so the user can retry.
				if (!result.isSuccess) {
					showToast(result.msg)
					return
				}
				F.mUser.nickname = mNickname
				F.updateUserInfo()

				// The keyboard is hidden before finish so it does not stay up over the previous
				// screen.
				hideSoftInputFromWindow(mEtNickname)
				finish()
			}
			else -> {}
		}
	}
}
