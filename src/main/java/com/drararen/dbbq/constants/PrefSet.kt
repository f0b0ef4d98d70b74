package com.drararen.dbbq.constants

import com.drararen.dbbq.model.ThemeOption

/**
 * Process-wide settings holding defaults until assigned. mThemeOp takes index 0, so an empty
 * gridThemes throws when this object loads.
 */
object PrefSet {
    var mCompleteAnim = true

    /**配置 - 排列类型 */
    var mListType = 1

    var mClockSound = 0

    var mNotifySound = 0

    var mSetClickEffect = false

    var mSetVibrate = false

    /** 配置 - 同步云 */
    var mSetAutoSync = false

    /** 设置 - 隐藏暂停的习惯 */
    var mHideSuspendedHabit = false

    /** 配置 - 从一周第一天开始 */
    var mStartFromMonday = false

    /** 配置 - 每日一言 */
    var mEverydayRemind = false

    /** 配置 - 主题配色 */
    var mThemeOp: ThemeOption = ThemeOption.gridThemes[0]


    /**
     * Holds the same list instance as ThemeOption.photoThemes.
     */
    var mThemePhotoList: List<ThemeOption> = ThemeOption.photoThemes

    /** 配置 - 每日重置时间 */
    var mEverydayResetTime = 24

    /** 配置 - 每日一言 提醒时间 hour */
    var mEverydayRemindHour = -1

    /** 配置 - 每日一言 提醒时间 min */
    var mEverydayRemindMin = -1
}
