/*
 * Turns a flow's terminal failure into a SingleEvent on zoom's error state, after errorCall maps
 * the throwable.
 */
package o

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorCollector(
    private val zoom: ErrorStateHolder,
    private val errorCall: (Throwable) -> Throwable
) {
    suspend fun FlowCollector<Any?>.invoke(cause: Throwable) {
        // cancellation is not published as an error
        if (cause is CancellationException) {
            return
        }
        // errorCall runs before the state is written, so a mapper such as ErrorReporter can report
        // the failure first.
        zoom.errorState().value = SingleEvent(errorCall(cause))
    }
}
