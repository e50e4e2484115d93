/*
 * Each collect subscribes to the upstream once and routes its emissions through a
 * ConditionalSortCollector bound to the given flag.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConditionalSortFlow(
    private val upstream: Flow<NearbyStoreList>,
    private val sorted: Boolean,
) : Flow<NearbyStoreList>
{
    override suspend fun collect(collector: FlowCollector<NearbyStoreList>)
    {
        upstream.collect(ConditionalSortCollector(collector, sorted))
    }
}
