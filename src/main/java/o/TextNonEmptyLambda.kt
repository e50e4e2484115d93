/*
 * Returns true when the stats entry's label has at least one character.
 */
package o

internal class TextNonEmptyLambda(private val item: ProductVariant.StatsEntry) : () -> Boolean {
    override fun invoke(): Boolean = isTextNonEmpty()

    fun isTextNonEmpty(): Boolean = item.label().isNotEmpty()
}
