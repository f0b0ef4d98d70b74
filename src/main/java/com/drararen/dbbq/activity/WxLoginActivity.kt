/*
 * Base activity that gives subclasses WeChat and QQ login, with results delivered through
 * loginWxSuccess and loginQQSuccess. WeChat login sends an auth request through F.mApi, and the
 * code comes back as a WxLoginEvent on the EventBus, which this activity is registered with from
 * onCreate to onDestroy. QQ login uses the Tencent instance created in onCreate. Its result
 * arrives through onActivityResult and reaches onComplete. onComplete fetches the nickname on the
 * IO dispatcher before passing the openid on.
 */
package com.drararen.dbbq.activity

import android.content.Intent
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

abstract class WxLoginActivity : EMMOActivity(), IUiListener {
    /**
     * Null until onCreate runs, so login calls made earlier do nothing through the safe calls.
     */
    var mTencent: Tencent? = null

    /**
     * 微信登录
     */
    protected fun wxLogin() {
        val api = F.mApi
        // When F.mApi is null, the method returns silently without a toast.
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
     * QQ登录
     */
    protected fun qqLogin() {
        // Login starts only when the session is known to be invalid; a valid session or a null
        // mTencent skips it, so onComplete is never reached.
        if (mTencent?.isSessionValid == false) {
            mTencent?.login(this, "all", this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // QQ login request code
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this)
        }
    }

    override fun onWarning(warning: Int) {
    }

    override fun onComplete(response: Any?) {
        // The cast assumes the SDK passes a JSONObject, and getString throws if openid or
        // access_token is absent.
        val jsonObj = (response as JSONObject)
        val openid = jsonObj.getString("openid")
        val accessToken = jsonObj.getString("access_token")

        lifecycleScope.launch {
            val url = "https://graph.qq.com/user/get_user_info?access_token=${accessToken}" +
                    "&oauth_consumer_key=YOUR_QQ_APP_ID&openid=${openid}"

            // lifecycleScope runs on the main dispatcher, so only this request moves to IO, and
            // the coroutine is cancelled if the activity is destroyed.
            val ret = withContext(Dispatchers.IO) {
                mTencent?.request(url, null, "GET")
            }

            var nickname = ""
            // A null result, such as when mTencent is null, leaves the nickname empty instead of
            // failing.
            if (ret != null) {
                nickname = ret.getString("nickname")
            }

            loginQQSuccess(openid, nickname)
        }
    }

    override fun onCancel() {
    }

    override fun onError(uiError: UiError?) {
    }

    /**
     * The code parameter receives the QQ openid, not an authorization code.
     */
    abstract fun loginQQSuccess(code: String, nickname: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for each WxLoginEvent
     * posted while this activity is registered.
     */
    fun onEventMainThread(event: WxLoginEvent) {
        loginWxSuccess(event.code)
    }

    abstract fun loginWxSuccess(code: String)
}
