/*
 * Validates input against a fixed character pattern and builds a pattern result that pairs the
 * wrapped command's value with a given integer.
 */
package app

import java.util.regex.Pattern
import o.`Counter$1`
import o.FirebaseRemoteConfigServerException

class PatternValidator(commandToValidate: `Counter$1`.dppppp) : FirebaseRemoteConfigServerException(commandToValidate) {
    override fun onGetStatsCompleted(integer: Int?): ValidationResult {
        return createToken(integer)
    }

    fun isValid(valueToCheck: String): Boolean {
        return pattern.matcher(valueToCheck).matches()
    }

    fun createToken(valueToValidate: Int?): ValidationResult.PatternResult {
        return ValidationResult.PatternResult((IPackageStatsObserver() as `Counter$1`.dppppp).asInterface(), valueToValidate)
    }

    /**
     * Casts the value to String, so a null or non-String argument throws instead of returning
     * false.
     */
    override fun `IPackageStatsObserver$Stub`(valueToCheck: Any?): Boolean {
        return isValid(valueToCheck as String)
    }
    companion object {
        /**
         * Because \W covers every non-word character, the class together with letters, digits and
         * underscore admits any character, so only an empty string fails the + quantifier.
         */
        private val pattern: Pattern = Pattern.compile("^[a-zA-Z0-9$@$\\W_]+$")
    }
}
