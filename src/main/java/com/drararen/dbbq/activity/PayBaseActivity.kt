/*
 * Gives payment screens two ways to pay and one set of outcome hooks. Alipay runs its SDK call on
 * a background task and maps the returned status code to a hook. WeChat builds a PayReq from a
 * WXPayInfo, sends it through the lazily created API object, and learns the outcome from a
 * broadcast. Subclasses override payCanceled, payFailed and paySucceed; the base itself only shows
 * toasts for failed and pending results. The receiver lives from onCreate to onDestroy, and the
 * two WeChat flags let onResume treat a return without any broadcast as a cancel.
 */
package com.drararen.dbbq.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import com.alipay.sdk.app.PayTask
import com.drararen.dbbq.R
import com.drararen.dbbq.model.WXPayInfo
import com.drararen.dbbq.pay.alipay.PayResult
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import emmo.app.common.util.L

@Suppress("FoldInitializerAndIfToElvis")
abstract class PayBaseActivity : WxLoginActivity(){
    private val TAG = "MicroMsg.SDKSample.PayActivity"

    /**
     * Order data for the pending WeChat payment, stored by payByWechat before genPayReq reads it.
     */
    private var info: WXPayInfo? = null

    /**
     * Set when a WeChat payment is sent; together with isWechatHasCallBack it lets onResume tell
     * whether WeChat reported a result.
     */
    var isWechatPay: Boolean = false
    var isWechatHasCallBack: Boolean = false

    var req = PayReq()
    /**
     * Created on first use with no app id; registerApp is called before each send instead.
     */
    val wxpayapi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, null)
    }

    open fun payCanceled() {
    }

    open fun payFailed() {
        showToast(R.string.pay_failed)
    }

    open fun paySucceed(){

    }

    protected fun payByAlipay(payInfo: String) {
        @SuppressLint("StaticFieldLeak")
        val task = object : AsyncTask<String, Void?, Map<String,String>>() {
            // Runs off the main thread because payV2 blocks until the Alipay flow ends; the order
            // string is the single argument given to execute.
            override fun doInBackground(vararg params: String?): Map<String, String> {
                val alipay = PayTask(this@PayBaseActivity)
                val orderInfo: String? = params[0]
                val result: Map<String,String> = alipay.payV2(orderInfo, true)
                return result
            }

            // Runs on the main thread, so the hooks and toasts called below can touch views.
            override fun onPostExecute(result: Map<String, String>) {
                super.onPostExecute(result)
                val payResult = PayResult(result)
                var resultInfo = payResult.result

                val resultStatus = payResult.resultStatus
                L.d(resultStatus)
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    paySucceed()
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // 判断resultStatus 为“8000”则代表支付结果未知
                    showToast(R.string.pay_confirming)
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // 该笔订单取消
                    payCanceled()
                } else {
                    // 其他值就可以判断为支付失败
                    payFailed()
                }
            }
        }
        task.execute(payInfo)
    }

    protected fun payByWechat(info: WXPayInfo){
        this.info = info
        isWechatPay = true
        // A fresh request for every payment, so no field from an earlier payment carries over.
        this.req = PayReq()
        wxpayapi.registerApp("WX_APP_ID")
        genPayReq()
    }

    private fun genPayReq() {
        this.req.appId = "WX_APP_ID"
        // If info is null, every field set here becomes null and the request is still sent.
        this.req.partnerId = info?.partnerId
        this.req.prepayId = info?.prepayId
        this.req.packageValue = info?.mpackage
        this.req.nonceStr = info?.nonceStr
        this.req.timeStamp = info?.timestamp
        this.req.sign = info?.sign
        sendPayReq()
    }

    private fun sendPayReq() {
        wxpayapi.registerApp("WX_APP_ID")
        wxpayapi.sendReq(req)
    }

    private val mWechatPayReceiver = object:BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            isWechatHasCallBack = true
            // A missing extra reads as -1, so a broadcast without a code ends in payFailed; a code
            // other than -2, -1 or 0 calls no hook but still marks the callback as received.
            val rs = intent.getIntExtra("wechat_pay_err_code", -1)
            when(rs){
                 -2 -> {
                    payCanceled()
                }
                -1 -> {
                    payFailed()
                }
                0 -> {
                     paySucceed()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen after a WeChat payment with no broadcast received yet counts as
        // a cancel, so the broadcast must arrive before this resume for its result to be used.
        if (isWechatPay && !isWechatHasCallBack) {
            payCanceled()
            isWechatPay = false
            isWechatHasCallBack = false
        }
    }

    // Registered once for the screen's life, so a result that arrives while WeChat is in front
    // is received, and only once.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerReceiver()
    }

    private fun registerReceiver(){
        val intentFilter = IntentFilter("com.drararen.dbbq.WECHAT_PAY")
        // From API 33 the receiver is registered as not exported, so only broadcasts sent from
        // inside this app reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mWechatPayReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mWechatPayReceiver, intentFilter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws, so the two calls must stay in these matching callbacks.
        unregisterReceiver()
    }

    private fun unregisterReceiver(){
        unregisterReceiver(mWechatPayReceiver)
    }
}
