/*
 * Maps each VisibleRegionState to a boolean sent downstream, keeping the last state in a ref
 * shared with VisibleRegionFlow.
 */
package o

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class VisibleRegionCollector(
    private val collector: FlowCollector<Boolean>,
    private val lastState: Ref.ObjectRef<VisibleRegionState>
): FlowCollector<VisibleRegionState> {
    override suspend fun emit(value: VisibleRegionState) {
        // true only on the transition from NOT_SET to SET
        val previous = lastState.element == VisibleRegionState.NOT_SET && value == VisibleRegionState.SET
        // Stored before emitting, so SET followed by another SET emits false the second time.
        lastState.element = value
        collector.emit(previous)
    }
}
