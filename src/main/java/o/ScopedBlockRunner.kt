package o

import kotlinx.coroutines.CoroutineScope

// Runs the wrapped suspending body inside a coroutine scope.
class ScopedBlockRunner(private val body: suspend () -> Unit) {

    /**
     * The scope receiver is not passed to body; it only limits where execute can be called.
     */
    suspend fun CoroutineScope.execute() {
        body()
    }
}
