/*
 * On each emission, whatever its value, writes this controller's model into the shared radio state
 * as the selection.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

internal class ViewStateCollector(
    private val colors: RadioInputController
) : FlowCollector<Boolean> {
    override suspend fun emit(
        viewReady: Boolean
    ) = onStateChanged(
        viewReady
    )

    private fun onStateChanged(
        displayed: Boolean
    ) {
        colors.observerState.update(
            StateMapper(
                colors
            )
        )
    }
}
