/*
 * Provides the folder for ringtone files, and downloads a ringtone into a folder on a background
 * thread, reporting the outcome on the main thread. A file that already exists is reported without
 * any network call.
 */
package unnamed

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object RingStorage {
    /**
     * Falls back to internal storage when external storage is unavailable. mkdirs does nothing
     * once the folder exists.
     */
    fun ringDirectory(): File =
        File(ActivityStack.app.getExternalFilesDir(Environment.DIRECTORY_RINGTONES) ?: ActivityStack.app.filesDir, "rings").apply { mkdirs() }
}

/** Downloads a ringtone file into a folder, once. */
object RingDownloader {
    interface Callback {
        fun onAlreadyDownloaded(filePath: String, fileUrl: String)
        fun onDownloadSuccess(filePath: String, fileUrl: String)
        fun onDownloadFailed(filePath: String, fileUrl: String)
        fun cancel()
    }

    fun download(ctx: Context, fileUrl: String, fileName: String, destDir: String, isBackgroundDown: Boolean, callback: Callback) {
        val file = File(destDir, fileName)
        // This outcome is reported synchronously on the caller's thread, unlike the other two.
        if (file.exists()) return callback.onAlreadyDownloaded(file.path, fileUrl)
        val main = Handler(Looper.getMainLooper())
        Thread {
            val ok = runCatching {
                // Bytes go to a .part file first, so a half-written download never sits under the
                // final name; the rename then publishes it.
                val part = File(destDir, "$fileName.part")
                val conn = URL(fileUrl).openConnection() as HttpURLConnection
                try {
                    // Any status other than 200 throws, and runCatching turns that into a failure.
                    check(conn.responseCode == HttpURLConnection.HTTP_OK)
                    conn.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
                } finally {
                    conn.disconnect()
                }
                check(part.renameTo(file))
            }.isSuccess
            main.post { if (ok) callback.onDownloadSuccess(file.path, fileUrl) else callback.onDownloadFailed(file.path, fileUrl) }
        }.start()
    }
}
