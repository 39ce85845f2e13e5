/*
 * Fetches the class list once, in a fire-and-forget IO coroutine; classList stays empty until an
 * answer with code "200" arrives, and any failure leaves the earlier list untouched.
 */
package com.jallenia.wallpaper.util

import com.jallenia.wallpaper.model.Records
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ApiClient

/** The wallpaper classes, loaded from the server once the main screen starts. */
object ClassifyUtils {
    /**
     * The list is written from the IO thread and read elsewhere, so volatile makes the new list
     * visible to readers.
     */
    @Volatile
    var classList: List<Records> = emptyList()
        private set

    fun initData() {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { ApiClient.wallpaperApi().getWallpaperClassList(HashMap()) }.getOrNull()
                ?.takeIf { it.code == "200" }?.let { classList = it.data.records }
        }
    }
}
