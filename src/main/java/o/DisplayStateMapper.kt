/*
 * Returns the tab input state with this controller's label marked displayed or hidden, per the
 * given flag.
 */
package o

internal class DisplayStateMapper(private val controller: TextFieldController, private val isDisplayed: Boolean) : Function1<FormState.TabItemInput, FormState.TabItemInput> {
    override fun invoke(input: FormState.TabItemInput): FormState.TabItemInput {
        return input.withDisplayState(controller.label, isDisplayed)
    }
}
