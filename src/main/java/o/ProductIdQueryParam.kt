/*
 * Adds a single productId equality condition to the product query, without a result limit.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductEntity

internal class ProductIdQueryParam(private val productId: String) :
    Function1<QueryBuilder<ProductEntity>, Unit> {
    override fun invoke(queryBuilder: QueryBuilder<ProductEntity>) {
        queryBuilder.equalTo(ProductEntity::productId.name, productId)
    }
}
