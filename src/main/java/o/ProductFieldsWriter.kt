/*
 * Builds the query filter that selects a stored favourite equal to the product: the same
 * productId, the same customisation count, and each customisation's sku and quantity.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.AppliedCustomisationEntity
import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity

internal class ProductFieldsWriter(private val product: FavoriteProductEntity) : (QueryClassBuilder<FavoriteProductEntity>) -> Unit {
    override operator fun invoke(builder: QueryClassBuilder<FavoriteProductEntity>) = `writeFields$shared`(builder)
    fun `writeFields$shared`(builder: QueryClassBuilder<FavoriteProductEntity>) {
        builder.equalTo("productId", product.getObjectReference())
        builder.and()
        // The count check keeps a favourite with extra customisations from matching.
        builder.equalTo("customisations.@count", product.getCustomisations().size)
        for (cz: AppliedCustomisationEntity in product.getCustomisations()) {
            // Every clause is joined with and(), so with no customisations only the id and
            // zero-count checks remain.
            builder.and()
            builder.equalTo("customisations.sku", cz.getSku())
            builder.and()
            builder.equalTo("customisations.quantity", cz.getQuantity())
        }
    }
}
