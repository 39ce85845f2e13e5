/*
 * Declares a Continuation that can be cancelled and resumed through tokens: the try variants
 * return Any? and completeResume takes a token, while cancellation handlers can be registered or
 * passed along with a resumed value.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A [Continuation] that can be cancelled and resumed through tokens.
 */
public interface CancellableContinuation<T : Any> : Continuation<T> {

    public fun completeResume(token: Any)

    public fun tryResumeWithCancel(value: T, token: Any?, onCancellation: (Throwable) -> Unit): Any?

    public fun resumeUndispatched(caller: CoroutineDispatcher, value: T)

    public fun cancel(cause: Throwable?): Boolean

    override val context: CoroutineContext

    /**
     * The token defaults to null, so callers may leave it out.
     */
    public fun tryResume(value: T, token: Any? = null): Any?

    public fun tryResumeWithException(exception: Throwable): Any?

    public fun invokeOnCancellation(handler: (cause: Throwable) -> Unit)

    public val isCompleted: Boolean

    public fun resumeWithCancellation(value: T, onCancellation: (cause: Throwable) -> Unit)


}
