/*
 * Holds a saved favourite product, its optional catalogue product and its customisation entries,
 * and turns them into view data for display. toViewData reads product details through null-safe
 * chains and converts each customisation entry into a DTO. It then passes both the DTO list and
 * each DTO's own view data. equals and hashCode use the same five fields, so equal favourites hash
 * alike.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.FavouriteProductId
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData
import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationDTO
import com.jaldara.emea.order_kmm.data.vo.ProductId

class FavouriteProduct(
    val favouriteId: FavouriteProductId,
    val productId: ProductId,
    @JvmField val label: String = "",
    val product: ProductBean?,
    val customisations: List<CustomisationEntry> = listOf()
) {
    // Missing product details fall back to empty strings.
    fun toViewData(): FavouriteProductViewData {
        // DTOs keep the order of the customisations list, and an empty list gives empty DTO and
        // view-data lists.
        val customisationDtos = customisations.map {
            ProductCustomisationDTO(
                it.translation,
                it.type,
                it.quantity,
                it.code
            )
        }
        // Arguments are positional, so their order must match the FavouriteProductViewData
        // constructor.
        return FavouriteProductViewData(
            favouriteId,
            TranslationMapper2.map(product?.translation),
            product?.id ?: "",
            product?.nutritionalData?.servingSize?.value ?: "",
            product?.nutritionalData?.energyKcal?.value ?: "",
            productId,
            label,
            customisationDtos,
            customisationDtos.map { it.toViewData() }
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavouriteProduct) return false

        if (favouriteId != other.favouriteId) return false
        if (productId != other.productId) return false
        if (label != other.label) return false
        if (product != other.product) return false
        if (customisations != other.customisations) return false
        return true
    }

    override fun hashCode(): Int {
        var result = favouriteId.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + label.hashCode()
        // A null product adds 0, which matches equals, where two null products count as equal.
        result = 31 * result + (product?.hashCode() ?: 0)
        result = 31 * result + customisations.hashCode()
        return result
    }

    override fun toString(): String {
        return "zzaau(IPackageStatsObserver=$favouriteId, onGetStatsCompleted=$productId, IPackageStatsObserver\$Stub=$label, b006300630063c0063c=$product, asInterface=$customisations)"
    }
}
