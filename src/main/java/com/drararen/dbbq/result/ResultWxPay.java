/*
 * The parsed WX_PAY answer. Here orderInfo is a whole object read into WXPayInfo, unlike ALI_PAY's
 * plain order string.
 */
package com.drararen.dbbq.result;

import com.drararen.dbbq.model.WXPayInfo;

/**
 * WX_PAY: {"code":200,"msg":"","orderInfo":{"partnerId":"..","prepayId":"..","package":"..","nonceStr":"..","timestamp":"..","sign":".."}}
 */
public class ResultWxPay extends Result {
    private WXPayInfo orderInfo;

    public WXPayInfo getOrderInfo() {
        return orderInfo;
    }
}
