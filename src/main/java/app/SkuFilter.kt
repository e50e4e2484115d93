/*
 * Selects products by sku with no limit, so every product sharing that sku can be returned.
 */
package app

import o.QueryBuilder
import com.jaldara.emea.order_kmm.data.vo.ProductEntity

class SkuFilter(private val sku: String) : (QueryBuilder<ProductEntity>) -> Unit {
    override fun invoke(query: QueryBuilder<ProductEntity>) {
        query.equalTo(ProductEntity::sku.name, sku)
    }
}
