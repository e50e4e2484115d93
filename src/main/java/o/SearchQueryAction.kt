/*
 * Combines TypeQuery and NameSearchQuery with and(), grouping each so their or-chains stay
 * separate.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity

class SearchQueryAction(private val searchPhrase: String) : (QueryBuilder<MenuEntity>) -> Unit {

    override fun invoke(query: QueryBuilder<MenuEntity>) {
        query.group(TypeQuery)
        query.and()
        query.group(NameSearchQuery(searchPhrase))
    }

}
