/*
 * A lazy Flow that wraps each collector in StatsMapCollector, so every collection maps upstream
 * items to snapshots.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatsSnapshotFlow(private val upstream: Flow<CartItem>) :
    Flow<ReadyEvent.StatsSnapshot> {
    override suspend fun collect(collector: FlowCollector<ReadyEvent.StatsSnapshot>) {
        upstream.collect(StatsMapCollector(collector))
    }
}
