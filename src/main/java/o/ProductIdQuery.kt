/*
 * Finds menu entities whose sized product, or whose sizes' beans product, has one of the searched
 * product ids.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.SearchedProduct

class ProductIdQuery(private val searchedProduct: SearchedProduct) : (QueryBuilder<MenuEntity>) -> Unit {
    override fun invoke(query: QueryBuilder<MenuEntity>) {
        query.whereIn("sizes.product.productId", searchedProduct.productIds())
        query.or()
        query.whereIn("sizes.beans.product.productId", searchedProduct.productIds())
        // Caps the query at one result.
        query.limit(1)
    }
}
