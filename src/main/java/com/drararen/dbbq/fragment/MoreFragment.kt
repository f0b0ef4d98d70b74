/*
 * Builds the "more" settings tab: it finds the views, restores the toggles from PrefSet, and
 * routes taps to other activities, the host listener or the login flow. Login runs as a chain of
 * requests. Dialog or platform callbacks store phone, code or auth data in fields, loadData
 * triggers initParams to turn those fields into request parameters, and disposeResult handles the
 * reply. A successful login calls F.login, closes both dialogs and then requests GET_USER, whose
 * reply refreshes the VIP-dependent views. Theme and list-type changes arrive as events and
 * repaint the matching views.
 */
package com.drararen.dbbq.fragment

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.activity.ColorBarActivity
import com.drararen.dbbq.activity.HabitLibActivity
import com.drararen.dbbq.activity.HabitRemindActivity
import com.drararen.dbbq.activity.HelpActivity
import com.drararen.dbbq.activity.MyCardsActivity
import com.drararen.dbbq.activity.ProfileActivity
import com.drararen.dbbq.activity.SettingsActivity
import com.drararen.dbbq.activity.SuspendedHabitsActivity
import com.drararen.dbbq.activity.ThemeActivity
import com.drararen.dbbq.activity.VipActivity
import com.drararen.dbbq.constants.API
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.dialog.LoginByPhoneDialog
import com.drararen.dbbq.dialog.LoginDialog
import com.drararen.dbbq.model.ListTypeChangeEvent
import com.drararen.dbbq.model.MParam
import com.drararen.dbbq.model.ThemePrefChangeEvent
import com.drararen.dbbq.result.Result
import com.drararen.dbbq.result.ResultGetUser
import com.drararen.dbbq.result.ResultLogin
import com.drararen.dbbq.view.ThemeBgView
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * The overridden init, initParams, disposeResult, loginWxSuccess, loginQQSuccess and
 * getLayoutResID are the hooks of WxLoginFragment that this screen fills in.
 */
class MoreFragment : WxLoginFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    companion object {
        /**
         * joinQQGroup appends this value as the k query parameter of the group link.
         */
        const val QQ_KEY = "YOUR_QQ_GROUP_KEY"
    }

    private lateinit var mSvContent: ScrollView
    private lateinit var mThemeBg: ThemeBgView

    private lateinit var mLlAb: LinearLayout
    private lateinit var mImgAvatar: ImageView
    
    private lateinit var mTvPro: TextView
    
    private lateinit var mTvUsername: TextView
    
    private lateinit var mTvMotto: TextView
    
    private lateinit var mLlBlock1: LinearLayout
    
    private lateinit var mLlBlock2: LinearLayout
    
    private lateinit var mLlBlock3: LinearLayout
    private lateinit var mImgListType: ImageView 
    
    private lateinit var mCbVibrate: CheckBox
    
    private lateinit var mBtnChooseSoundEffect: TextView
    
    private lateinit var mCbClickEffect: CheckBox
    
    private lateinit var mProFlagSoundEffect: View
    
    private lateinit var mProFlagNotifyEffect: View
    
    private lateinit var mCbSync: CheckBox
    
    private lateinit var mLlVersion: LinearLayout
    
    private lateinit var mTvVersion: TextView
    
    private lateinit var mLlJoinQQ: View
    
    /**
     * Stays null until setOnMoreActionListener is called. Every use goes through ?., so list-type,
     * sound, feedback and red-contact taps are ignored until a host registers.
     */
    private var mListener: OnMoreActionListener? = null

    /**
     * Each dialog is built on first use and reused afterwards, so its listener and width setup run
     * only once.
     */
    private var mLoginDialog: LoginDialog? = null
    private var mLoginByPhoneDialog: LoginByPhoneDialog? = null

    /**
     * The phone dialog callbacks fill these, and initParams reads them when the request is built;
     * after a successful phone login mPhone is also saved as last_login_account.
     */
    private var mPhone = ""
    private var mCode = ""

    /**
     * mAuthSource is "qq" or "wechat_open", set by the login dialog buttons. mAuthCode holds the
     * WeChat code or the QQ value, which is sent as openid.
     */
    private var mAuthCode = ""
    private var mAuthSource = ""
    private var mNickname = ""
    
    /**
     * initView sets the checkboxes' isChecked before setListener attaches onCheckedChangeListener,
     * so restoring the saved state does not rewrite preferences or trigger feedback.
     */
    override fun init() {
        initView()
        setListener()
    }

    private fun initView() {
        
        mThemeBg = findViewById(R.id.theme_bg_view) as ThemeBgView

        
        mLlAb = findViewById(R.id.more_ll_ab) as LinearLayout
        // The bar height is the status bar height plus the y100 dimension, and the top padding
        // pushes its content below the status bar. For example, 72px plus 120px gives a 192px bar
        // with 72px of padding.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y100))
        mLlAb.setPadding(0, getStatusBarHeight(), 0, 0)

        
        mSvContent = findViewById(R.id.more_sv_content) as ScrollView
        OverScrollDecoratorHelper.setUpOverScroll(mSvContent)

        
        mTvPro = findViewById(R.id.more_tv_pro) as TextView
        
        mTvUsername = findViewById(R.id.more_tv_username) as TextView

        
        mTvMotto = findViewById(R.id.more_tv_motto) as TextView

        
        mImgAvatar = findViewById(R.id.more_img_avatar) as ImageView

        
        mLlBlock1 = findViewById(R.id.more_ll_block_1) as LinearLayout
        
        mLlBlock2 = findViewById(R.id.more_ll_block_2) as LinearLayout
        
        mLlBlock3 = findViewById(R.id.more_ll_block_3) as LinearLayout
        mImgListType = findViewById(R.id.more_img_list_type) as ImageView
        // Must come after mImgListType is assigned, because setImgListType writes into it.
        setImgListType()
        
        mCbVibrate = findViewById(R.id.more_cb_vibrate) as CheckBox
        mCbVibrate.isChecked = PrefSet.mSetVibrate
        
        mBtnChooseSoundEffect = findViewById(R.id.more_btn_choose_sound_effect) as TextView
        
        mCbClickEffect = findViewById(R.id.more_cb_click_effect) as CheckBox
        mCbClickEffect.isChecked = PrefSet.mSetClickEffect
        
        mProFlagSoundEffect = findViewById(R.id.more_sound_effect_pro_flag) as View
        
        mProFlagNotifyEffect = findViewById(R.id.more_notify_effect_pro_flag) as View
        
        mCbSync = findViewById(R.id.more_cb_sync) as CheckBox
        mCbSync.isChecked = PrefSet.mSetAutoSync

        
        mLlVersion = findViewById(R.id.more_ll_version) as LinearLayout
        
        mTvVersion = findViewById(R.id.more_tv_version) as TextView
        // version_txt is a format string that receives F.VERSION_NAME.
        mTvVersion.text = String.format(getString(R.string.version_txt), F.VERSION_NAME)

        
        mLlJoinQQ = findViewById(R.id.more_ll_join_qq) as LinearLayout
        // The QQ group entry is only shown for Chinese locales
        val language = resources.configuration.locale.language
        // INVISIBLE hides the row but keeps its layout space, so the rows below do not shift.
        mLlJoinQQ.visibility = if (language.endsWith("zh")) View.VISIBLE else View.INVISIBLE

        // Must run last, after mLlBlock1 to mLlBlock3 and mLlVersion are assigned, because
        // updateThemeBg recolours their backgrounds.
        updateThemeBg()
    }

    private fun setListener() {
        // All three checkboxes share onCheckedChanged, which tells them apart by comparing against
        // the fields.
        intArrayOf(R.id.more_cb_vibrate, R.id.more_cb_click_effect, R.id.more_cb_sync).forEach {
            (findViewById(it) as CheckBox).setOnCheckedChangeListener(this)
        }
        intArrayOf(R.id.more_btn_other, R.id.more_tv_pro, R.id.more_ll_user, R.id.more_ll_list_type, R.id.more_btn_choose_sound_effect,
                R.id.more_ll_notify_effect, R.id.more_ll_theme, R.id.more_ll_color_bar, R.id.more_ll_habit_remind, R.id.more_ll_my_cards,
                R.id.more_ll_habit_lib, R.id.more_ll_suspended_habit, R.id.more_ll_feedback, R.id.more_ll_help, R.id.more_ll_contact_at_red,
                R.id.more_ll_rate, R.id.more_ll_share, R.id.more_ll_version, R.id.more_ll_join_qq).forEach {
            // The ?. skips any id that findViewById does not find in the layout.
            findViewById<View>(it)?.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        // Feedback fires for every tap before dispatch, including ids whose branch does nothing.
        vibratorAndSound()
        when (v?.id) {
            R.id.more_btn_other -> switchActivity(SettingsActivity::class.java, null)
            R.id.more_tv_pro -> switchActivity(VipActivity::class.java, null)
            // A logged-in user goes to the profile screen. Otherwise the login dialog opens, and
            // its result comes back through disposeResult.
            R.id.more_ll_user -> if (F.isLogin()) switchActivity(ProfileActivity::class.java, null) else showLoginDialog()
            R.id.more_ll_list_type -> mListener?.onListTypeShow()
            // Sound-effect choice is a VIP-only feature: VIP users are passed to the host
            // listener, and everyone else is sent to VipActivity.
            R.id.more_btn_choose_sound_effect -> if (F.mUser.isVip_2) mListener?.onClockSound() else switch2Vip()
            R.id.more_ll_notify_effect -> if (F.mUser.isVip_2) mListener?.onNotifySound() else switch2Vip()
            R.id.more_ll_theme -> switchActivity(ThemeActivity::class.java, null)
            R.id.more_ll_color_bar -> switchActivity(ColorBarActivity::class.java, null)
            R.id.more_ll_habit_remind -> switchActivity(HabitRemindActivity::class.java, null)
            R.id.more_ll_my_cards -> switchActivity(MyCardsActivity::class.java, null)
            R.id.more_ll_habit_lib -> switchActivity(HabitLibActivity::class.java, null)
            R.id.more_ll_suspended_habit -> switchActivity(SuspendedHabitsActivity::class.java, null)
            R.id.more_ll_feedback -> mListener?.onFeedbackShow()
            R.id.more_ll_help -> switchActivity(HelpActivity::class.java, null)
            R.id.more_ll_contact_at_red -> mListener?.onOpenRed()
            R.id.more_ll_rate -> switch2Market()
            R.id.more_ll_share -> {
            }
            R.id.more_ll_version -> {
            }
            R.id.more_ll_join_qq -> joinQQGroup(QQ_KEY)
        }
    }

    /**
     * startActivity throws when no installed app handles the mqqopensdkapi scheme. The catch turns
     * that into a toast.
     */
    private fun joinQQGroup(key: String) {
        try {
            val intent = Intent()
            intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
            startActivity(intent)
        } catch (e: Exception) {
            showToast(R.string.not_install_qq_app)
        }
    }

    /**
     * Each button sets mAuthSource before the platform login starts. loginWxSuccess and
     * loginQQSuccess send the auth request only when it has been set, so their callbacks do
     * nothing unless a login was started from this dialog.
     */
    private fun showLoginDialog() {
        if (mLoginDialog == null) {
            mLoginDialog = LoginDialog(requireContext()).apply {
                setOnLoginActionListener(object : LoginDialog.OnLoginActionListener {
                    override fun onLoginByQQ() {
                        mAuthSource = "qq"
                        qqLogin()
                    }

                    override fun onLoginByWechat() {
                        mAuthSource = "wechat_open"
                        wxLogin()
                    }

                    override fun onLoginByPhone() {
                        showLoginByPhone()
                    }
                })
                // Widens the dialog window to the full display width. The window attributes are
                // read, changed and assigned back so the change takes effect.
                val params = window?.attributes
                params?.width = F.mDisplayWidth
                window?.attributes = params
            }
        }
        mLoginDialog?.show()
    }

    private fun showLoginByPhone() {
        if (mLoginByPhoneDialog == null) {
            mLoginByPhoneDialog = LoginByPhoneDialog(requireContext()).apply {
                setOnLoginByPhoneActionListener(object : LoginByPhoneDialog.OnLoginByPhoneActionListener {
                    // The phone number is stored first, because initParams reads mPhone when
                    // loadData builds the SEND_SMS request.
                    override fun onLoginByPhoneSendCaptcha(phone: String) {
                        mPhone = phone
                        loadData(API.SEND_SMS, true)
                    }

                    override fun onLoginByPhoneLogin(phone: String, code: String) {
                        mPhone = phone
                        mCode = code
                        loadData(API.LOGIN, true)
                    }
                })
                val params = window?.attributes
                params?.width = F.mDisplayWidth
                window?.attributes = params
            }
        }
        mLoginByPhoneDialog?.show()
    }

    /**
     * Each toggle updates both the in-memory PrefSet field and the persisted key, so the new value
     * holds now and after a restart, when initView reads PrefSet again.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == mCbVibrate) {
            PrefSet.mSetVibrate = isChecked
            putBoolean("set_vibrate", isChecked)
        } else if (buttonView == mCbClickEffect) {
            PrefSet.mSetClickEffect = isChecked
            putBoolean("set_click_effect", isChecked)
        } else if (buttonView == mCbSync) {
            PrefSet.mSetAutoSync = isChecked
            putBoolean("set_auto_sync", isChecked)
        }
        vibratorAndSound()
    }

    fun setOnMoreActionListener(listener: OnMoreActionListener) {
        this.mListener = listener
    }

    private fun switch2Vip() {
        switchActivity(VipActivity::class.java, null)
    }

    /**
     * VIP state is checked again on every resume, for example after coming back from VipActivity.
     */
    override fun onResume() {
        super.onResume()
        updateVipStatus()
    }

    private fun updateVipStatus() {
        // A VIP user sees the pro label and no pro flags on the sound rows; a non-VIP user sees
        // the reverse.
        mTvPro.visibility = if (F.mUser.isVip_2) View.VISIBLE else View.INVISIBLE
        mProFlagSoundEffect.visibility = if (F.mUser.isVip_2) View.INVISIBLE else View.VISIBLE
        mProFlagNotifyEffect.visibility = if (F.mUser.isVip_2) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The code is always stored, but AUTH_LOGIN_WX is requested only once a login button has set
     * mAuthSource.
     */
    override fun loginWxSuccess(code: String) {
        mAuthCode = code
        if (!TextUtils.isEmpty(mAuthSource)) {
            loadData(API.AUTH_LOGIN_WX, true)
        }
    }

    /**
     * For QQ the code travels as openid, together with the nickname, in initParams.
     */
    override fun loginQQSuccess(code: String, nickname: String) {
        mAuthCode = code
        mNickname = nickname
        if (!TextUtils.isEmpty(mAuthSource)) {
            loadData(API.AUTH_LOGIN_QQ, true)
        }
    }

    /**
     * Repaints the background and block colours when a ThemePrefChangeEvent is delivered on the
     * main thread.
     */
    fun onEventMainThread(event: ThemePrefChangeEvent) {
        updateThemeBg()
    }

    fun onEventMainThread(event: ListTypeChangeEvent) {
        setImgListType()
    }

    /**
     * Type 2 maps to list_2 and 3 to list_3; any other value, including 1 or an unknown value,
     * falls back to list_1.
     */
    private fun setImgListType() {
        mImgListType.setImageResource(
                when (PrefSet.mListType) {
                    2 -> R.mipmap.list_2
                    3 -> R.mipmap.list_3
                    else -> R.mipmap.list_1
                }
        )
    }

    /**
     * Fills each request from fields set earlier in the flow. WeChat sends its code nested in a
     * callback map, QQ sends flat openid and nickname values, and GET_USER sends the user id as a
     * string.
     */
    override fun initParams(param: MParam) {
        when (param.api) {
            API.SEND_SMS -> {
                param.addParam("phoneNumber", mPhone)
            }
            API.LOGIN -> {
                param.addParam("phoneNumber", mPhone)
                param.addParam("verificationCode", mCode)
            }
            API.AUTH_LOGIN_WX -> {
                param.addParam("authSource", mAuthSource)
                param.addParam("callback", mutableMapOf(
                        "code" to mAuthCode
                ))
            }
            API.AUTH_LOGIN_QQ -> {
                param.addParam("authSource", mAuthSource)
                param.addParam("nickname", mNickname)
                param.addParam("openid", mAuthCode)
            }
            API.GET_USER -> {
                param.addParam("userId", F.mUser.userId.toString())
            }
            else -> {
            }
        }
    }

    /**
     * A null response is ignored for every api.
     */
    override fun disposeResult(api: API, response: String?) {
        if (response == null) return
        when (api) {
            API.SEND_SMS -> {
                fromJson(response, Result::class.java).let {
                    // On failure the server message is shown and return leaves disposeResult, so
                    // the countdown and keyboard steps below are skipped.
                    if (!it.isSuccess) {
                        showToast(it.msg)
                        return
                    }
                }
                mLoginByPhoneDialog?.startCountDownForNextSend()
                mLoginByPhoneDialog?.showSoftInputFromWindowNow()
            }
            // All three login apis share ResultLogin, so phone, WeChat and QQ logins finish along
            // the same path.
            API.LOGIN, API.AUTH_LOGIN_WX, API.AUTH_LOGIN_QQ -> {
                fromJson(response, ResultLogin::class.java).let {
                    if (!it.isSuccess) {
                        showToast(it.msg)
                        return
                    }
                    // Runs whenever the phone dialog exists, even for WeChat or QQ logins.
                    mLoginByPhoneDialog?.onLoginSuccess()
                    // isNew and token sit beside user in the response. They are copied onto the
                    // user before F.login receives it.
                    it.data?.let { data ->
                        data.user?.isNew = data.isNew
                        data.user?.token = data.token
                        data.user?.let { user ->
                            F.login(mContext!!, user)
                        }

                        mLoginDialog?.dismiss()
                        mLoginByPhoneDialog?.dismiss()
                        // Only a phone login saves an account name; WeChat and QQ logins do not.
                        if (api == API.LOGIN) putString("last_login_account", mPhone)

                        // Chained after login so the full profile, including VIP state, is fetched
                        // with the new session.
                        loadData(API.GET_USER, true)
                    }
                }
            }
            API.GET_USER -> {
                fromJson(response, ResultGetUser::class.java).let {
                    // Unlike the login branches, a failed GET_USER shows no toast.
                    if (!it.isSuccess) return
                    it.data?.let { data ->
                        data.user?.let { user ->
                            F.mUser.updateUserInfo(user)
                            // F.mUser is merged first, then F.updateUserInfo runs and the VIP
                            // views are refreshed from the updated user.
                            F.updateUserInfo()

                            updateVipStatus()
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The block colour is the theme colour lightened by 0.2. All four backgrounds must be
     * GradientDrawable shapes, or the casts below throw ClassCastException.
     */
    private fun updateThemeBg() {
        mThemeBg.setBgSource()
        val bgColor = PrefSet.mThemeOp.lighten(0.2f)
        (mLlBlock1.background as GradientDrawable).setColor(bgColor)
        (mLlBlock2.background as GradientDrawable).setColor(bgColor)
        (mLlBlock3.background as GradientDrawable).setColor(bgColor)
        (mLlVersion.background as GradientDrawable).setColor(bgColor)
    }

    override fun getLayoutResID(): Int {
        return R.layout.fragment_more
    }
    
    /**
     * Implemented by the host to carry out the actions this fragment does not handle itself; none
     * of them is called until a listener is set.
     */
    interface OnMoreActionListener {
        fun onClockSound()
        fun onNotifySound()
        fun onListTypeShow()
        fun onFeedbackShow()
        fun onOpenRed()
    }
}
