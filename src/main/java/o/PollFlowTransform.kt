package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Re-emits, for each received list, a flow built from it with the retry delay.
class PollFlowTransform(
    private val retryDelayMs: Long,
    private val panoramaController: PanoramaController
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    /**
     * A value that is not a List, including null, throws here.
     */
    override suspend fun invoke(
        flowCollector: FlowCollector<Any?>,
        value: Any?
    ) {
        (value as List<*>).let { orders ->
            flowCollector.emitAll(
                flow {
                    // emitAll returns only after this inner flow completes.
                    PanoramaController.collectIconState(orders, this, retryDelayMs, panoramaController)
                }
            )
        }
    }
}
