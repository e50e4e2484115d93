/*
 * Reports a TAP event on the controller for each value the tap flow emits.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

internal class TapCollector(private val controller: TextFieldController) : FlowCollector<Unit>
{
    override suspend fun emit(value: Unit) {
        controller.reportEvent(EventHandler.Type.TAP)
    }
}
