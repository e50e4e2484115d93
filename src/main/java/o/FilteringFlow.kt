package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [CartStatus.Idle] values of the wrapped flow.
 */
public class FilteringFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        // Non-Idle values are dropped; completion and exceptions from the wrapped flow pass
        // through unchanged.
        flow.collect(
            FilteringCollector(collector)
        )
    }
}
