/*
 * Supplies AbstractLetterValidator with the symbol character set: every printable ASCII
 * punctuation mark (codes 33–47, 58–64, 91–96, 123–126) plus the pound and euro signs. It builds a
 * Symbol result from the counter's value and the given integer.
 */
package core

import kotlin.ranges.IntRange

internal class SymbolValidator constructor(nextLetterValidator: CounterValue.Symbol) :
    AbstractLetterValidator(nextLetterValidator) {

    override val code: Int
        get() = (counter as CounterValue.Symbol).requiredCount

    private val symbolRanges = listOf(
        IntRange('!'.code, '/'.code),
        IntRange(':'.code, '@'.code),
        IntRange('['.code, '`'.code),
        IntRange('{'.code, '~'.code),
        IntRange('\u00A3'.code, '\u00A3'.code),
        IntRange('\u20AC'.code, '\u20AC'.code)
    )

    override val allowedRanges: List<IntRange>
        get() = symbolRanges

    override fun createResult(integer: Int?): ValidationResult.Symbol {
        val settings = counter as CounterValue.Symbol
        return ValidationResult.Symbol(settings.value, integer)
    }

}
