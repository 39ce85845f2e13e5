/*
 * Checks first-run start-up against a test server that is started once for the whole class. The
 * app must register a tourist on its own, the token must survive a re-read of the store, and an
 * authenticated API call must succeed with it.
 */
package com.jallenia.wallpaper

import android.os.Looper
import androidx.startup.InitializationProvider
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import unnamed.ApiClient
import unnamed.CertConfig
import unnamed.LoginManager

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            // Set before any test runs, so every API call the app makes goes to this server.
            ApiClient.baseUrl = server.url
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun appStartsAndRegistersATouristOnFirstRun() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertEquals("com.cscc.livewallpaper.cert.pem", CertConfig.certFileName)

        // Robolectric starts no manifest provider: start androidx.startup's as the host would.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cscc.livewallpaper.androidx-startup")
        val login = LoginManager.getInstance()
        // Registration runs on IO and reports on the main looper. The loop therefore idles that
        // looper until the status becomes 1, for at most 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (login.getLoginStatus() != 1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(1, login.getLoginStatus())
        val token = login.getToken()!!
        assertTrue(token.isNotEmpty())

        // Re-reading the store must give the same token, which shows the token was persisted.
        login.preload()
        assertEquals(token, login.getToken())
        val info = runBlocking { ApiClient.wallpaperApi().getCenterInfo(hashMapOf()) }
        assertEquals("200", info.code)
    }
}
