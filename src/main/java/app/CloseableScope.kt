/*
 * Wraps a coroutine context as a scope that can be closed, so that closing it cancels the
 * coroutines running under that context.
 */
package app

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableScope(private val context: CoroutineContext) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context
    override fun close() {
        coroutineContext.cancel()
    }
}
