/*
 * Matches stored favourites against one customised product: equal product id, equal customisation
 * count, then a sku and a quantity condition for each customisation, all joined with and.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity

internal class CustomisedProductParams(private val product: CustomisedProduct) :
    Function1<QueryBuilder<FavoriteProductEntity>, Unit>{
    override fun invoke(queryBuilder: QueryBuilder<FavoriteProductEntity>) {
        queryBuilder.equalTo(FavoriteProductEntity::productId.name, product.productId)
        queryBuilder.and()
        // The count check excludes favourites that have extra customisations; for example, two
        // customisations give @count equal to 2 plus two sku/quantity pairs.
        queryBuilder.equalTo(FavoriteProductEntity::customisations.name + ".@count", product.customisations.size)
        for (customisation in product.customisations) {
            queryBuilder.and()
            queryBuilder.equalTo(FavoriteProductEntity::customisations.name + ".sku", customisation.sku)
            queryBuilder.and()
            queryBuilder.equalTo(FavoriteProductEntity::customisations.name + ".quantity", customisation.quantity)
        }
    }
}
