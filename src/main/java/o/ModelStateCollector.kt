/*
 * Mirrors shared group state onto the controller: checked when the selected value equals its
 * model, and enabled as the group state says.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

internal class ModelStateCollector(
    private val colors: RadioInputController
) : FlowCollector<ViewState.Radio> {
    override suspend fun emit(
        value: ViewState.Radio
    ) {
        colors.setChecked(
            value.selectedValue() == colors.model
        )
        colors.setEnabled(
            value.isEnabled()
        )
    }
}
