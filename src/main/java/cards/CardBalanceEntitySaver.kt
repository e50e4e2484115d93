package cards

import com.jaldara.emea.cards_kmm.data.vo.CardBalanceEntity

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

/**
 * Write transaction to save CardBalanceEntity
 * Copies balance entity to Realm database with ALL update policy
 */
class CardBalanceEntitySaver(
    private val cardBalanceEntity: CardBalanceEntity
) : (MutableRealm) -> CardBalanceEntity {
    
    override fun invoke(realm: MutableRealm): CardBalanceEntity {
        return saveBalanceEntity(realm)
    }
    
    /**
     * Copy balance entity to Realm database
     * 
     * @param realm Mutable Realm instance
     * @return The saved CardBalanceEntity
     */
    fun saveBalanceEntity(realm: MutableRealm): CardBalanceEntity {
        // Callers should use the returned managed object; the passed entity stays unmanaged, and
        // ALL replaces any stored match.
        return realm.copyToRealm(cardBalanceEntity, UpdatePolicy.ALL)
    }
}
