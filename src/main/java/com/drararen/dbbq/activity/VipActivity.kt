/*
 * Shows the VIP purchase screen: it loads two goods, lets the user choose one and a payment
 * method, and starts an Alipay or WeChat Pay order. Every network call goes through loadData with
 * an API key, then initParams and finally disposeResult. Those two methods read and write the
 * fields below, so each field must be set before its request is sent. A buyer who is not logged in
 * is sent through a QQ, WeChat or phone login first. After a login or a payment, GET_USER
 * refreshes the user, and updateVipStatus switches the screen between the "join VIP" and "already
 * VIP" layouts.
 */
package com.drararen.dbbq.activity

import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.API
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.dialog.LoginByPhoneDialog
import com.drararen.dbbq.dialog.LoginDialog
import com.drararen.dbbq.model.Goods
import com.drararen.dbbq.model.MParam
import com.drararen.dbbq.model.User
import com.drararen.dbbq.model.WXPayInfo
import com.drararen.dbbq.result.Result
import com.drararen.dbbq.result.ResultAlipay
import com.drararen.dbbq.result.ResultGetUser
import com.drararen.dbbq.result.ResultGoodsList
import com.drararen.dbbq.result.ResultLogin
import com.drararen.dbbq.result.ResultWxPay

import emmo.app.common.util.statusbar.StatusBarCompat

/**
 * Gets its request/response cycle, third-party login callbacks and the payByAlipay/payByWechat
 * helpers from PayBaseActivity, and handles its own clicks as a View.OnClickListener.
 */
class VipActivity : PayBaseActivity(), View.OnClickListener {


    private lateinit var mLlAb: LinearLayout
    private lateinit var mSvContent: View
    private lateinit var mLlJoinVip: View
    private lateinit var mLlVipNow: View
    private lateinit var mTvVipNow: TextView
    private lateinit var mTvVipNowTxt: TextView
    private lateinit var mLlVipType: View
    private lateinit var mLlVipOneYear: View
    private lateinit var mTvVipOneYear: TextView
    private lateinit var mTvVipOneYearPrice: TextView
    private lateinit var mLlVipPermanent: View
    private lateinit var mTvVipPermanent: TextView
    private lateinit var mTvVipPermanentPrice: TextView
    private lateinit var mLlPayment: View
    private lateinit var mRgPayment: RadioGroup
    private lateinit var mBtnBuy: TextView

    /**
     * The goods the next ALI_PAY or WX_PAY request is for. It is set to the one-year goods once
     * GOODS_LIST_2 loads, and changed by tapping either option. If an option is tapped before its
     * list has loaded, this becomes null and the pay request goes out without a goodsId.
     */
    private var mSelectedGoods: Goods? = null
    private var mGoodsOneYear: Goods? = null
    private var mGoodsPermanent: Goods? = null

    // 1 = Alipay, 2 = WeChat Pay
    private var mPayMethod: Int = 2

    /**
     * Both dialogs are created on first use and then reused, so their listeners and window width
     * are set only once.
     */
    private var mLoginByPhoneDialog: LoginByPhoneDialog? = null
    private var mLoginDialog: LoginDialog? = null

    /**
     * Inputs for the login requests; initParams reads them when it builds SEND_SMS, LOGIN and the
     * AUTH_LOGIN_* parameters.
     */
    private var mPhone = ""
    private var mCode = ""
    private var mAuthCode = ""
    private var mAuthSource = ""
    private var mNickname = ""

    /**
     * The two goods-list requests run independently, so their results can arrive in either order.
     */
    override fun init() {
        initView()
        setListener()

        loadData(API.GOODS_LIST_1, true)
        loadData(API.GOODS_LIST_2, true)
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.vip_ll_ab)
        // The action bar's height is the status-bar height plus the y100 dimension, and the top
        // padding is the status-bar height. Together they keep the bar's content below the
        // translucent status bar set just above.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.y100)
        )
        mLlAb.setPadding(
            0,
            getStatusBarHeight(), 0, 0
        )

        mSvContent = findViewById(R.id.vip_sv_content)
        mLlJoinVip = findViewById(R.id.vip_ll_join_vip)
        mLlVipNow = findViewById(R.id.vip_ll_vip_now)
        mTvVipNow = findViewById(R.id.vip_tv_vip_now)
        mTvVipNowTxt = findViewById(R.id.vip_tv_vip_now_txt)
        mLlVipType = findViewById(R.id.vip_ll_vip_type)
        mLlVipOneYear = findViewById(R.id.vip_ll_one_year)
        mTvVipOneYear = findViewById(R.id.vip_tv_one_year)
        mTvVipOneYearPrice = findViewById(R.id.vip_tv_one_year_price)
        mLlVipPermanent = findViewById(R.id.vip_ll_permanent)
        mTvVipPermanent = findViewById(R.id.vip_tv_permanent)
        mTvVipPermanentPrice = findViewById(R.id.vip_tv_permanent_price)
        mLlPayment = findViewById(R.id.vip_ll_payment)
        // The payment panel's background is the theme colour lightened by 0.2.
        mLlPayment.setBackgroundColor(PrefSet.mThemeOp.lighten(0.2f))
        mRgPayment = findViewById(R.id.vip_rg_payment)
        mBtnBuy = findViewById(R.id.vip_btn_buy)
    }

    private fun setListener() {
        intArrayOf(R.id.btn_back, R.id.vip_ll_one_year, R.id.vip_ll_permanent, R.id.vip_btn_buy).forEach {
            findViewById<View>(it).setOnClickListener(this)
        }
        // Any checked button other than the Alipay one maps to 2 (WeChat Pay), which matches the
        // default of mPayMethod.
        mRgPayment.setOnCheckedChangeListener { _, checkedId ->
            vibratorAndSound()
            mPayMethod = if (checkedId == R.id.vip_rb_alipay) {
                1
            } else {
                2
            }
        }
    }

    override fun getLayoutResID(): Int = R.layout.activity_vip

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }

            // The two options behave like radio buttons. Each tap highlights one background,
            // resets the other, changes the buy button's label and swaps the selected goods.
            R.id.vip_ll_one_year -> {
                mLlVipOneYear.setBackgroundResource(R.drawable.vip_one_year_bg_h)
                mLlVipPermanent.setBackgroundResource(R.drawable.vip_permanent_bg_n)

                mBtnBuy.setText(R.string.buy_now)

                mSelectedGoods = mGoodsOneYear
            }

            R.id.vip_ll_permanent -> {
                mLlVipOneYear.setBackgroundResource(R.drawable.vip_one_year_bg_n)
                mLlVipPermanent.setBackgroundResource(R.drawable.vip_permanent_bg_h)

                mBtnBuy.setText(R.string.buy_with_discount)

                mSelectedGoods = mGoodsPermanent
            }

            // A buy tap while logged out only opens the login dialog. After login succeeds, the
            // purchase is not started on its own; the user has to tap buy again.
            R.id.vip_btn_buy -> {
                if (!F.isLogin()) {
                    showLoginDialog()
                } else {
                    loadData(
                        if (mPayMethod == 1) {
                            API.ALI_PAY
                        } else {
                            API.WX_PAY
                        }, true
                    )
                }

            }
        }
    }

    private fun showLoginDialog() {
        if (mLoginDialog == null) {
            mLoginDialog = LoginDialog(this)
            // QQ and WeChat logins record mAuthSource here. The auth code arrives later in
            // loginQQSuccess or loginWxSuccess, which then sends the AUTH_LOGIN_* request.
            mLoginDialog!!.setOnLoginActionListener(object : LoginDialog.OnLoginActionListener {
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

            // Sets the dialog's window width to the full display width. The attributes are changed
            // and then assigned back so the window applies them.
            val params: WindowManager.LayoutParams? = mLoginDialog!!.window?.attributes
            params?.width = F.mDisplayWidth
            mLoginDialog!!.window?.attributes = params
        }

        mLoginDialog?.show()
    }


    private fun showLoginByPhone() {
        if (mLoginByPhoneDialog == null) {
            mLoginByPhoneDialog = LoginByPhoneDialog(this)
            mLoginByPhoneDialog!!.setOnLoginByPhoneActionListener(object :
                LoginByPhoneDialog.OnLoginByPhoneActionListener {
                // mPhone must be stored before loadData, because initParams reads it while
                // building the SEND_SMS request.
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

            val params: WindowManager.LayoutParams? = mLoginByPhoneDialog!!.window?.attributes
            params?.width = F.mDisplayWidth
            mLoginByPhoneDialog!!.window?.attributes = params
        }

        mLoginByPhoneDialog?.show()
    }

    /**
     * Runs on every return to the screen, so the VIP layout is refreshed after leaving the app to
     * pay or log in.
     */
    override fun onResume() {
        super.onResume()
        updateVipStatus()
    }

    /**
     * A VIP user sees only the "VIP now" block. The vipType "1" shows the permanent text; any
     * other value shows the one-year text.
     */
    private fun updateVipStatus() {
        mLlVipType.visibility = if (F.mUser.isVip_2) View.GONE else View.VISIBLE
        mLlPayment.visibility = if (F.mUser.isVip_2) View.GONE else View.VISIBLE
        mLlJoinVip.visibility = if (F.mUser.isVip_2) View.GONE else View.VISIBLE
        mLlVipNow.visibility = if (F.mUser.isVip_2) View.VISIBLE else View.GONE

        mTvVipNow.setText(if (F.mUser.vipType == "1") R.string.permanent_vip else R.string.one_year_vip)
        mTvVipNowTxt.setText(if (F.mUser.vipType == "1") R.string.you_have_vip_privilege else R.string.you_have_vip_privilege_one_year)
    }

    override fun loginWxSuccess(code: String) {
        mAuthCode = code
        loadData(API.AUTH_LOGIN_WX, true)
    }

    override fun loginQQSuccess(code: String, nickname: String) {
        mAuthCode = code
        mNickname = nickname
        loadData(API.AUTH_LOGIN_QQ, true)
    }

    /**
     * Called for each loadData request to fill in the parameters that API needs; APIs not listed
     * here get no extra parameters.
     */
    override fun initParams(param: MParam) {
        when (param.api) {
            API.GOODS_LIST_1 -> {
                // goodsType 1 is the list shown as the permanent option, and goodsType 2 is the
                // list shown as the one-year option (see disposeResult).
                param.addParam("appType", 1)
                param.addParam("goodsType", 1)
                param.addParam("systemType", 2)
            }

            API.GOODS_LIST_2 -> {
                param.addParam("appType", 1)
                param.addParam("goodsType", 2)
                param.addParam("systemType", 2)
            }

            API.ALI_PAY -> {
                // The goodsId is left out when nothing is selected; userId is always sent.
                if (mSelectedGoods != null) {
                    param.addParam("goodsId", mSelectedGoods!!.goodsId.toString())
                }
                param.addParam("userId", F.mUser.userId.toString())
            }

            API.WX_PAY -> {
                if (mSelectedGoods != null) {
                    param.addParam("goodsId", mSelectedGoods!!.goodsId.toString())
                }
                param.addParam("userId", F.mUser.userId.toString())
            }

            API.GET_USER -> {
                param.addParam("userId", F.mUser.userId.toString())
            }

            API.SEND_SMS -> {
                param.addParam("phoneNumber", mPhone)
            }

            API.LOGIN -> {
                param.addParam("phoneNumber", mPhone)
                param.addParam("verificationCode", mCode)
            }

            API.AUTH_LOGIN_WX -> {
                param.addParam("authSource", mAuthSource)
                // The WeChat auth code is sent inside a nested "callback" map.
                param.addParam("callback", mutableMapOf("code" to mAuthCode))
            }

            API.AUTH_LOGIN_QQ -> {
                param.addParam("authSource", mAuthSource)
                param.addParam("nickname", mNickname)
                // For QQ, the stored auth code is sent as "openid", together with the nickname.
                param.addParam("openid", mAuthCode)
            }

            else -> {}
        }
    }

    /**
     * Null responses are ignored. Each branch parses the response into its own result type, and a
     * failed or empty result returns quietly unless the branch shows a toast.
     */
    override fun disposeResult(api: API, response: String?) {
        if (response == null) return
        when (api) {
            API.GOODS_LIST_1 -> {
                val result = fromJson(response, ResultGoodsList::class.java)
                if (!result.isSuccess) return
                val data = result.data
                if (data == null || data.goodsList.isEmpty()) return
                // Only the first goods in each list is used. Example: a first entry with price 198
                // fills the permanent price label as "¥198".
                val goods = data.goodsList[0] ?: return
                mGoodsPermanent = goods
                mTvVipPermanent.text = goods.goodsName
                mTvVipPermanentPrice.text = "\u00A5${goods.price}"
            }

            API.GOODS_LIST_2 -> {
                val result = fromJson(response, ResultGoodsList::class.java)
                if (!result.isSuccess) return
                val data = result.data
                if (data == null || data.goodsList.isEmpty()) return
                val goods = data.goodsList[0]
                if (goods != null) {
                    mGoodsOneYear = goods
                    mTvVipOneYear.text = goods.goodsName
                    mTvVipOneYearPrice.text = "\u00A5${goods.price}"
                    // The one-year goods becomes the default selection, which matches its
                    // highlighted state.
                    mSelectedGoods = goods
                }
                // Hides the plan chooser again for VIP users, since this response can arrive after
                // updateVipStatus has made it visible.
                mLlVipType.visibility = if (F.mUser.isVip_2) View.GONE else View.VISIBLE
            }

            API.SEND_SMS -> {
                val result = fromJson(response, Result::class.java)
                if (!result.isSuccess) {
                    showToast(result.msg)
                    return
                }
                // After the SMS is sent, the dialog starts its resend countdown and the keyboard
                // is opened for the code.
                mLoginByPhoneDialog?.startCountDownForNextSend()
                mLoginByPhoneDialog?.showSoftInputFromWindowNow()
            }

            // Phone, WeChat and QQ logins share the same response handling.
            API.LOGIN, API.AUTH_LOGIN_WX, API.AUTH_LOGIN_QQ -> {
                val result = fromJson(response, ResultLogin::class.java)
                if (!result.isSuccess) {
                    showToast(result.msg)
                    return
                }
                mLoginByPhoneDialog?.onLoginSuccess()
                val data = result.data ?: return
                // Copies isNew and the token from the response onto the user before F.login stores
                // it. With no user in the data, login is skipped but the dialogs still close.
                data.user?.isNew = data.isNew
                data.user?.token = data.token
                data.user?.let { F.login(this, it) }

                mLoginDialog?.dismiss()
                mLoginByPhoneDialog?.dismiss()

                // Only a phone login stores its number; QQ and WeChat logins keep the last one.
                if (api == API.LOGIN) putString("last_login_account", mPhone)

                // Fetches the full profile so that updateVipStatus can show the user's current VIP
                // state.
                loadData(API.GET_USER, true)
            }

            API.GET_USER -> {
                val result = fromJson(response, ResultGetUser::class.java)
                if (!result.isSuccess) return
                val data = result.data ?: return
                val user = data.user ?: return
                // Merges the fetched user into F.mUser and then calls F.updateUserInfo, before the
                // screen is redrawn from F.mUser.
                F.mUser.updateUserInfo(user)
                F.updateUserInfo()
                updateVipStatus()
            }

            API.ALI_PAY -> {
                // The order info from the server is handed to the payment helper; no payment is
                // started without it.
                val result = fromJson(response, ResultAlipay::class.java) ?: return
                val info = result.orderInfo ?: return
                payByAlipay(info)
            }

            API.WX_PAY -> {
                val result = fromJson(response, ResultWxPay::class.java) ?: return
                val info = result.orderInfo ?: return
                payByWechat(info)
            }

            else -> {}
        }
    }

    /**
     * A finished payment is not shown as VIP directly. The user is fetched again, and the GET_USER
     * branch then redraws the screen from the new data.
     */
    override fun paySucceed() {
        loadData(API.GET_USER, true)
    }

}
