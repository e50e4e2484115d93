/*
 * Turns a flow of store holders into nullable availability flags, one per holder, via
 * CollectorWrapper.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFlowAdapter(
    private val flow: Flow<StoreHolder>
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(CollectorWrapper(collector))
    }

}
