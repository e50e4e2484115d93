/*
 * Matches the product whose sku equals skuId, capped at one result.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductEntity

internal class SkuIdParam(private val skuId: String) :
    Function1<QueryBuilder<ProductEntity>, Unit> {
    override fun invoke(queryBuilder: QueryBuilder<ProductEntity>) {
        queryBuilder.equalTo(ProductEntity::sku.name, skuId)
        queryBuilder.limit(1)
    }
}
