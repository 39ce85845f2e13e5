/*
 * Downloads a URL with a lazily built OkHttp client and streams the body into a ".part" file in
 * the download directory. The file is renamed to its target name only after every byte has
 * arrived. startDownloadFile builds and enqueues the request, and save does the copy on OkHttp's
 * callback thread, reporting percent progress when the length is known. Each request ends in one
 * onDownloadComplete call: false for a bad URL, a network failure, a non-2xx answer, a missing
 * body, a thrown error or a failed rename. initDownload must run first, because DOWNLOAD_DIR_PATH
 * reads ActivityStack.app.
 */
package com.jallenia.wallpaper.util

import android.app.Activity
import android.content.Context
import android.os.Environment
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import unnamed.ActivityStack
import unnamed.DownloadListener

/** Downloads files into [DOWNLOAD_DIR_PATH] (over OkHttp); the listener hears, off the main thread, how each ended. */
object AriaDownloadManagement {
    private val client by lazy { OkHttpClient() }

    /**
     * Recomputed on every read; when getExternalFilesDir returns null (no external storage), it
     * falls back to a Downloads folder under the internal files directory.
     */
    val DOWNLOAD_DIR_PATH: String
        get() = (ActivityStack.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(ActivityStack.app.filesDir, Environment.DIRECTORY_DOWNLOADS)).absolutePath

    fun getInstance() = this
    fun instance() = this

    fun initDownload(context: Context) {
        ActivityStack.init(context)
        File(DOWNLOAD_DIR_PATH).mkdirs()
    }

    fun startOneDownloadFile(activity: Activity, url: String, fileName: String, listener: DownloadListener) =
        startDownloadFile(url, fileName, listener)

    /** Saves [url] as [fileName] in [DOWNLOAD_DIR_PATH], replacing an older file of that name. */
    fun startDownloadFile(url: String, fileName: String, listener: DownloadListener) {
        // A malformed URL makes Request.Builder.url throw; runCatching turns that into an
        // immediate false on the caller's own thread, before any network call.
        val request = runCatching { Request.Builder().url(url).build() }.getOrNull()
            ?: return listener.onDownloadComplete(false)
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = listener.onDownloadComplete(false)

            override fun onResponse(call: Call, response: Response) = listener.onDownloadComplete(
                runCatching { response.use { save(it, File(DOWNLOAD_DIR_PATH, fileName), listener) } }.getOrDefault(false)
            )
        })
    }

    private fun save(response: Response, file: File, listener: DownloadListener): Boolean {
        val body = response.body()
        if (!response.isSuccessful || body == null) return false
        // Writing to ".part" keeps a half-finished download from standing under the final name;
        // mkdirs also covers a directory that initDownload never created.
        val part = File(file.path + ".part").apply { parentFile?.mkdirs() }
        val total = body.contentLength()
        var done = 0L
        body.byteStream().use { input ->
            part.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                    // contentLength is -1 when the length is unknown, so no progress is sent then.
                    // Example: total 2,000,000 and done 500,000 give 25. The multiplication stays
                    // in Long, so large files don't overflow.
                    if (total > 0) listener.onDownloadProgress((done * 100 / total).toInt())
                }
            }
        }
        // A failed rename returns false and leaves the ".part" file in place.
        return part.renameTo(file)
    }
}
