/*
 * Starts WeChat and QQ sign-in and turns each result into a call of one of two abstract hooks. A
 * QQ sign-in completes in onComplete, which fetches the nickname off the main thread and then
 * calls loginQQSuccess with the openid. WeChat answers arrive as a WxLoginEvent and go to
 * loginWxSuccess. The EventBus registration lasts from onCreate to onDestroy.
 */
package com.drararen.dbbq.fragment

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.drararen.dbbq.F
import com.drararen.dbbq.model.WxLoginEvent
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import de.greenrobot.event.EventBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * The fragment side of WxLoginActivity. QQ results come through this IUiListener (the host
 * activity forwards request 11101), WeChat results through a WxLoginEvent posted on EventBus, so
 * this fragment registers itself, and with it its subclass's event handlers.
 */
abstract class WxLoginFragment : EMMOFragment(), IUiListener {
    var mTencent: Tencent? = null

    /**
     * 微信登录
     */
    protected fun wxLogin() {
        // When F.mApi is null, nothing happens and no toast is shown.
        val api = F.mApi
        if (api != null) {
            if (api.isWXAppInstalled) {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wx_cc"
                api.sendReq(req)
            } else {
                showToast("未安装微信客户端")
            }
        }
    }

    /**
     * QQ登录, started from the host activity, which hands the result back to this fragment.
     */
    protected fun qqLogin() {
        // A null mTencent makes the comparison false, so no login starts. An already valid session
        // starts none either.
        if (mTencent?.isSessionValid == false) {
            mTencent?.login(requireActivity(), "all", this)
        }
    }

    override fun onWarning(warning: Int) {
    }

    override fun onComplete(response: Any?) {
        val jsonObj = (response as JSONObject)
        val openid = jsonObj.getString("openid")
        val accessToken = jsonObj.getString("access_token")

        // lifecycleScope cancels this coroutine when the fragment is destroyed, so loginQQSuccess
        // is not called after that.
        lifecycleScope.launch {
            val url = "https://graph.qq.com/user/get_user_info?access_token=${accessToken}" +
                    "&oauth_consumer_key=YOUR_QQ_APP_ID&openid=${openid}"

            val ret = withContext(Dispatchers.IO) {
                mTencent?.request(url, null, "GET")
            }

            // When the request returns null, the nickname stays empty.
            var nickname = ""
            if (ret != null) {
                nickname = ret.getString("nickname")
            }

            // The openid is passed as the code parameter.
            loginQQSuccess(openid, nickname)
        }
    }

    override fun onCancel() {
    }

    override fun onError(uiError: UiError?) {
    }

    abstract fun loginQQSuccess(code: String, nickname: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", requireContext().applicationContext)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * This EventBus finds handlers by the onEventMainThread name and calls them on the main
     * thread.
     */
    fun onEventMainThread(event: WxLoginEvent) {
        loginWxSuccess(event.code)
    }

    abstract fun loginWxSuccess(code: String)
}
