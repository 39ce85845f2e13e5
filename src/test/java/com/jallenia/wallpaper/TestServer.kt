package com.jallenia.wallpaper

import android.os.Looper
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import standin.StandInServer
import unnamed.ApiClient

/** The stand-in server for a test class, and a tourist's token for each test (the app's start clears it). */
object TestServer {
    val server: StandInServer by lazy { StandInServer.start() }

    fun loginTourist() {
        ApiClient.baseUrl = server.url
        ApiClient.token = runBlocking { ApiClient.wallpaperApi().doRegisterTourist(hashMapOf()) }.data.token
    }

    fun media(id: Int, ext: String = "png") = "${server.url}media/$id.$ext"

    /** Runs the main looper until [done] holds (30 s at most: a loaded machine is slow). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /** What [block] left uncaught on any thread (a crash on a device), as a failed coroutine does. */
    fun crashes(block: () -> Unit): List<Throwable> {
        val seen = CopyOnWriteArrayList<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> seen += e }
        try {
            block()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        return seen
    }

    /** Runs [block] with the app pointed at a second stand-in serving the data set [json]. */
    fun serving(json: String, block: () -> Unit) {
        val other = StandInServer.start(data = File.createTempFile("data", ".json").apply { writeText(json) })
        ApiClient.baseUrl = other.url
        try {
            block()
        } finally {
            ApiClient.baseUrl = server.url
            other.stop()
        }
    }

    /** Pulls up for the next page once the layout is idle: it drops a pull while it still refreshes. */
    fun loadMore(layout: SmartRefreshLayout) {
        waitFor { layout.state == RefreshState.None }
        assertTrue(layout.autoLoadMore())
    }
}
