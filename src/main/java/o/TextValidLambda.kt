/*
 * Returns true when the stats entry's description has at least one character.
 */
package o

internal class TextValidLambda(private val item: ProductVariant.StatsEntry) : () -> Boolean {
    override fun invoke(): Boolean = isTextValid()

    fun isTextValid(): Boolean = item.description().isNotEmpty()
}
