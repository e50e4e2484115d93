package cards

import com.jaldara.emea.cards_kmm.data.vo.CardEntity

/**
 * Query setup that filters cards on cardId and sorts them
 * by balance, then by isPrimary, both descending
 */
object SortedCardsQuery : (Query<CardEntity>) -> Unit {
    
    override fun invoke(query: Query<CardEntity>) {
        applySort(query)
    }
    
    /**
     * Apply the cardId filter and the sorting to the query
     * Sorts by balance (descending) then by isPrimary (descending)
     */
    fun applySort(query: Query<CardEntity>) {
        query.notEqualTo("cardId", "")
        query.sortBy("balance", SortOrder.DESC)
        // Balance is sorted first, so isPrimary only orders cards whose balances are equal.
        query.sortBy("isPrimary", SortOrder.DESC)
    }
}
