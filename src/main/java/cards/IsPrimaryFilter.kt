package cards

import com.jaldara.emea.cards_kmm.data.vo.CardEntity

/**
 * Filter to return only primary cards
 */
object IsPrimaryFilter : (Query<CardEntity>) -> Unit {
    /**
     * Stateless, so one shared object serves every query.
     */
    override fun invoke(query: Query<CardEntity>) {
        query.equalTo("isPrimary", true)
    }
}
