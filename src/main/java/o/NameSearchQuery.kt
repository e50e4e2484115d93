/*
 * Builds a case-insensitive text search over menu entities by chaining twelve contains conditions
 * with or(). The phrase is checked against name and diacriticName on the entity itself, on its
 * translations, on each size's product and that product's translations, and on each size's beans'
 * product and translations. SearchQueryAction runs this inside group(), so the or-chain stays
 * separate from its type filter.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity

class NameSearchQuery(private val searchPhrase: String) : (QueryBuilder<MenuEntity>) -> Unit {
    override fun invoke(query: QueryBuilder<MenuEntity>) {
        // Each field is paired with its diacriticName counterpart, so both forms of the name are
        // searched.
        query.contains("name", searchPhrase, MatchMode.INSENSITIVE)
        query.or()

        query.contains("diacriticName", searchPhrase, MatchMode.INSENSITIVE)
        query.or()

        query.contains("translations.name", searchPhrase, MatchMode.INSENSITIVE)
        query.or()

        query.contains("translations.diacriticName", searchPhrase, MatchMode.INSENSITIVE)
        query.or()

        query.contains("sizes.product.name", searchPhrase, MatchMode.INSENSITIVE)
        query.or()

        query.contains("sizes.product.diacriticName", searchPhrase, MatchMode.INSENSITIVE)
        query.or()

        query.contains("sizes.product.translations.name", searchPhrase, MatchMode.INSENSITIVE)
        query.or()

        query.contains("sizes.product.translations.diacriticName", searchPhrase, MatchMode.INSENSITIVE)
        query.or()

        query.contains("sizes.beans.product.name", searchPhrase, MatchMode.INSENSITIVE)
        query.or()

        query.contains("sizes.beans.product.diacriticName", searchPhrase, MatchMode.INSENSITIVE)
        query.or()

        query.contains("sizes.beans.product.translations.name", searchPhrase, MatchMode.INSENSITIVE)
        query.or()

        // The last condition has no or() after it, so the chain does not end on a dangling
        // operator.
        query.contains("sizes.beans.product.translations.diacriticName", searchPhrase, MatchMode.INSENSITIVE)
    }
}
