/*
 * Receives WeChat payment results through its own IWXAPI, created in init and fed both the
 * launching intent and later ones. For pay-type responses it broadcasts the errCode under the
 * WECHAT_PAY action with the wechat_pay_err_code extra, then finishes. Other response types leave
 * the activity open.
 */
package com.drararen.dbbq.wxapi

import android.content.Intent

import com.drararen.dbbq.R
import com.drararen.dbbq.activity.EMMOActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import emmo.app.common.util.L

class WXPayEntryActivity : EMMOActivity(), IWXAPIEventHandler {

    /**
     * Null until init runs, so the safe calls do nothing before then.
     */
    private var api: IWXAPI? = null

    companion object {
        private val TAG = "MicroMsg.SDKSample.WXPayEntryActivity"
    }

    override fun init() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api?.handleIntent(intent, this)
    }

    /**
     * setIntent keeps getIntent current before the new intent is dispatched to onReq or onResp.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    // 微信发送的请求将回调到onReq方法
    override fun onReq(req: BaseReq) {
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    override fun onResp(resp: BaseResp) {
        L.d(TAG, "onPayFinish, errCode = " + resp.errCode)
        // Only payment responses are forwarded. Receivers registered for this action read the code
        // from the extra.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val intent = Intent("com.drararen.dbbq.WECHAT_PAY")
            intent.putExtra("wechat_pay_err_code", resp.errCode)
            sendBroadcast(intent)
            finish()
        }

    }

    override fun getLayoutResID(): Int {
        return R.layout.pay_result
    }

}
