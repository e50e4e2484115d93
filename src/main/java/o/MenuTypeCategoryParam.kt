/*
 * Matches menus whose menuType equals the given MenuQuery's name or whose seqNumber equals
 * categoryId; either condition is enough.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity

internal class MenuTypeCategoryParam(
    private val menuType: MenuQuery,
    private val categoryId: Long
) : Function1<QueryBuilder<MenuEntity>, Unit> {
    override fun invoke(queryBuilder: QueryBuilder<MenuEntity>) {
        queryBuilder.equalTo(MenuEntity::menuType.name, menuType.name)
        queryBuilder.or()
        queryBuilder.equalTo(MenuEntity::seqNumber.name, categoryId)
    }
}
