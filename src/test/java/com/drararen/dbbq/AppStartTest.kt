package com.drararen.dbbq

import org.robolectric.RuntimeEnvironment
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartFillsSettingsStoreAndUser() {
        val app = RuntimeEnvironment.getApplication() as STApplication
        assertEquals(1, PrefSet.mListType)
        assertTrue(PrefSet.mSetVibrate)
        assertNotNull(F.mUser)
        assertEquals("2", F.headers["SystemType"])
        assertNotNull(ObjectBox.boxStore)
    }
}
