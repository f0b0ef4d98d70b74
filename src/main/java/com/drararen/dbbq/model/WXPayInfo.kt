package com.drararen.dbbq.model

import com.google.gson.annotations.SerializedName

/**
 * WeChat prepay order (ResultWxPay.orderInfo), handed to the WeChat SDK's PayReq.
 */
class WXPayInfo(
    var partnerId: String? = null,
    var prepayId: String? = null,
    @SerializedName("package")
    var mpackage: String? = null,
    var nonceStr: String? = null,
    var timestamp: String? = null,
    var sign: String? = null
)
