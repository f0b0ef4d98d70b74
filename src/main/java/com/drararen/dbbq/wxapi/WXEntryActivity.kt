/*
 * Handles the WeChat SDK's auth callback. On success it posts the returned auth code as a
 * WxLoginEvent on the default EventBus. On denial or cancel it shows a toast, and it closes itself
 * after any response.
 */
package com.drararen.dbbq.wxapi

import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.activity.EMMOActivity
import com.drararen.dbbq.model.WxLoginEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import de.greenrobot.event.EventBus

class WXEntryActivity : EMMOActivity(), IWXAPIEventHandler {
    override fun init() {
        F.mApi.handleIntent(intent, this)
    }

    // 微信发送的请求将回调到onReq方法
    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                showToast("授权出错")
            }
            BaseResp.ErrCode.ERR_OK -> {
                // The cast requires every successful response reaching this activity to be a
                // SendAuth response.
                val code = (baseResp as SendAuth.Resp).code
                EventBus.getDefault().post(WxLoginEvent(code))
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                showToast("授权取消")
            }
        }
        // Runs for every errCode, including ones no branch matches.
        finish()
    }

    override fun getLayoutResID(): Int {
        return R.layout.pay_result
    }


}
