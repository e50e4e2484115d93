package cards

import com.jaldara.emea.cards_kmm.data.vo.CardEntity

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

/**
 * Write transaction to save a list of CardEntity objects
 * Copies all cards in the list to Realm database with ALL update policy
 */
class CardListSaver(
    private val cards: List<CardEntity>
) : (MutableRealm) -> Unit {
    
    override fun invoke(realm: MutableRealm) {
        saveCards(realm)
    }
    
    /**
     * Copy all cards to Realm database
     * 
     * @param realm Mutable Realm instance
     */
    fun saveCards(realm: MutableRealm) {
        // Each card is copied separately; an empty list writes nothing, and later duplicates
        // overwrite earlier ones.
        cards.forEach { card ->
            realm.copyToRealm(card, UpdatePolicy.ALL)
        }
    }
}
