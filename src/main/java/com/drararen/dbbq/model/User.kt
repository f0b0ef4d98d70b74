package com.drararen.dbbq.model

import android.text.TextUtils

/**
 * The signed-in user, kept as JSON under "sp_user_info". The profile fields come from the
 * server's user object; token, isLogin and isNew belong to the session.
 */
class User(
    var userId: String? = null,
    //昵称（URL 编码）
    var nickname: String? = null,
    //个性签名
    var personalSignature: String? = null,
    var mobile: String? = null,
    var avatarUrl: String? = null,
    //会员类型，"1" 永久，其他为一年
    var vipType: String? = null,
    //会员
    var isVip_2: Boolean = false,
    var token: String? = null,
    var isLogin: Boolean = false,
    var isNew: Boolean = false
) {

    //头像缩略图（30%）
    fun avatarUrl30p(): String? {
        if (TextUtils.isEmpty(avatarUrl)) return avatarUrl
        return "$avatarUrl?imageMogr2/thumbnail/!30p"
    }

    /**
     * Takes over every field, the session ones included (login and logout).
     */
    fun update(user: User) {
        updateUserInfo(user)
        token = user.token
        isLogin = user.isLogin
        isNew = user.isNew
    }

    /**
     * Takes over the profile fields only, so the session (token, isLogin) stays.
     */
    fun updateUserInfo(user: User) {
        userId = user.userId
        nickname = user.nickname
        personalSignature = user.personalSignature
        mobile = user.mobile
        avatarUrl = user.avatarUrl
        vipType = user.vipType
        isVip_2 = user.isVip_2
    }
}
