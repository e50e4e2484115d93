package cards

import com.jaldara.emea.cards_kmm.data.vo.CardEntity

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

/**
 * Write transaction to update card balance
 * Updates the balance and balance date for a specific card
 */
class CardBalanceUpdate(
    private val cardId: String,
    private val balance: Double,
    private val balanceDate: Long
) : (MutableRealm) -> CardEntity? {
    
    override fun invoke(realm: MutableRealm): CardEntity? {
        return updateBalance(realm)
    }
    
    /**
     * Find card by ID and update its balance
     * 
     * @param realm Mutable Realm instance
     * @return Updated card or null if not found
     */
    fun updateBalance(realm: MutableRealm): CardEntity? {
        val card = CardQueries.query(realm, CardEntity::class) {
            equalTo("cardId", cardId)
        }.find().firstOrNull()
        
        // When no card matches, nothing is written and null is returned.
        card?.apply {
            // The outer qualifier is needed because inside apply, plain balance would refer to the
            // card itself.
            this.balance = this@CardBalanceUpdate.balance
            this.balanceDate = this@CardBalanceUpdate.balanceDate
            // ALL updates the stored card with the same primary key.
            realm.copyToRealm(this, UpdatePolicy.ALL)
        }
        
        return card
    }
}
