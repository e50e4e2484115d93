package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity

/**
 * Implements the function type so instances can be passed wherever a query-configuring lambda is
 * expected.
 */
internal class MenuClickAction(private val menuId: Long) : (QueryBuilder<MenuEntity>) -> Unit {
    override fun invoke(clickable: QueryBuilder<MenuEntity>) = configure(clickable)

    // Restricts the query to the single menu with the given id.
    fun configure(clickable: QueryBuilder<MenuEntity>) {
        clickable.equalTo("id", menuId)
        clickable.limit(1)
    }
}
