/*
 * Declares plain marker types, a download listener, a play-state enum and a float check.
 */
package unnamed

/** The small types the self-contained descriptor and coroutine files name. */
interface Identifiable
interface ObservableState
open class DispatchBase

interface StateSource {
    val state: ObservableState?
    val isActive: Boolean
}

interface DownloadListener {
    fun onDownloadProgress(progress: Int)
    fun onDownloadComplete(success: Boolean)
}

enum class PlayState { PLAYING, PAUSED, STOPPED, ERROR, NONE }

object NumberValidator {
    /**
     * Allows an optional sign, then digits with an optional point or a leading point, then an
     * optional exponent: "1.", ".5" and "-2e3" match, while "." and "e5" don't.
     */
    private val FLOAT = Regex("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")
    /**
     * The input is trimmed first, so " 3.4 " passes.
     */
    fun isFloat(s: String) = FLOAT.matches(s.trim())
}
