/*
 * Turns a flow of SupportMapFragment values into a flow of OrderState by passing each value to a
 * StatusCollector that shares one state reference.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class MappedFlow(
    private val source: Flow<SupportMapFragment>,
    private val ref: Ref.ObjectRef<OrderState>
) : Flow<OrderState> {
    override suspend fun collect(collector: FlowCollector<OrderState>) {
        source.collect(StatusCollector<SupportMapFragment>(collector, ref))
    }
}
