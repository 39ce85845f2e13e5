package com.jallenia.wallpaper.util

import android.app.Activity
import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File
import java.security.MessageDigest
import unnamed.DownloadListener
import unnamed.WallpaperTarget

object FileNameHelper {
    /** The file name (without extension) a url is saved under: the MD5 of the url. */
    fun fileNameOf(url: String) =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }

    fun fromUrl(url: String) = fileNameOf(url)
    fun getFileName(url: String) = fileNameOf(url)

    /** Downloads [url] and sets it as [target]'s wallpaper; [done] gets "" on success, else why not, on the main thread. */
    fun downloadWallpaper(activity: Activity, url: String, target: WallpaperTarget, done: (String) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        val name = fileNameOf(url) + ".jpg"
        AriaDownloadManagement.startOneDownloadFile(activity, url, name, object : DownloadListener {
            override fun onDownloadProgress(progress: Int) {}

            override fun onDownloadComplete(success: Boolean) {
                val error = if (!success) "下载失败" else runCatching {
                    val bitmap = BitmapFactory.decodeFile(File(AriaDownloadManagement.DOWNLOAD_DIR_PATH, name).path)
                        ?: return@runCatching "图片无法解析"
                    WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, target.which)
                    ""
                }.getOrElse { it.message ?: "设置失败" }
                main.post { done(error) }
            }
        })
    }
}
