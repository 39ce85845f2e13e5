/*
 * Runs the app end to end under Robolectric against the test server. The launcher screen comes up
 * and its agreement is accepted. The main screen is then built from the intent the launcher
 * started. Once the pages have loaded, the test prints the visible texts, draws the window to a
 * PNG and checks that four expected labels are shown.
 */
package com.jallenia.wallpaper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.jallenia.wallpaper.dialog.AgreementDialog
import com.jallenia.wallpaper.ui.activity.WallpaperSplashActivity
import com.jallenia.wallpaper.ui.main.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ApiClient

/**
 * The start command (README "Start"): the app as Robolectric hosts it, with the stand-in server: App, the
 * launcher (its agreement accepted), on to the main screen, whose texts it prints and which it draws to
 * target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppRunTest {
    /**
     * Advances the main looper's clock by ms and runs whatever falls due, so posted and delayed
     * work runs without real waiting.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun texts(view: View): List<String> = when {
        // A hidden view, or one with no visible area on screen, adds no text, and neither do its
        // children.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun start() {
        ApiClient.baseUrl = TestServer.server.url
        // Runs the androidx.startup initializers that the system would run at process start.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cscc.livewallpaper.androidx-startup")
        val splash = Robolectric.buildActivity(
            WallpaperSplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        // Gives the launcher time to show its agreement dialog. If no dialog is shown, the null
        // checks skip the click.
        idle(500)
        (splash.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog?)
            ?.requireView()?.findViewById<View>(com.jallenia.tools.R.id.buAgree)?.performClick()
        idle(500)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        repeat(30) { idle(100); Thread.sleep(100) } // the pages load from the server

        val decor = main.window.decorView
        val shown = texts(decor)
        println("Main screen shows:\n" + shown.joinToString("\n") { "  $it" })
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The path is relative to the working directory, so the target folder must already exist
        // or outputStream throws.
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Drawn to target/main-screen.png")
        assertTrue(shown.containsAll(listOf("首页", "壁纸", "动态", "我的")))
    }
}
