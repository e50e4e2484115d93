package o

import com.jaldara.emea.cards_kmm.data.vo.CardEntity
import io.realm.kotlin.MutableRealm

/**
 * Sets the nickname of the stored card with the given id; yields null when no such card exists.
 */
class CardNicknameUpdater(
    private val cardId: String,
    private val nickname: String,
) : (MutableRealm) -> CardEntity? {
    override fun invoke(realm: MutableRealm): CardEntity? {
        // Only the first match is updated, so any other card with the same cardId keeps its old
        // nickname.
        val entity: CardEntity? = cards.CardQueries.query(realm, CardEntity::class) { equalTo("cardId", cardId) }.find().firstOrNull()
        if (entity != null) {
            entity.nickname = nickname
        }
        return entity
    }
}
