package com.drararen.dbbq

import android.os.Looper
import com.drararen.dbbq.activity.MainActivity
import com.drararen.dbbq.activity.WelcomeActivity
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.util.ObjectBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class AppStartTest : AppTestBase() {

    @Test
    fun applicationStartFillsSettingsStoreAndUser() {
        RuntimeEnvironment.getApplication() as STApplication
        assertEquals(1, PrefSet.mListType)
        assertTrue(PrefSet.mSetVibrate)
        assertNotNull(F.mUser)
        assertEquals("2", F.headers["SystemType"])
        assertNotNull(ObjectBox.boxStore)
    }

    @Test
    fun splashPrivacyAcceptedLeadsToMain() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.privacy_btn_accept).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertNotNull(main.findViewById(R.id.main_tab_rg))
    }
}
