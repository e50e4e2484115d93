/*
 * Returns true when the option has a tint target, meaning it is not null.
 */
package o

internal class TintTargetLambda(private val item: ProductVariant.Option) : () -> Boolean {
    override fun invoke(): Boolean = hasTintTarget()

    fun hasTintTarget(): Boolean = item.tintTarget() != null
}
