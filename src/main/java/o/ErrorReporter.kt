/*
 * Reports each non-cancellation failure as marker's error event through zoom, then returns the
 * same throwable so it can serve as a mapper.
 */
package o

import java.util.concurrent.CancellationException

internal class ErrorReporter(private val zoom: ErrorStateHolder, private val marker: TrackingEvent) :
    (Throwable) -> Throwable {
        override fun invoke(cause: Throwable): Throwable {
            if (cause !is CancellationException) {
                zoom.dispatch(
                    marker.toErrorEvent(),
                    listOf(EventParam.ERROR.param to (cause.message ?: ""))
                )
            }
            return cause
        }
    }
