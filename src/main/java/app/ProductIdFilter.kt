/*
 * Looks up a product by its productId and keeps at most one match, while SkuFilter sets no limit.
 */
package app

import o.QueryBuilder
import com.jaldara.emea.order_kmm.data.vo.ProductEntity

class ProductIdFilter(private val productId: String) : (QueryBuilder<ProductEntity>) -> Unit {
    override fun invoke(query: QueryBuilder<ProductEntity>) {
        query.equalTo(ProductEntity::productId.name, productId)
        query.limit(1)
    }
}
