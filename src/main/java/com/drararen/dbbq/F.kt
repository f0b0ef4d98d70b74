/*
 * Holds app-wide settings and session state in a singleton that STApplication fills once at
 * startup through init. Setup reads resource strings, creates the data folders, reads the screen
 * size, then builds the MMKV store and Gson instance that the later preference and user steps
 * depend on. After that, the put/get helpers wrap the default MMKV instance and toJson/fromJson
 * wrap one shared Gson. login, logout and updateUserInfo keep mUser, the "token" entry in headers
 * and the stored "sp_user_info" record in step.
 */
package com.drararen.dbbq

import android.content.Context

import com.drararen.dbbq.constants.ColorBar
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.ThemeOption
import com.drararen.dbbq.model.User
import com.drararen.dbbq.util.MultiLanguageUtil
import com.drararen.dbbq.util.ObjectBox
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure

import emmo.app.common.util.L
import emmo.app.common.util.ScreenUtil
import emmo.app.common.util.VersionUtil

import java.io.File
import java.lang.reflect.Type
import java.net.URLDecoder
import java.util.HashMap

object F {
    var VERSION_CODE: Int = 0
    var VERSION_NAME: String = ""

    var mDisplayWidth: Int = 0
    var mDisplayHeight: Int = 0

    private lateinit var mKv: MMKV
    private lateinit var mGson: Gson

    var mUmengAppkey: String = ""
    var mUmengChannel = ""
    lateinit var mApi: IWXAPI

    var tApiDomain: String = ""
    var tApiKey: String = ""
    var stApiDomain: String = ""

    var imgFolder = ""
    var tempFolder = ""
    var dbFolder = ""
    var pdfFolder = ""

    // User data
    var mUser = User() //用户信息
    /**
     * Request header map shared across the app: initHeaders adds the fixed entries, and setToken
     * and removeToken add and drop "token" as the session changes.
     */
    var headers: HashMap<String, String> = HashMap<String, String>()
    //debug
    private var isDebug = false


    /**
     * initPrefAndGson must come before initPreference and loadUserInfo, because mKv and mGson are
     * lateinit and throw if read first. initHeaders runs before loadUserInfo, so a restored token
     * is added on top of the fixed headers.
     */
    fun init(context: Context) {
        if (isDebug) {
            L.enableLogging()
        } else {
            L.disableLogging()
        }
        preInitUmeng(context)
        initApiDomain(context)
        initAppDataFolderPath(context)
        initDisplayInfo(context)
        initPrefAndGson(context)
        initVersionInfo(context)
        initPreference(context)
        initDatabase(context)
        initHeaders(context)
        initWxApi(context)
        loadUserInfo(context)
    }

    private fun preInitUmeng(context: Context) {
        mUmengAppkey = context.getString(R.string.umeng_appkey)
        mUmengChannel = context.getString(R.string.umeng_channel)
        UMConfigure.preInit(context, mUmengAppkey, mUmengChannel)
    }

    private fun initApiDomain(context: Context) {
        tApiDomain = context.getString(R.string.t_api_domain)
        tApiKey = context.getString(R.string.t_api_key)
        stApiDomain = context.getString(R.string.st_api_domain)
    }

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, and then !! throws and
     * stops init. Folders that already exist are kept, and missing ones are created together with
     * their parents.
     */
    private fun initAppDataFolderPath(context: Context) {
        //  外部存储/com.drararen.dbbq/files/image
        imgFolder = context.getExternalFilesDir("image")!!.absolutePath
        File(imgFolder).apply {
            if (!exists())
                mkdirs()
        }

        //  外部存储/com.drararen.dbbq/files/temp
        tempFolder = context.getExternalFilesDir("temp")!!.absolutePath
        File(tempFolder).apply {
            if (!exists())
                mkdirs()
        }

        //  外部存储/com.drararen.dbbq/files/database
        dbFolder = context.getExternalFilesDir("database")!!.absolutePath
        File(dbFolder).apply {
            if (!exists())
                mkdirs()
        }

        //  外部存储/com.drararen.dbbq/files/pdf
        pdfFolder = context.getExternalFilesDir("pdf")!!.absolutePath
        File(pdfFolder).apply {
            if (!exists())
                mkdirs()
        }
    }

    private fun initDisplayInfo(context: Context) {
        mDisplayWidth = ScreenUtil.getDisplayWidth(context)
        mDisplayHeight = ScreenUtil.getDisplayHeight(context)
        L.d("initDisplayInfo", "Width:$mDisplayWidth,Height:$mDisplayHeight")
    }

    private fun initPrefAndGson(context: Context) {
        mKv = MMKV.defaultMMKV()
        mGson = Gson()
    }

    private fun initVersionInfo(context: Context) {
        VERSION_CODE = VersionUtil.getVersionCode(context)
        L.d("VERSION_CODE", "VERSION_CODE:$VERSION_CODE")
        VERSION_NAME = VersionUtil.getVersionName(context)
        L.d("VERSION_NAME", "VERSION_NAME:$VERSION_NAME")
    }

    private fun initPreference(context: Context) {
        PrefSet.mListType = getInt("list_type", 1)
        PrefSet.mClockSound = getInt("clock_sound", 0)
        PrefSet.mNotifySound = getInt("notification_sound", 0)
        // The default is the JSON of ColorBar.defaultColors, so on first run that default string
        // is decoded back into the same List<String>.
        ColorBar.mColorHexList = fromJson(
            getString("color_list", toJson(ColorBar.defaultColors)),
            object : TypeToken<List<String>>() {}.type
        )
        PrefSet.mSetVibrate = getBoolean("set_vibrate", true)
        PrefSet.mSetClickEffect = getBoolean("set_click_effect", true)
        PrefSet.mSetAutoSync = getBoolean("set_auto_sync", false)
        PrefSet.mHideSuspendedHabit = getBoolean("hide_suspended_habit", false)
        PrefSet.mStartFromMonday = getBoolean("start_from_monday", false)
        PrefSet.mCompleteAnim = getBoolean("complete_anim", true)
        PrefSet.mThemePhotoList = fromJson(
            getString("theme_options_photo", toJson(ArrayList<ThemeOption>())),
            object : TypeToken<List<ThemeOption>>() {}.type
        )
        // Falls back to the first grid theme when no selection has been saved.
        PrefSet.mThemeOp =
            fromJson(
                getString("selected_theme_op", toJson(ThemeOption.getGridThemes()[0])),
                ThemeOption::class.java
            )
        PrefSet.mEverydayResetTime = getInt("everyday_reset_time", 24)
        PrefSet.mEverydayRemind = getBoolean("everyday_remind", false)
        // Hour and minute read as -1 when they were never stored.
        PrefSet.mEverydayRemindHour = getInt("remind_time_hour", -1)
        PrefSet.mEverydayRemindMin = getInt("remind_time_min", -1)
        MultiLanguageUtil.init(context)
    }

    private fun initDatabase(context: Context) {
        ObjectBox.init(context)
    }

    private fun initHeaders(context: Context) {
        val language: String = context.getResources().getConfiguration().locale.language
        putHeader("Accept-Language", language)
        // Only the language code is checked, so a "zh" locale gives isChina "1" and "en" gives
        // "0".
        putHeader("isChina", if (language.endsWith("zh")) "1" else "0")
        putHeader("SystemType", "2")
    }

    private fun initWxApi(context: Context) {
        mApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
        mApi.registerApp("YOUR_WX_APP_ID")
    }

    private fun loadUserInfo(context: Context) {
        // Both reads fall back to a serialized empty User, so a first launch yields a fresh User
        // whose isLogin comes from that class's defaults.
        L.json(getString("sp_user_info", toJson(User())) ?: "")
        mUser =
            fromJson(
                getString("sp_user_info", toJson(User())) ?: "",
                User::class.java
            )

        if (isLogin()) {// 已登录时恢复 token
            setToken(mUser.token.toString())
        }
    }

    fun isLogin(): Boolean {
        return mUser.isLogin
    }

    /**
     * Marks the incoming user as logged in, adds its token header, copies it into mUser and saves
     * mUser so that loadUserInfo restores it on the next launch.
     */
    fun login(context: Context, user: User) {
        user.isLogin = true
        setToken(user.token.toString())
        mUser.update(user)
        updateUserInfo()
    }

    /**
     * Drops the token header, resets mUser from blank User objects and writes that blank state
     * over the stored record.
     */
    fun logout(context: Context) {
        removeToken()
        mUser.update(User())
        mUser.updateUserInfo(User())

        updateUserInfo()
    }

    fun updateUserInfo() {
        // Writes under the same key that loadUserInfo reads.
        putString("sp_user_info", F.toJson(mUser))
    }

    private fun setToken(token: String) {
        putHeader("token", token)
    }

    private fun removeToken() {
        removeHeader("token")
    }

    private fun putHeader(key: String, value: String) {
        headers[key] = value
    }

    private fun removeHeader(key: String) {
        headers.remove(key)
    }

    /**
     * These helpers go to the MMKV instance set in initPrefAndGson. Calling any of them before
     * init throws, because mKv is not yet set.
     */
    fun putString(key: String, value: String) {
        mKv.encode(key, value)
    }

    fun getString(key: String, defValue: String) = mKv.decodeString(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        mKv.encode(key, value)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return mKv.decodeBool(key, defValue)
    }

    fun putLong(key: String, value: Long) {
        mKv.encode(key, value)
    }

    fun getLong(key: String, defValue: Long): Long {
        return mKv.decodeLong(key, defValue)
    }

    fun putInt(key: String, value: Int) {
        mKv.encode(key, value)
    }

    fun getInt(key: String, defValue: Int): Int {
        return mKv.decodeInt(key, defValue)
    }

    fun toJson(src: Any): String {
        return mGson.toJson(src)
    }

    fun <T> fromJson(json: String, clazz: Class<T>): T {
        return mGson.fromJson(json, clazz)
    }

    /**
     * Takes a Type so that generic targets such as List<ThemeOption> keep their element type,
     * built with a TypeToken as in initPreference.
     */
    fun <T> fromJson(json: String, typeOfT: Type): T {
        return mGson.fromJson(json, typeOfT)
    }

    /**
     * Example: "50%off%20x" becomes "50%25off%20x" and decodes to "50%off x" without URLDecoder
     * rejecting the bad escape. A null text turns into the string "null" through toString before
     * decoding.
     */
    fun decodeText(text: String?): String {
        // Escape stray '%' that is not followed by two hex digits before decoding
        return URLDecoder.decode(
            text?.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25").toString(),
            "UTF-8"
        )
    }

}
