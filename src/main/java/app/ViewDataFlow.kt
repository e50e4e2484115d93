/*
 * Turns an untyped upstream flow into ViewData by collecting it through a StateCollector bound to
 * the shared state.
 */
package app

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewDataFlow(val upstream: Flow<*>, val state: ScreenStateHolder) : Flow<ViewData> {
    override suspend fun collect(collector: FlowCollector<ViewData>) {
        upstream.collect(StateCollector(collector, state));
    }
}
