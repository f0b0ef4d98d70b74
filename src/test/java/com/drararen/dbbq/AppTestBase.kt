package com.drararen.dbbq

import android.os.Looper
import com.drararen.dbbq.activity.MainActivity
import androidx.core.content.FileProvider
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer
import java.time.Duration

/**
 * What the tests share: the app as Robolectric starts it (STApplication, F.init and the store run
 * before each test), the main screen past the privacy consent, and the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    private var serverStarted = false

    /** Runs what the main thread has queued, and the delayed work due within [millis]. */
    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** The main screen as a later start opens it: privacy accepted, the first wait done. */
    fun startMain(): ActivityController<MainActivity> {
        F.putBoolean("privacy_accept", true)
        F.putBoolean("first_open", false)
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Starts the stand-in server on the port the app's st_api_domain and t_api_domain name. */
    fun startServer() {
        StandInServer.start()
        serverStarted = true
    }

    /**
     * Waits, on the main looper, until [done] holds: the app's requests answer on other threads.
     * Fails after 30 s, saying [what] it waited for.
     */
    fun waitUntil(what: String = "the condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("Waited 30 s in vain for $what")
            Thread.sleep(20)
            idle()
        }
    }

    /** FileProvider keeps its roots in a static cache, which would keep the first test's folders. */
    @Before
    fun clearFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @After
    fun stopServer() {
        // Each test has its own store in its own folder. It is left open: the screens' queries on
        // other threads may still run, and closing under them crashes ObjectBox's native code.
        if (serverStarted) StandInServer.stop()
    }
}
