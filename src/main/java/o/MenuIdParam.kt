/*
 * Matches the menu whose id equals menuId, capped at one result.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity

internal class MenuIdParam(private val menuId: Long) :
    Function1<QueryBuilder<MenuEntity>, Unit> {
    override fun invoke(queryBuilder: QueryBuilder<MenuEntity>) {
        queryBuilder.equalTo(MenuEntity::id.name, menuId)
        queryBuilder.limit(1)
    }
}
