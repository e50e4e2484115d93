package cards

import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.cards_kmm.data.vo.CardEntity

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

/**
 * Write transaction to copy a Card model into Realm database
 * Converts Card to CardEntity and saves it
 */
class CardEntityCopier(
    private val card: Card
) : (MutableRealm) -> CardEntity {
    
    override fun invoke(realm: MutableRealm): CardEntity {
        return copyCard(realm)
    }
    
    /**
     * Convert and copy card to Realm database
     * 
     * @param realm Mutable Realm instance
     * @return The copied CardEntity
     */
    fun copyCard(realm: MutableRealm): CardEntity {
        // ALL overwrites a stored entity with the same primary key instead of failing; the
        // returned entity is the managed copy.
        return realm.copyToRealm(
            app.toCardEntity(card),
            UpdatePolicy.ALL
        )
    }
}
