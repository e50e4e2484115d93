package o

/**
 * A null value means absent, and any non-null value counts as present.
 */
internal class ValuePresentLambda(private val item: ProductVariant.StatsEntry) : () -> Boolean {
    override fun invoke(): Boolean = hasTransactValue()

    fun hasTransactValue(): Boolean = item.value() != null
}
