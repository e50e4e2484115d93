/*
 * Supplies AbstractLetterValidator with the ASCII capitals A–Z only, so accented or other
 * non-ASCII uppercase letters do not match. It takes code from the counter's requiredCount and
 * wraps results as ValidationResult.Uppercase.
 */
package core

import kotlin.ranges.IntRange

internal class UppercaseValidator constructor(nextLetterValidator: CounterValue.Uppercase) :
    AbstractLetterValidator(nextLetterValidator) {

    override val code: Int
        get() = (counter as CounterValue.Uppercase).requiredCount

    private val ranges = listOf(
        IntRange('A'.code, 'Z'.code)
    )

    override val allowedRanges: List<IntRange>
        get() = ranges

    override fun createResult(integer: Int?): ValidationResult.Uppercase {
        val settings = counter as CounterValue.Uppercase
        return ValidationResult.Uppercase(settings.value, integer)
    }

}
