/*
 * Holds three string identifiers that each default to the nil UUID string, and reports whether any
 * of them is still unset.
 */
package app

import java.util.UUID

data class IdentifierTriple(
    val firstValue: String = DEFAULT_VALUE,
    val secondValue: String = DEFAULT_VALUE,
    val thirdValue: String = DEFAULT_VALUE,
) {
    fun hasDefaultValue(): Boolean =
        (firstValue == DEFAULT_VALUE || secondValue == DEFAULT_VALUE || thirdValue == DEFAULT_VALUE)

    /**
     * This is the exact negation of hasDefaultValue: it is true only when all three values differ
     * from the default.
     */
    fun isNoneEmpty() =
        firstValue != DEFAULT_VALUE && secondValue != DEFAULT_VALUE && thirdValue != DEFAULT_VALUE

    companion object {
        // The nil UUID marks a value that has not been set.
        private val DEFAULT_VALUE = UUID(0L, 0L).toString()
    }
}
