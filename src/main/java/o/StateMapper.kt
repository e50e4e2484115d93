/*
 * Reducer that makes this controller's model the group's selected value and its extraModel the
 * extra value.
 */
package o

internal class StateMapper(
    private val colors: RadioInputController
) : (ViewState.Radio) -> ViewState.Radio
{
    override fun invoke(
        previous: ViewState.Radio
    ): ViewState.Radio {
        return previous.copy(
            selectedValue = colors.model,
            extraValue = colors.extraModel
        )
    }
}
