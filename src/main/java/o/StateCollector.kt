/*
 * Passes the text of each emitted tab input state to the controller's observer; a null observer is
 * skipped.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val controller: TextFieldController) : FlowCollector<FormState.TabItemInput> {
    override suspend fun emit(value: FormState.TabItemInput) {
        (controller.observer() as TextFieldController.ValueListener?)?.onStateChanged(value.text())
    }
}
