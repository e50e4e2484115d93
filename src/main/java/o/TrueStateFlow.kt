/*
 * Wraps a Boolean flow so that collectors see only its true values, through TrueStateFilter.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrueStateFlow(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    )
    {
        flow.collect(TrueStateFilter(collector))
    }
}
