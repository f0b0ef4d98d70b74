/*
 * Runs one start-up in a single test method in which each step feeds the next. The welcome
 * screen's next started Intent builds MainActivity, and that screen's decor view is then walked
 * for its texts and drawn into a bitmap. Native graphics mode lets the drawing produce real pixels
 * for the PNG.
 */
package com.drararen.dbbq

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drararen.dbbq.activity.MainActivity
import com.drararen.dbbq.activity.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.io.File
import java.net.Socket

/**
 * Starts the app as Android does, with Robolectric as its host: STApplication, the launcher's
 * WelcomeActivity, the privacy dialog of a first start (accepted), then MainActivity. Prints the
 * texts the main screen shows and writes a PNG of it. Run by build/start.sh, not by the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        if (!serverRunning()) StandInServer.start()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Both lookups are null-safe, so a start without the dialog goes on unchanged.
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.privacy_btn_accept)?.performClick()
        // Six seconds of main looper time run before the welcome screen's next started Intent is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity)
            .setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val root = main.window.decorView
        println("Main screen shows:")
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The start.png system property can override the path. It is made absolute so the printed
        // path points to the exact file.
        val png = File(System.getProperty("start.png", "target/start/main.png")).absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
    }

    private fun printTexts(view: View) {
        // A hidden view ends the walk for its whole subtree. Every shown TextView with non-blank
        // text is printed in depth-first order.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    private fun serverRunning() = try {
        Socket("127.0.0.1", StandInServer.DEFAULT_PORT).close(); true
    } catch (e: Exception) {
        false
    }
}
