package o

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.yield

class SerialTaskRunner {

    private val ticket = AtomicLong(0)
    private val serving = AtomicLong(0)

    @Volatile
    private var currentJob: Job? = null

    suspend fun <T> runTask(operation: suspend () -> T): T {
        // Tickets start at 0 in call order; a task runs only once serving reaches its ticket.
        val myTask = ticket.getAndIncrement()

        return coroutineScope {
            // Wait until every task that took an earlier ticket has completed.
            while (true) {
                if (serving.get() == myTask) {
                    val deferred = async { operation() }
                    currentJob = deferred
                    // Serving advances whenever the task finishes, including on failure or
                    // cancellation, so later tickets are never stranded.
                    deferred.invokeOnCompletion {
                        serving.incrementAndGet()
                    }
                    return@coroutineScope deferred.await()
                }
                // Suspend on the running job instead of spinning; yield if it still isn't this
                // ticket's turn.
                currentJob?.join()
                if (serving.get() != myTask) {
                    yield()
                }
            }
            @Suppress("UNREACHABLE_CODE")
            throw IllegalStateException()
        }
    }
}
