package com.drararen.dbbq.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.ConfigurationCompat
import com.drararen.dbbq.F
import java.util.Locale

/**
 * The app's language: the LanguageType chosen in SettingsActivity, stored under "save_language"
 * (0 follow the system, 1 Simplified Chinese, 2 English). init applies it to the app's resources,
 * and to each activity's as the activity is created; updateLanguage stores a new choice and
 * applies it.
 */
class MultiLanguageUtil private constructor(context: Context) {

    private val mContext: Context = context.applicationContext

    init {
        setConfiguration(mContext.resources)
        (mContext as? Application)?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                setConfiguration(activity.resources)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * The locale of the stored choice; following the system gives the system's locale, with a
     * Simplified Chinese one (zh-CN, zh-Hans) given as Locale.SIMPLIFIED_CHINESE.
     */
    val languageLocale: Locale
        get() = when (F.getInt(SAVE_LANGUAGE, LanguageType.LANGUAGE_FOLLOW_SYSTEM)) {
            LanguageType.LANGUAGE_CHINESE_SIMPLIFIED -> Locale.SIMPLIFIED_CHINESE
            LanguageType.LANGUAGE_EN -> Locale.ENGLISH
            else -> {
                val system = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
                    ?: Locale.getDefault()
                if (system.language == "zh" && (system.script == "Hans" || system.country == "CN")) {
                    Locale.SIMPLIFIED_CHINESE
                } else {
                    system
                }
            }
        }

    /**
     * Stores languageType (a LanguageType) at once, so a restart straight after finds it, and
     * applies it to the app's resources.
     */
    fun updateLanguage(languageType: Int) {
        F.putInt(SAVE_LANGUAGE, languageType)
        setConfiguration(mContext.resources)
    }

    @Suppress("DEPRECATION")
    private fun setConfiguration(resources: Resources) {
        val locale = languageLocale
        Locale.setDefault(locale)
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    companion object {
        const val SAVE_LANGUAGE = "save_language"

        private var sInstance: MultiLanguageUtil? = null

        /** Runs once as the app starts (F.initPreference), after the store is open. */
        @JvmStatic
        fun init(context: Context) {
            sInstance = MultiLanguageUtil(context)
        }

        @JvmStatic
        fun getInstance(): MultiLanguageUtil = sInstance!!
    }
}
