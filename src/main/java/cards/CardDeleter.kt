package cards

import com.jaldara.emea.cards_kmm.data.vo.CardEntity

import io.realm.kotlin.MutableRealm

/**
 * Write transaction to delete a card by its ID
 * Removes the specified card from Realm database
 */
class CardDeleter(
    private val cardId: String
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        deleteCard(realm)
    }

    /**
     * Find card by ID and delete it from database
     *
     * @param realm Mutable Realm instance
     */
    fun deleteCard(realm: MutableRealm) {
        val carResults = CardQueries.query(realm, CardEntity::class) {
            equalTo("cardId", cardId)
        }
        // Every matching card is deleted, not just the first; no matches deletes nothing.
        realm.delete(carResults)
    }
}
