/*
 * Wraps a Boolean flow so that its collectors receive only the true values, through
 * CheckedFlowFilter.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CheckedFlow(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    )
    {
        flow.collect(CheckedFlowFilter(collector))
    }
}
