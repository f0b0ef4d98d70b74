package com.drararen.dbbq.pay.wxpay;

/**
 * WeChat-pay constants
 * 
 */
public class Constants {
	//App ID
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	/**
	 * Compile-time constants are inlined into callers, so changing a value means recompiling every
	 * class that uses it.
	 */
	public static final String APP_SECRET = "";
	
	//微信支付商户号
	public static final String MCH_ID="";
	
	//API密钥
    public static final String API_KEY="";

}
