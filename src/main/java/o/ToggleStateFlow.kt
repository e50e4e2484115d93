/*
 * Wraps a Boolean flow as a UiState flow; each collection re-collects the source through
 * ToggleStateCollector.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToggleStateFlow(
    private val isSelected: Flow<Boolean>
) : Flow<UiState> {
    override suspend fun collect(collector: FlowCollector<UiState>) {
        isSelected.collect(ToggleStateCollector(collector))
    }
}
