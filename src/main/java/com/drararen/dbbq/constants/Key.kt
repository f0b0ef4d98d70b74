package com.drararen.dbbq.constants

/**
 * These values are the lookup strings themselves. Renaming a constant is harmless, but changing a
 * value breaks reading anything stored or passed under the old string. DAY_POS's value differs
 * from its name.
 */
object Key {
    /**首次打开app */
    const val FIRST_OPEN = "first_open"

    /**是否同意了隐私协议 */
    const val PRIVACY_ACCEPT = "privacy_accept"

    /**最后一次登录的账号 */
    const val LAST_LOGIN_ACCOUNT = "last_login_account"

    /**用户信息映射的本地数据 */
    const val SP_USER_INFO = "sp_user_info"

    /**每日一言 */
    const val QA = "QA"

    /**任务详情 */
    const val TASK = "task"

    /**从每周一开始 */
    const val START_FROM_MONDAY = "start_from_monday"

    /**排列类型 */
    const val LIST_TYPE = "list_type"

    /**本月viewpage position */
    const val VP_MONTH_POS = "vp_month_pos"

    /**本月log calendar */
    const val MONTH_POS = "month_pos"

    /**每周周报 viewpage position */
    const val WEEK_POS = "week_pos"

    /**年度 viewpage position */
    const val VP_YEAR_POS = "vp_year_pos"

    /**每日 viewpage position */
    const val DAY_POS = "page_index"

    /**已选主题配色方案 */
    const val SELECTED_THEME_OP = "selected_theme_op"

    /**主题配色照片缓存 */
    const val THEME_OPTIONS_PHOTO = "theme_options_photo"

    /**启用打卡动画 */
    const val COMPLETE_ANIM = "complete_anim"

    /**打卡声音 */
    const val CLOCK_SOUND = "clock_sound"

    /**提醒声音 */
    const val NOTIFY_SOUND = "notification_sound"

    /**告知打开通知权限 */
    const val OPEN_NOTIFICATION_PERMISSION = "open_notification_permission"

    /**使用点击效果 */
    const val SET_CLICK_EFFECT = "set_click_effect"

    /**使用振动 */
    const val SET_VIBRATE = "set_vibrate"

    /**每日一言 */
    const val EVERYDAY_REMIND = "everyday_remind"

    /**每日一言 - 提醒时间 小时 */
    const val REMIND_TIME_HOUR = "remind_time_hour"

    /**每日一言 - 提醒时间 分钟 */
    const val REMIND_TIME_MIN = "remind_time_min"

    /**每日一言 - 重置时间 */
    const val EVERYDAY_RESET_TIME = "everyday_reset_time"

    /**使用云同步 */
    const val SET_AUTO_SYNC = "set_auto_sync"

    /**隐藏暂停的习惯 */
    const val HIDE_SUSPENDED_HABIT = "hide_suspended_habit"

    /**启用常用习惯功能 */
    const val COMMON_HABIT = "common_habit"


    /**常用习惯 当前选中习惯 */
    const val ADD_TASK_SELECT_HABIT = "add_task_select_habit"

    /**评分提示类型 */
    const val RATE_TYPE = "rate_type"

    /**颜色表单 */
    const val COLOR_LIST = "color_list"


    /**多媒体task */
    const val NOTE_MEDIA = "note_media"

    /**多媒体当前位置 */
    const val MEDIA_CUR_POS = "media_cur_pos"

    /**页面日期 */
    const val PAGE_DATE = "page_date"

    /**微信支付失败ErrCode */
    const val WECHAT_PAY_ERR_CODE = "wechat_pay_err_code"
}
