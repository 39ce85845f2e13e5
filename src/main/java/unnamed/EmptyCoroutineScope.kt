package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * A [CoroutineScope] bound to the empty coroutine context.
 */
internal object EmptyCoroutineScope : CoroutineScope {
    /**
     * This context has no Job, so coroutines started here cannot be cancelled through this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}
