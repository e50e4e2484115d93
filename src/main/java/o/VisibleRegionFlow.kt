/*
 * Exposes a VisibleRegionState flow as a boolean transition flow.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class VisibleRegionFlow(
    private val source: Flow<VisibleRegionState>,
    private val lastState: Ref.ObjectRef<VisibleRegionState>
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every collection reuses one lastState ref, so a new collector starts from the state the
        // previous one left.
        source.collect(VisibleRegionCollector(collector, lastState))
    }
}
