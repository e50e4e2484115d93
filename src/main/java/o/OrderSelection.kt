/*
 * Immutable value that pairs a name and product size with a list of customisation items.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductSize

data class OrderSelection(
    @JvmField val name: String,
    val size: ProductSize,
    val items: List<CustomisationBean>,
) {
    /**
     * copy keeps name and size and replaces only the item list.
     */
    fun withNormalizedItems() = copy(items = items.map { it.normalized() })

    override fun toString(): String =
        "zzacn(IPackageStatsObserver\$Stub=" + name + ", IPackageStatsObserver=" + size +
            ", asInterface=" + items + ")"
}
