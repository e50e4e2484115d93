/*
 * Rewrites the label's text entry with the new value, flagging it when disabled or non-empty.
 */
package o

internal class ValueMapper(private val controller: TextFieldController, private val value: String) : Function1<FormState.TabItemInput, FormState.TabItemInput> {
    override fun invoke(input: FormState.TabItemInput): FormState.TabItemInput {
        return input.withField(FieldData.Text(controller.label, value, !controller.isEnabled() || value.length > 0))
    }
}
