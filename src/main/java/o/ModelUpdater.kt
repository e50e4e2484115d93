/*
 * Reducer that records in container state whether this radio is displayed, keyed by the current
 * radio state's identifier.
 */
package o

internal class ModelUpdater(
    private val colors: RadioInputController,
    private val isDisplayed: Boolean
) : (ViewState.Container) -> ViewState.Container
{
    override fun invoke(
        state: ViewState.Container
    ): ViewState.Container {
        return state.withDisplayState(
            colors.observerState.value().identifier(),
            isDisplayed,
        )
    }
}
