package o

/** The input must not be blank. */
class RequiredRule(registrar: InputField) : ValidationRule(registrar) {
    override fun isValid(): Boolean = (registrar()?.value() as? String)?.isNotBlank() == true
}
