/*
 * Pairs a validity flag with the checked string value and replaces the generated toString with a
 * fixed label.
 */
package o

data class RichContentValidation(val isValid: Boolean, val value: String) {

    override fun toString(): String =
            "RichContentValidator(isValid=" + isValid + ", value=" + value + ")"
}
