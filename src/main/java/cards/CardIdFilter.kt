package cards

import com.jaldara.emea.cards_kmm.data.vo.CardEntity

/**
 * Filter query results by card ID
 */
class CardIdFilter(private val cardId: String) : (Query<CardEntity>) -> Unit {
    
    /**
     * Delegating lets an instance be passed wherever a query setup lambda is expected.
     */
    override fun invoke(query: Query<CardEntity>) {
        filterByCardId(query)
    }
    
    /**
     * Apply filter to find card with specific ID
     * 
     * @param query The Realm query to filter
     */
    fun filterByCardId(query: Query<CardEntity>) {
        query.equalTo("cardId", cardId)
    }
}
