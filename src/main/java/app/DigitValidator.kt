/*
 * Validates numeric input by accepting only the character codes in its range list. It pairs the
 * value read from the constructor's command with the integer being checked to build a numeric
 * result.
 */
package app

import kotlin.ranges.IntRange
import o.`Counter$1`
import o.`Trace$2`

class DigitValidator(commandToValidate: `Counter$1`.IPackageStatsObserver) : `Trace$2`(commandToValidate) {
    override fun onGetStatsCompleted(integer: Int?): ValidationResult {
        return createResult(integer)
    }

    /**
     * Returns the single range 0x30..0x39, so for example '5' (0x35) falls inside it and 'a'
     * (0x61) does not.
     */
    override fun b006300630063c0063c(): List<IntRange> {
        return ranges
    }

    override fun `IPackageStatsObserver$Stub`(): Int {
        return (IPackageStatsObserver() as `Counter$1`.IPackageStatsObserver).IPackageStatsObserver()
    }

    fun createResult(valueToValidate: Int?): ValidationResult.NumericResult {
        // The integer is passed through as given, including null, next to the value read from the
        // command.
        return ValidationResult.NumericResult((IPackageStatsObserver() as `Counter$1`.IPackageStatsObserver).asInterface(), valueToValidate)
    }

    // Character codes '0'..'9'
    private val ranges: List<IntRange> = listOf(0x30..0x39)
}
