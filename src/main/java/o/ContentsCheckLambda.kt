/*
 * Returns true when the option has no content, negating its hasContent result.
 */
package o

internal class ContentsCheckLambda(private val item: ProductVariant.Option) : () -> Boolean {
    override fun invoke(): Boolean = isContentless()

    fun isContentless(): Boolean = !item.hasContent()
}
