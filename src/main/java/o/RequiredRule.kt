package o

/** The input must not be blank. */
class RequiredRule(input: InputField) : ValidationRule(input) {
    override fun isValid(): Boolean = (input()?.value() as? String)?.isNotBlank() == true
}
