/*
 * Intent action strings; the sender and the receiver must use the same constant.
 */
package com.drararen.dbbq.constants

object Action {
    const val WECHAT_PAY = "com.drararen.dbbq.WECHAT_PAY"
    const val TASK_NOTIFY = "android.intent.action.TASK_NOTIFY"
}
