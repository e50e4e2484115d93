/*
 * Finds a menu that holds the given product, either directly under a size or among a size's beans.
 * The or() call lets either path match, and one menu is kept.
 */
package app

import o.QueryBuilder
import com.jaldara.emea.order_kmm.data.vo.MenuEntity

class MenuProductIdFilter(private val productId: String) : (QueryBuilder<MenuEntity>) -> Unit {
    override fun invoke(query: QueryBuilder<MenuEntity>) {
        query.equalTo("sizes.product.productId", productId)
        query.or()
        query.equalTo("sizes.beans.product.productId", productId)
        query.limit(1)
    }
}
