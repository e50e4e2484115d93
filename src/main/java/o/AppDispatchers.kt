/*
 * Wraps AppExecutors pools as coroutine dispatchers: one shared dispatcher built once with the
 * object, plus a new dispatcher on each newDispatcher call.
 */
package o

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object AppDispatchers {

    val Dispatcher: CoroutineDispatcher = AppExecutors.executorService()
        .asCoroutineDispatcher()

    fun newDispatcher(): CoroutineDispatcher {
        return AppExecutors.executor()
            .asCoroutineDispatcher()
    }
}
