/*
 * Drives the More tab and the Settings screen under Robolectric. It checks that each switch or
 * choice is written to F's stored values and to PrefSet, and that links start the expected
 * activities or intents. Helpers open MainActivity on the More tab, click a view, and build the
 * activity named by the next started intent. openSettings chains these through more_btn_other.
 * Effects outside the views are read from Robolectric shadows: vibrator, sound pool,
 * notifications, clipboard, toasts and the killed-process flag.
 */
package com.drararen.dbbq

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.SoundPool
import android.os.Process
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.activity.HelpActivity
import com.drararen.dbbq.activity.MainActivity
import com.drararen.dbbq.activity.PrivacyActivity
import com.drararen.dbbq.activity.QADetailActivity
import com.drararen.dbbq.activity.SettingsActivity
import com.drararen.dbbq.activity.VipActivity
import com.drararen.dbbq.activity.WelcomeActivity
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.util.NotifyManagerUtils
import com.drararen.dbbq.util.NotifySoundUtil
import com.drararen.dbbq.util.SoundPoolUtil
import com.drararen.dbbq.view.ResetTimePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVibrator
import java.security.Permission
import java.util.Locale

class MoreSettingsTest : AppTestBase() {

    private fun openMore(): MainActivity {
        val main = startMain().get()
        main.findViewById<View>(R.id.main_rb_more).performClick()
        idle()
        return main
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle(400)
    }

    /**
     * Fails unless the activity started last is of type T, then sets up T from that same intent so
     * its extras reach the new screen.
     */
    private inline fun <reified T : Activity> next(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun openSettings(): SettingsActivity {
        val main = openMore()
        click(main, R.id.more_btn_other)
        return next(main)
    }

    private fun clickRow(rv: RecyclerView, position: Int) {
        // Throws at !! if the position has no laid-out holder yet.
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun moreSwitchesAreStored() {
        val main = openMore()
        click(main, R.id.more_cb_vibrate)
        click(main, R.id.more_cb_click_effect)
        click(main, R.id.more_cb_sync)
        // Each fallback is the opposite of the expected value, so an unwritten key fails. Vibrate
        // and click effect go from on to off, and sync from off to on.
        assertFalse(F.getBoolean("set_vibrate", true))
        assertFalse(F.getBoolean("set_click_effect", true))
        assertTrue(F.getBoolean("set_auto_sync", false))
        assertFalse(PrefSet.mSetVibrate)
        assertFalse(main.findViewById<CheckBox>(R.id.more_cb_vibrate).isChecked)

        // A tap vibrates under the vibrate switch and clicks under the click-sound switch.
        val pool = SoundPoolUtil::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
            .get(SoundPoolUtil.getInstance(main)) as SoundPool
        // Clears vibration and played-sound records, clicks, and returns whether anything vibrated
        // and whether the click sound played.
        fun tapGives(id: Int): Pair<Boolean, Boolean> {
            ShadowVibrator.reset()
            shadowOf(pool).clearPlayed()
            click(main, id)
            return (shadowOf(main.getSystemService(Vibrator::class.java)).milliseconds > 0) to shadowOf(pool).wasResourcePlayed(R.raw.click_sound_2)
        }
        // Both switches are off here. Tapping vibrate turns it on and that tap already vibrates,
        // silently. Tapping click effect then gives both. Tapping vibrate again leaves only the
        // sound. Each tap follows the switch state after it.
        assertEquals(true to false, tapGives(R.id.more_cb_vibrate))
        assertEquals(true to true, tapGives(R.id.more_cb_click_effect))
        assertEquals(false to true, tapGives(R.id.more_cb_vibrate))
    }

    @Test
    fun soundChoicesAreForVipOnlyAndStored() {
        // Without VIP, both sound rows start VipActivity and the clock sound panel stays hidden.
        val main = openMore()
        click(main, R.id.more_btn_choose_sound_effect)
        next<VipActivity>(main)
        click(main, R.id.more_ll_notify_effect)
        next<VipActivity>(main)
        assertEquals(View.GONE, main.findViewById<View>(R.id.main_ll_more_clock_sound).visibility)

        // With isVip_2 set, row 3 plus confirm stores 3 in clock_sound and PrefSet and hides the
        // panel; the notify list works alike with row 2.
        F.mUser.isVip_2 = true
        click(main, R.id.more_btn_choose_sound_effect)
        clickRow(main.findViewById(R.id.main_rv_more_clock_sound), 3)
        click(main, R.id.main_btn_more_clock_sound_confirm)
        assertEquals(3, F.getInt("clock_sound", 0))
        assertEquals(3, PrefSet.mClockSound)
        assertEquals(View.GONE, main.findViewById<View>(R.id.main_ll_more_clock_sound).visibility)
        click(main, R.id.more_ll_notify_effect)
        clickRow(main.findViewById(R.id.main_rv_more_notify_sound), 2)
        click(main, R.id.main_btn_more_notify_sound_confirm)
        assertEquals(2, F.getInt("notification_sound", 0))
        assertEquals(2, PrefSet.mNotifySound)

        // Each later reminder sounds the sound chosen last.
        val notices = main.getSystemService(NotificationManager::class.java)
        // Posts a reminder and returns the sound URI of the newest notification's channel.
        fun reminderSound(): String {
            NotifyManagerUtils.showNotification(main, "Read", 2)
            return notices.getNotificationChannel(shadowOf(notices).allNotifications.last().channelId).sound.toString()
        }
        val sounds = NotifySoundUtil.getInstance(main).notifySoundList
        // Row position matches the notifySoundList index: row 2 gives /raw/ plus entry 2, and
        // picking row 3 afterwards changes the next reminder to entry 3.
        assertTrue(reminderSound().endsWith("/raw/" + sounds[2]))
        click(main, R.id.more_ll_notify_effect)
        clickRow(main.findViewById(R.id.main_rv_more_notify_sound), 3)
        click(main, R.id.main_btn_more_notify_sound_confirm)
        assertTrue(reminderSound().endsWith("/raw/" + sounds[3]))
    }

    @Test
    fun feedbackCopiesTheEmail() {
        val main = openMore()
        click(main, R.id.more_ll_feedback)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.main_ll_email).visibility)
        click(main, R.id.main_btn_email_copy)
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(main.getString(R.string.service_email), clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun qqGroupRowOpensQqOrSaysItIsMissing() {
        // Stored before the activity opens; with language 1 the join row is visible.
        F.putInt("save_language", 1)
        val main = openMore()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.more_ll_join_qq).visibility)
        click(main, R.id.more_ll_join_qq)
        val data = shadowOf(main).nextStartedActivity.data.toString()
        assertTrue(data.startsWith("mqqopensdkapi://bizAgent/qm/qr?url="))
        assertTrue(data.endsWith("k%3DYOUR_QQ_GROUP_KEY"))
        // With checkActivities on, Robolectric's startActivity throws when nothing resolves the
        // intent, so the second click must show the not_install_qq_app toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        click(main, R.id.more_ll_join_qq)
        assertEquals(main.getString(R.string.not_install_qq_app), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rateOpensTheMarket() {
        val main = openMore()
        click(main, R.id.more_ll_rate)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The market URI names the app's own package.
        assertEquals("market://details?id=com.drararen.dbbq", intent.data.toString())
    }

    @Test
    fun helpListsQuestionsAndShowsAnAnswer() {
        val main = openMore()
        click(main, R.id.more_ll_help)
        val help = next<HelpActivity>(main)
        val rv = help.findViewById<RecyclerView>(R.id.help_rv_question)
        val questions = help.resources.getStringArray(R.array.help_question_cn)
        // One row per help_question_cn entry; row 1 opens QADetailActivity with entry 1 of the
        // questions and of help_answer_en, so the index carries through the intent.
        assertEquals(questions.size, rv.adapter!!.itemCount)
        clickRow(rv, 1)
        val detail = next<QADetailActivity>(help)
        assertEquals(questions[1], detail.findViewById<TextView>(R.id.qa_detail_tv_question_cn).text.toString())
        assertEquals(help.resources.getStringArray(R.array.help_answer_en)[1],
            detail.findViewById<TextView>(R.id.qa_detail_tv_answer_en).text.toString())
    }

    @Test
    fun resetTimeIsPickedAndStored() {
        val settings = openSettings()
        click(settings, R.id.settings_ll_reset_time)
        val picker = settings.findViewById<ResetTimePicker>(R.id.cnt_pick)
        // The tap lands a fifth of the height below the picker's centre, at 0.7 of its height; a
        // 500 px picker gives y 350. The test expects this 50 ms tap to select 1.
        val y = picker.height / 2f + picker.height / 5f
        val t = SystemClock.uptimeMillis()
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, y, 0))
        click(settings, R.id.settings_btn_every_reset_time_confirm)
        // 24 is only the fallback for a missing key; the confirmed 1 shows as 01:00.
        assertEquals(1, F.getInt("everyday_reset_time", 24))
        assertEquals(1, PrefSet.mEverydayResetTime)
        assertEquals("01:00", settings.findViewById<TextView>(R.id.settings_tv_reset_time).text.toString())
    }

    @Test
    fun settingsSwitchesAreStored() {
        val settings = openSettings()
        click(settings, R.id.settings_cb_hide_suspended_habit)
        click(settings, R.id.settings_cb_start_monday)
        click(settings, R.id.settings_cb_complete_anim)
        // Hide-suspended and start-Monday go from off to on and complete_anim from on to off, each
        // checked against the opposite fallback.
        assertTrue(F.getBoolean("hide_suspended_habit", false))
        assertTrue(F.getBoolean("start_from_monday", false))
        assertFalse(F.getBoolean("complete_anim", true))
        assertTrue(PrefSet.mHideSuspendedHabit && PrefSet.mStartFromMonday && !PrefSet.mCompleteAnim)
    }

    @Test
    fun languageIsStoredAndTheAppRestartsInIt() {
        val settings = openSettings()
        click(settings, R.id.settings_ll_change_language)
        clickRow(settings.findViewById(R.id.settings_rv_language), 1)
        // Throwing from checkExit turns any System.exit during the confirm click into an exception
        // the test catches instead of ending the JVM; the empty checkPermission lets other checks
        // pass.
        val noExit = object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit")
        }
        System.setSecurityManager(noExit)
        try {
            click(settings, R.id.settings_btn_language_confirm)
        } catch (e: SecurityException) {
        } finally {
            // Restored in finally so later tests run without the exit guard.
            System.setSecurityManager(null)
        }
        assertEquals(1, F.getInt("save_language", 0))
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        val restart = shadowOf(settings).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, restart.component!!.className)
        // Masking requires both NEW_TASK and CLEAR_TASK, whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            restart.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        val res = RuntimeEnvironment.getApplication().resources
        // App resources are forced to US English first, so a Chinese locale on WelcomeActivity
        // shows it applies the stored language itself.
        res.updateConfiguration(res.configuration.apply { setLocale(Locale.US) }, res.displayMetrics)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, restart).create().get()
        assertEquals(Locale.SIMPLIFIED_CHINESE, welcome.resources.configuration.locales[0])
    }

    @Test
    fun privacyPageLoadsThePolicy() {
        val settings = openSettings()
        click(settings, R.id.settings_ll_privacy)
        val privacy = next<PrivacyActivity>(settings)
        assertEquals("file:///android_asset/html/privacy_en.html",
            shadowOf(privacy.findViewById<WebView>(R.id.privacy_webview)).lastLoadedUrl)
    }
}
