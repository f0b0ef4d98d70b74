/*
 * Collects a phone number and a captcha and passes them to a registered listener, which does the
 * actual sending and logging in. initView fills the phone field from the stored last account and
 * sets the starting button states, and setListener then keeps those states in step as text and
 * focus change. setListener reads the lateinit views that initView assigns, so initView must run
 * before it. After a send, the owner calls startCountDownForNextSend to lock the send button for
 * sixty seconds, and calls onLoginSuccess to clear the captcha.
 */
package com.drararen.dbbq.dialog

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.util.SoundPoolUtil
import com.drararen.dbbq.util.VibrateHelp
import emmo.app.common.dialog.BaseDialog
import emmo.app.common.dialog.effects.EffectsType

class LoginByPhoneDialog(context: Context): BaseDialog(context), View.OnClickListener {

    private lateinit var mBtnClearPhone: ImageView
    private lateinit var mBtnClearCaptcha: ImageView
    private lateinit var mEtPhone: EditText
    private lateinit var mEtCaptcha: EditText
    private lateinit var mBtnSendCaptcha: TextView
    private lateinit var mBtnLogin: TextView

    interface OnLoginByPhoneActionListener {

        fun onLoginByPhoneSendCaptcha(phone: String)

        fun onLoginByPhoneLogin(phone: String, code: String)
    }

    /**
     * Stays null until setOnLoginByPhoneActionListener is called, and until then the send and
     * login clicks do nothing.
     */
    private var mListener: OnLoginByPhoneActionListener? = null


    override fun initView() {
        // The layout's root background must be a GradientDrawable, or the cast on the next line
        // throws; it is tinted with the theme color lightened by 0.2.
        mainView = findViewById(R.id.main)
        (mainView.background as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.2f))
        mEtPhone = findViewById(R.id.login_by_phone_et_phone)
        // Prefilled from the "last_login_account" preference, or left empty if none is stored.
        mEtPhone.setText(F.getString("last_login_account", ""))
        mBtnClearPhone = findViewById(R.id.login_by_phone_btn_clear_phone)
        // The starting states are computed here by hand, because the text watchers are only
        // attached later in setListener and so do not fire for the setText above.
        mBtnClearPhone.visibility = if (mEtPhone.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        mEtCaptcha = findViewById(R.id.login_by_phone_et_captcha)
        mBtnClearCaptcha = findViewById(R.id.login_by_phone_btn_clear_captcha)
        mBtnSendCaptcha = findViewById(R.id.login_by_phone_btn_send_captcha)
        mBtnSendCaptcha.isEnabled = mEtPhone.text.isNotEmpty()
        /*TextView*/
        mBtnLogin = findViewById(R.id.login_by_phone_btn_login)
        // Assigning flags replaces every existing paint flag, anti-aliasing included, so the next
        // line turns anti-aliasing back on.
        mBtnLogin.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBtnLogin.paint.isAntiAlias = true
    }

    override fun setListener() {
        super.setListener()
        // Every id here is routed to onClick.
        val ids = intArrayOf(R.id.login_by_phone_btn_close, R.id.login_by_phone_btn_clear_phone, R.id.login_by_phone_btn_clear_captcha,
                R.id.login_by_phone_btn_send_captcha, R.id.login_by_phone_btn_login)
        for (id in ids) {
            findViewById<View>(id).setOnClickListener(this)
        }

        mEtPhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBtnSendCaptcha.isEnabled = mEtPhone.text.isNotEmpty()
                // Login needs both fields, so a filled phone with an empty captcha keeps it
                // disabled.
                mBtnLogin.isEnabled = mEtPhone.text.isNotEmpty() && mEtCaptcha.text.isNotEmpty()
                mBtnClearPhone.visibility = if (mEtPhone.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        })
        // The clear button shows only while the field has focus and holds text, and it hides on
        // blur even when text remains.
        mEtPhone.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                mBtnClearPhone.visibility = View.INVISIBLE
            } else {
                mBtnClearPhone.visibility = if (mEtPhone.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        }

        mEtCaptcha.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBtnLogin.isEnabled = mEtPhone.text.isNotEmpty() && mEtCaptcha.text.isNotEmpty()
                mBtnClearCaptcha.visibility = if (mEtCaptcha.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        })
        mEtCaptcha.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                mBtnClearCaptcha.visibility = View.INVISIBLE
            } else {
                mBtnClearCaptcha.visibility = if (mEtCaptcha.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * Feedback plays for every click, close included, before the action runs.
     */
    override fun onClick(v: View?) {
        vibratorAndSound()
        when(v?.id) {
            R.id.login_by_phone_btn_close -> dismiss()
            // Clearing goes through the text watcher, which also disables send and login and hides
            // this clear button.
            R.id.login_by_phone_btn_clear_phone -> mEtPhone.setText("")
            R.id.login_by_phone_btn_clear_captcha -> mEtCaptcha.setText("")
            R.id.login_by_phone_btn_send_captcha -> {
                val phone = mEtPhone.text.toString()
                // The raw field text is passed on with no format check.
                mListener?.onLoginByPhoneSendCaptcha(phone)
            }
            R.id.login_by_phone_btn_login -> {
                val phone = mEtPhone.text.toString()
                val captcha = mEtCaptcha.text.toString()
                mListener?.onLoginByPhoneLogin(phone, captcha)
            }
        }
    }

    /**
     * Only the captcha is cleared, and the phone number stays for the next login.
     */
    fun onLoginSuccess() {
        mEtCaptcha.setText("")
    }

    /**
     * Vibration and sound are both gated by the vibrate preference alone.
     */
    private fun vibratorAndSound() {
        if (PrefSet.mSetVibrate) {
            VibrateHelp.vSimple(mContext, 38)
            SoundPoolUtil.getInstance(mContext).play(2)
        }
    }

    fun setOnLoginByPhoneActionListener(listener: OnLoginByPhoneActionListener){
        mListener = listener
    }

    /**
     * Each tick keeps send disabled and shows the whole seconds left. With 59400 ms left, integer
     * division gives 59, so "59s" fills the resend_after format. When the timer finishes, send is
     * enabled again and its label is restored.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            mBtnSendCaptcha.isEnabled = true
            mBtnSendCaptcha.setText(R.string.send_captcha)
        }

        override fun onTick(millisUntilFinished: Long) {
            mBtnSendCaptcha.isEnabled = false
            val format = mContext.getString(R.string.resend_after)
            mBtnSendCaptcha.text = String.format(format, "${millisUntilFinished / 1000}s")
        }
    }

    fun startCountDownForNextSend() {
        // Runs for 60,000 ms and ticks every 1,000 ms. Each call starts a new timer.
        val timeCount = TimeCount(60 * 1000, 1000)
        timeCount.start()
    }

    /**
     * Moves focus to the captcha field and shows the keyboard. ADJUST_RESIZE resizes the window
     * when the keyboard opens.
     */
    fun showSoftInputFromWindowNow() {
        // The field is made focusable first, since requestFocus has no effect on a view that
        // cannot take focus.
        mEtCaptcha.isFocusable = true
        mEtCaptcha.isFocusableInTouchMode = true
        mEtCaptcha.requestFocus()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
        imm.showSoftInput(mEtCaptcha, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun getLayoutResID(): Int {
        return R.layout.login_by_phone_dialog
    }

    /**
     * Returning null leaves the dialog with no entry effect.
     */
    override fun initEffectsType(): EffectsType? {
        return null
    }
}
