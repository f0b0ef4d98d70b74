package com.drararen.dbbq.model

/**
 * EventBus event: the WeChat sign-in code from WXEntryActivity.
 */
class WxLoginEvent(val code: String)
