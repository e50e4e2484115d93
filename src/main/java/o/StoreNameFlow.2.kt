/*
 * Exposes an untyped flow as store names by collecting it through StoreNameCollector.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreNameFlow(
    private val flow: Flow<Any?>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) =
        flow.collect(StoreNameCollector(collector))
}
