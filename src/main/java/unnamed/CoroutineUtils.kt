/*
 * Starts coroutines in the owner's lifecycleScope, so they are cancelled when it is destroyed; the
 * returned Job can cancel them sooner.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object CoroutineUtils {
    /** Runs [block] on [context] while [owner] lives. */
    fun launch(owner: LifecycleOwner, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
        owner.lifecycleScope.launch(context, block = block)
}
