/*
 * Returns true when the string captured at construction has at least one character.
 */
package o

internal class StringNotEmptyLambda(private val text: String) : () -> Boolean {
    override fun invoke(): Boolean = isNotEmpty()

    fun isNotEmpty(): Boolean = text.isNotEmpty()
}
