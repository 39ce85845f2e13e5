/*
 * Keeps small newest-first logs of beans as JSON text in the key-value store. add() reads the
 * whole list, drops any entry that matches the new one, puts the new one in front and writes the
 * list back. The history and download logs are two such lists, each under its own key and matched
 * by type and url. Their callbacks run at once on the calling thread.
 */
package unnamed

import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.wallpaper.db.HistoryBean
import com.google.gson.reflect.TypeToken

/** A newest-first list kept as JSON in [SpUtils] under [key]; an entry for the same item replaces the older one. */
open class LocalLog<T>(private val key: String, item: Class<T>, private val sameItem: (T, T) -> Boolean) {
    /**
     * This is the List<T> type that lets Gson rebuild real T elements instead of plain maps.
     */
    private val type = TypeToken.getParameterized(List::class.java, item).type

    @Synchronized
    fun all(): List<T> = SpUtils.getString(key, null)?.let { JsonUtils.fromJson<List<T>>(it, type) }.orEmpty()

    /**
     * Both methods lock the same object, so one add's read-modify-write can't interleave with
     * another's. The all() call inside add re-enters that lock.
     */
    @Synchronized
    fun add(entry: T) = runCatching {
        // For example, a list [B, A] plus a new A2 that matches A becomes [A2, B]. A failure in
        // the store or in JSON gives false.
        SpUtils.putString(key, JsonUtils.toJson(listOf(entry) + all().filterNot { sameItem(it, entry) }))
    }.isSuccess
}

/** The browsing history. */
object HistoryManager : LocalLog<HistoryBean>("history_log", HistoryBean::class.java,
    { a, b -> a.type == b.type && a.url == b.url }) {
    fun insert(bean: HistoryBean, done: (Boolean) -> Unit) = done(add(bean))
    fun saveRecord(bean: HistoryBean, done: (Boolean) -> Unit) = insert(bean, done)
    fun getHistory(type: Int, done: (List<HistoryBean>) -> Unit) = done(all().filter { it.type == type })
    fun getHistoryCount(done: (Int) -> Unit) = done(all().size)
}

typealias HistoryRepository = HistoryManager
typealias HistoryUtils = HistoryManager

/** The log of finished downloads. */
object DownloadLogManager : LocalLog<DownloadLogBean>("download_log", DownloadLogBean::class.java,
    { a, b -> a.type == b.type && a.url == b.url }) {
    fun insert(bean: DownloadLogBean, done: (Boolean) -> Unit) = done(add(bean))
    fun getDownloadLogs(type: Int, done: (List<DownloadLogBean>) -> Unit) = done(all().filter { it.type == type })
    fun getDownloadCount(done: (Int) -> Unit) = done(all().size)
}

typealias DownloadLogUtils = DownloadLogManager
typealias DownloadUtils = DownloadLogManager
