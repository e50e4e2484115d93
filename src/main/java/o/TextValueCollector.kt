/*
 * Stores each text value through ValueMapper, then reports it as FORM_INPUT when a form input
 * handler exists.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

internal class TextValueCollector(private val controller: TextFieldController) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        controller.stateOf().update(ValueMapper(controller, value))
        if (hasFormInputHandler(controller.eventHandlers())) {
            controller.reportEvent(EventHandler.Type.FORM_INPUT, value)
        }
    }
}
