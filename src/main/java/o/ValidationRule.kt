package o

/** A form input a rule reads: its current value, and where its error is shown. */
interface InputField {
    fun value(): Any?

    fun showError(message: CharSequence?)
}

/** One check on one input; [getRule] is the rule to register or remove. */
abstract class ValidationRule(private val input: InputField) {
    abstract fun isValid(): Boolean

    fun input(): InputField? = input

    open fun getRule(): ValidationRule = this
}
