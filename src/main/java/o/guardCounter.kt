package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * Emits the previous orders for [parameters] into [collector].
 * Emits nothing when the first component's length is zero.
 */
internal class guardCounter(private val getPreviousOrdersUseCase: PanoramaLocationSync) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, parameters: Pair<*, *>) {
        // The cast throws if the first component is null or not a CharSequence. An empty one
        // completes without emitting.
        collector.emitAll(
            if ((parameters.first as CharSequence).length > 0) {
                getPreviousOrdersUseCase(parameters)
            } else emptyFlow()
        )
    }
}
