package com.drararen.dbbq.constants

import com.drararen.dbbq.F

/**
 * cmd is only a path. The full URL comes from txUrl, stUrl or getEmAvatarUrl.
 * AUTH_LOGIN_WX/AUTH_LOGIN_QQ and GOODS_LIST_1/GOODS_LIST_2 share a cmd, so only the enum constant
 * and the request body tell them apart.
 */
enum class API(
    /**地址上cmd参数 */
    var cmd: String,
    /**请求类型 */
    var httpMethod: HttpMethod
) {
    /**每日一言 - 图片 */
    EVERYDAY_IMG("one/index", HttpMethod.GET),

    /**每日一言 - 文字 */
    EVERYDAY_TXT("ensentence/index", HttpMethod.GET),

    /**晚安小情话 */
    NIGHT("wanan/index", HttpMethod.GET),

    /**single tencent 上传头像 - POST */
    UPLOAD_FILE("emmoUpms/file/uploadAvatar", HttpMethod.ST_POST),

    /**single tencent 带图片链接 */
    IMAGE_URL("file/imageView", HttpMethod.ST_GET),

    /**single tencent 微信预支付 - POST */
    WX_PAY("emmoPay/wxV3/app", HttpMethod.ST_POST_JSON),

    /**single tencent 阿里预支付 - POST */
    ALI_PAY("emmoPay/ali/app", HttpMethod.ST_POST_JSON),

    /**single tencent 发送验证码 - POST */
    SEND_SMS("emmoUpms/verification/sendPhone", HttpMethod.ST_POST_JSON),

    /**single tencent 账号登录 - POST */
    LOGIN("emmoUpms/user/login", HttpMethod.ST_POST_JSON),

    /**single tencent 微信登录 - POST */
    AUTH_LOGIN_WX("emmoUpms/user/authLogin", HttpMethod.ST_POST_JSON),

    /**single tencent QQ登录 - POST */
    AUTH_LOGIN_QQ("emmoUpms/user/authLogin", HttpMethod.ST_POST_JSON),

    /**single tencent 获取用户信息 - POST */
    GET_USER("emmoUpms/user/getUser", HttpMethod.ST_POST_JSON),

    /**single tencent 编辑用户信息 - POST */
    EDIT_USER("emmoUpms/user/editUser", HttpMethod.ST_POST_JSON),

    /**single tencent 退出登录 - POST */
    LOGOUT("emmoUpms/user/logout", HttpMethod.ST_POST_JSON),

    /**single tencent 获取权益列表 - POST */
    GOODS_LIST_1("emmoUpms/goods/listGoods", HttpMethod.ST_POST_JSON),

    /**single tencent 获取资源列表 - POST */
    GOODS_LIST_2("emmoUpms/goods/listGoods", HttpMethod.ST_POST_JSON);


    /**
     * 腾讯天行接口
     */
    val txUrl: String
        get() {
            // Example: EVERYDAY_TXT gives tApiDomain + "/txapi/ensentence/index".
            return F.tApiDomain + "/txapi/" + cmd
        }

    /**
     * single tencent
     */
    val stUrl: String
        get() {
            // No "/txapi/" segment here, only domain + "/" + cmd.
            return F.stApiDomain + "/" + cmd
        }

    fun getEmAvatarUrl(fileId: String): String {
        // fileId is appended unencoded. IMAGE_URL with "abc" gives stApiDomain +
        // "/emmoDiary/file/imageView/abc".
        return F.stApiDomain + "/emmoDiary/" + cmd + "/" + fileId
    }

}
