/*
 * Holds the ALI_PAY answer; getOrderInfo gives the order string, null unless the answer carried
 * it.
 */
package com.drararen.dbbq.result;

/**
 * ALI_PAY: {"code":200,"msg":"","orderInfo":"<Alipay order string>"}
 */
public class ResultAlipay extends Result {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
