/*
 * Returns true when the option's primary text has at least one character.
 */
package o

internal class ItemTextLambda(private val item: ProductVariant.Option) : () -> Boolean {
    override fun invoke(): Boolean = hasText()

    fun hasText(): Boolean = item.primaryText().isNotEmpty()
}
