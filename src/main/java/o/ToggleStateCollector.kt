/*
 * Adapts a UiState collector to Boolean values, passing Selected for true and Unselected for
 * false.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class ToggleStateCollector(
    private val collector: FlowCollector<UiState>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(if (value) UiState.Selected else UiState.Unselected)
    }
}
