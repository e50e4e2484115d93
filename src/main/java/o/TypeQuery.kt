/*
 * Matches menu entities whose type field equals one of three string constants, joined with or().
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity

object TypeQuery : (QueryBuilder<MenuEntity>) -> Unit {
    override fun invoke(query: QueryBuilder<MenuEntity>) {
        query.equalTo("type", "SIZED_BEVERAGE")
        query.or()
        query.equalTo("type", "3D_BEVERAGE")
        query.or()
        // This has no trailing or(), because SearchQueryAction wraps it in a group.
        query.equalTo("type", "ITEM")
    }
}
