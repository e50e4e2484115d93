/*
 * Matches products by productId and caps the result at one, unlike the unlimited productId
 * filters.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductEntity

internal class ProductIdParam(private val productId: String) :
    Function1<QueryBuilder<ProductEntity>, Unit>{
    override fun invoke(queryBuilder: QueryBuilder<ProductEntity>) {
        queryBuilder.equalTo(ProductEntity::productId.name, productId)
        queryBuilder.limit(1)
    }
}
