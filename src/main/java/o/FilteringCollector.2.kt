package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a collector that only passes through [CartStatus.Idle] values
 */
class FilteringCollector(
    private val delegate: FlowCollector<Any?>
) : FlowCollector<Any?> {

    /**
     * Null and non-Idle values are dropped; the value is emitted as received.
     */
    override suspend fun emit(value: Any?) {
        (value as? CartStatus.Idle)
            ?.let { delegate.emit(value) }
    }
}
