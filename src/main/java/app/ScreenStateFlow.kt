/*
 * Adapts an untyped upstream flow into ScreenState emissions by collecting it through a
 * ScreenStateCollector sharing ref and state.
 */
package app

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScreenStateFlow(val upstream: Flow<*>, val ref: Ref.ObjectRef<ScreenState>, val state: ScreenStateHolder) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        upstream.collect(ScreenStateCollector(collector, ref, state));
    }
}
