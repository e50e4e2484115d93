/*
 * Matches menus with the given menuType name or with a nonzero root, then sorts the matches by
 * root ascending.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity

internal class MenuTypeRootParam(private val menuType: MenuQuery) :
    Function1<QueryBuilder<MenuEntity>, Unit> {
    override fun invoke(queryBuilder: QueryBuilder<MenuEntity>) {
        queryBuilder.equalTo(MenuEntity::menuType.name, menuType.name)
        queryBuilder.or()
        queryBuilder.notEqualTo(MenuEntity::root.name, 0)
        queryBuilder.sortBy(MenuEntity::root.name, Sort.ASC)
    }
}
