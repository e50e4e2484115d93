/*
 * Restricts a menu query to menus whose menuType equals the literal "PROMO".
 */
package app

import o.QueryBuilder
import com.jaldara.emea.order_kmm.data.vo.MenuEntity

object PromoMenuFilter : (QueryBuilder<MenuEntity>) -> Unit {
    override fun invoke(query: QueryBuilder<MenuEntity>) {
        query.equalTo(MenuEntity::menuType.name, "PROMO")
    }
}
