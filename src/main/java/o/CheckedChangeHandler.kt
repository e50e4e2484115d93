/*
 * Turns each emitted check event into a TAP event on the controller, ignoring the value.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

internal class CheckedChangeHandler(
    private val colors: RadioInputController
) : FlowCollector<Boolean> {
    override suspend fun emit(
        viewReady: Boolean
    ) {
        colors.handleEvent(EventHandler.Type.TAP)
    }
}
