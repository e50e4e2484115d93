/*
 * Returns true when the option's secondary text has at least one character.
 */
package o

internal class ItemTextPresentLambda(private val item: ProductVariant.Option) : () -> Boolean {
    override fun invoke(): Boolean = isPresent()

    fun isPresent(): Boolean = item.secondaryText().isNotEmpty()
}
