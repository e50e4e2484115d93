/*
 * Matches every product whose productId equals the given id, with no limit on results.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductEntity

internal class ProductIdFilterParam(private val productId: String) :
    Function1<QueryBuilder<ProductEntity>, Unit> {
    override fun invoke(queryBuilder: QueryBuilder<ProductEntity>) {
        queryBuilder.equalTo(ProductEntity::productId.name, productId)
    }
}
