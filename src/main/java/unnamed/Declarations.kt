package unnamed

/** The small types the self-contained descriptor and coroutine files name. */
interface Described
interface Identifiable
interface TypeInfo
interface ObservableState
enum class VisibilityLevel { PUBLIC, PROTECTED, INTERNAL, PRIVATE }
open class DispatchBase

interface StateSource {
    val state: ObservableState?
    val isActive: Boolean
}

interface AnimatorFactory {
    fun createAnimators(view: android.view.View): Array<android.animation.Animator>
}

interface DownloadListener {
    fun onDownloadProgress(progress: Int)
    fun onDownloadComplete(success: Boolean)
}

enum class PlayState { PLAYING, PAUSED, STOPPED, ERROR, NONE }

object NumberValidator {
    private val FLOAT = Regex("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")
    fun isFloat(s: String) = FLOAT.matches(s.trim())
}
