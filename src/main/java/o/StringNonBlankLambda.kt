/*
 * Returns true for any non-empty string, so whitespace-only text also counts.
 */
package o

internal class StringNonBlankLambda(private val text: String) : () -> Boolean {
    override fun invoke(): Boolean = isNonBlank()

    fun isNonBlank(): Boolean = text.isNotEmpty()
}
