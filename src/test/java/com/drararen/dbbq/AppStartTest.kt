/*
 * Checks app start-up under Robolectric: the settings, user and store state once the Application
 * has run, and WelcomeActivity's privacy dialog with its timed hand-off to MainActivity. It also
 * covers MainActivity's bottom tabs, back presses and rebuild after recreation. The flow depends
 * on the privacy_accept and first_open flags kept through F. The base class's startMain sets both,
 * so tests of the welcome flow build WelcomeActivity directly and idle the main looper through its
 * wait.
 */
package com.drararen.dbbq

import android.view.View
import android.widget.RadioButton
import com.drararen.dbbq.activity.MainActivity
import com.drararen.dbbq.activity.WelcomeActivity
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.fragment.HabitsFragment
import com.drararen.dbbq.fragment.MoreFragment
import com.drararen.dbbq.fragment.TasksFragment
import com.drararen.dbbq.fragment.TrackerFragment
import com.drararen.dbbq.model.ThemeOption
import com.drararen.dbbq.util.ObjectBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AppStartTest : AppTestBase() {

    @Test
    fun applicationStartFillsSettingsStoreAndUser() {
        // These values come from start-up alone, with no screen built yet.
        assertEquals(1, PrefSet.mListType)
        assertTrue(PrefSet.mSetVibrate)
        assertEquals(ThemeOption.getGridThemes()[0].nameRes, PrefSet.mThemeOp.nameRes)
        assertFalse(F.mUser.isLogin)
        assertEquals("2", F.headers["SystemType"])
        // Each test has its own fresh store, so no task exists at start.
        assertEquals(0L, ObjectBox.boxStore.boxFor(com.drararen.dbbq.model.Task::class.java).count())
    }

    @Test
    fun firstStartShowsPrivacyThenWaitsThenOpensMain() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Accepting in the privacy dialog stores privacy_accept at once.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.privacy_btn_accept).performClick()
        assertTrue(F.getBoolean("privacy_accept", false))
        // Nothing starts within 4 s of accepting, but MainActivity has started 5.5 s after. The
        // hand-off therefore falls in between, and it clears first_open.
        idle(4000)
        assertNull(shadowOf(welcome).nextStartedActivity)
        idle(1500)
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertFalse(F.getBoolean("first_open", true))
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertNotNull(main.findViewById(R.id.main_tab_rg))
    }

    @Test
    fun turningTheWelcomeScreenDuringTheWaitOpensMainOnce() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.privacy_btn_accept).performClick()
        idle(1000)
        // Recreates the welcome screen 1 s into the wait.
        welcome.recreate()
        idle(5500)
        val app = RuntimeEnvironment.getApplication()
        // Starts are read from the application's shadow so that the start counts whichever
        // instance made it. The second read being null shows that MainActivity was started only
        // once.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun decliningPrivacyClosesAndALaterStartSkipsTheWait() {
        val declined = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Declining finishes the screen and leaves privacy_accept false.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.privacy_btn_decline).performClick()
        assertTrue(declined.isFinishing)
        assertFalse(F.getBoolean("privacy_accept", false))

        // Marks the state of a returning user. The next welcome screen then starts MainActivity
        // and finishes during setup, without idling.
        F.putBoolean("privacy_accept", true)
        F.putBoolean("first_open", false)
        val later = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)
        assertTrue(later.isFinishing)
    }

    @Test
    fun tabsSwitchFragmentsAndBackTwiceLeaves() {
        val main = startMain().get()
        val fm = main.supportFragmentManager
        // Fragments are switched by show and hide, so exactly one is added and visible. single()
        // fails if none or several are.
        fun shown() = fm.fragments.single { it.isAdded && !it.isHidden }
        assertTrue(shown() is TasksFragment)
        for ((tab, type) in listOf(
            R.id.main_rb_habits to HabitsFragment::class.java,
            R.id.main_rb_tracker to TrackerFragment::class.java,
            R.id.main_rb_more to MoreFragment::class.java
        )) {
            main.findViewById<RadioButton>(tab).performClick()
            idle()
            assertTrue(type.isInstance(shown()))
        }
        // The first back press from another tab returns to the tasks tab, the next one still keeps
        // the screen, and only the one after finishes it.
        main.onBackPressed()
        idle()
        assertTrue(shown() is TasksFragment)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun turnedMainShowsOneTab() {
        val controller = startMain()
        controller.get().findViewById<RadioButton>(R.id.main_rb_tracker).performClick()
        idle()
        // After recreation the tracker tab must stay checked and be the only visible fragment.
        // single() would fail if the restored fragments and newly added ones were both shown.
        controller.recreate()
        idle()
        val main = controller.get()
        assertTrue(main.findViewById<RadioButton>(R.id.main_rb_tracker).isChecked)
        assertTrue(main.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden } is TrackerFragment)
    }

    @Test
    fun firstStartComputesAndKeepsThePhotoThemes() {
        // The photo theme list is not stored before the main screen starts.
        assertEquals("", F.getString("theme_options_photo", ""))
        startMain()
        // Computed off the main thread, so the test polls until the string is stored. It then
        // checks the list's size against ThemeOption.getPhotoThemes() and that the text names
        // bgColor.
        waitUntil { F.getString("theme_options_photo", "") != "" }
        assertEquals(ThemeOption.getPhotoThemes().size, PrefSet.mThemePhotoList.size)
        assertTrue(F.getString("theme_options_photo", "")!!.contains("bgColor"))
    }
}
