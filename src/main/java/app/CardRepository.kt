package app

import cards.CardBalanceUpdate
import cards.CardDeleter
import cards.CardEntityCopier
import cards.CardIdFilter
import cards.CardListSaver
import cards.CardQueries
import cards.IsPrimaryFilter
import cards.SortedCardsQuery
import com.jaldara.emea.base_kmm.data.vo.AccertifyRiskContainerDTO
import com.jaldara.emea.base_kmm.data.vo.AutoReloadChallengePossibilityDTO
import com.jaldara.emea.base_kmm.data.vo.AutoReloadProfileDTO
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.base_kmm.data.vo.CardBalanceDTO
import com.jaldara.emea.base_kmm.data.vo.RegisterCardDTO
import com.jaldara.emea.base_kmm.data.vo.TransferCardBalanceDTO
import com.jaldara.emea.base_kmm.data.vo.UpdateCardDTO
import com.jaldara.emea.cards_kmm.data.vo.CardEntity
import io.realm.kotlin.Realm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.datetime.Instant
import o.RiskRepository

/** A card's fetched balance, as the refresh stores it. */
interface CardBalanceService {
    suspend fun loadBalance(cardId: String): CardBalanceDTO
}

/**
 * The cards: the API (network.CardRepository) and the local copy in cards.realm, written through
 * the cards package's write transactions and read through its queries.
 */
class CardRepository(
    private val api: network.CardRepository,
    private val realm: Realm,
    private val risk: RiskRepository,
) : CardBalanceService {

    // ---- API ----

    suspend fun loadCards(): List<Card> = api.getCards().map { it.toCard() }

    override suspend fun loadBalance(cardId: String): CardBalanceDTO = api.getCardBalance(cardId)

    /** Registers a physical card by its number and PIN. */
    suspend fun registerCard(cardNumber: String, pin: String): Card =
        api.registerCard(RegisterCardDTO(cardNumber, pin, risk.getRisk())).toCard()

    /** Adds a new digital card. */
    suspend fun registerDigitalCard(): Card = api.registerDigitalCard(AccertifyRiskContainerDTO(risk.getRisk())).toCard()

    suspend fun applyAutoReload(card: Card, profile: AutoReloadProfileDTO): AutoReloadChallengePossibilityDTO =
        api.setAutoReload(card.cardId.orEmpty(), profile.copy(risk = risk.getRisk()))

    /** Stops the card's auto reload; the answer carries the card with auto reload off. */
    suspend fun disableAutoReload(card: Card): AutoReloadChallengePossibilityDTO {
        api.disableAutoReload(card.cardId.orEmpty(), AccertifyRiskContainerDTO(risk.getRisk()))
        return AutoReloadChallengePossibilityDTO(null, null, card.copy(autoReloadStatus = "disabled"))
    }

    suspend fun setPrimary(cardId: String) {
        api.setPrimaryCard(cardId)
        saveCards(loadCards())
    }

    suspend fun updateNickname(cardId: String, nickname: String) {
        api.updateCard(cardId, UpdateCardDTO(nickname))
        realm.write { o.CardNicknameUpdater(cardId, nickname).invoke(this) }
    }

    suspend fun unregister(cardId: String) {
        api.unregisterCard(cardId, AccertifyRiskContainerDTO(risk.getRisk()))
        deleteCard(cardId)
        saveCards(loadCards())
    }

    /** Moves [amount] from one card to another; both new balances are stored. */
    suspend fun transfer(sourceCardId: String, targetCardId: String, amount: Double): List<CardBalanceDTO> =
        api.transferCardBalance(TransferCardBalanceDTO(sourceCardId, targetCardId, amount, risk.getRisk()))
            .onEach { saveBalance(it) }

    // ---- local copy ----

    suspend fun saveCards(cards: List<Card>) = realm.write { CardListSaver(cards.map(::toCardEntity)).invoke(this) }

    suspend fun saveCard(card: Card?) {
        card ?: return
        realm.write { CardEntityCopier(card).invoke(this) }
    }

    suspend fun storeCard(card: Card) = saveCard(card)

    suspend fun saveBalance(balance: CardBalanceDTO) {
        val date = runCatching { Instant.parse(balance.balanceDate).toEpochMilliseconds() }.getOrDefault(0L)
        realm.write { CardBalanceUpdate(balance.cardId.orEmpty(), balance.balance, date).invoke(this) }
    }

    /** Drops the local copy of a card the API no longer lists. */
    suspend fun deleteUnlistedCard(cardId: String) = deleteCard(cardId)

    suspend fun deleteCard(cardId: String) = realm.write { CardDeleter(cardId).invoke(this) }

    fun loadCardIds(): List<String> = CardQueries.query(realm, CardEntity::class).find().map { it.cardId }

    /** Cards with a balance first, the primary card ahead of others with the same balance. */
    fun getCards(): List<Card> = CardQueries.query(realm, CardEntity::class) { SortedCardsQuery(this) }.find().map(::toCard)

    fun observeCards(): Flow<List<Card>> =
        CardQueries.query(realm, CardEntity::class) { SortedCardsQuery(this) }.asFlow().map { change -> change.list.map(::toCard) }

    /** The primary card. */
    fun getCard(): Card = toCard(CardQueries.query(realm, CardEntity::class) { IsPrimaryFilter(this) }.find().first())

    /** The card as stored, each time it changes; nothing while it isn't stored. */
    fun observeCard(cardId: String): Flow<Card> =
        CardQueries.query(realm, CardEntity::class) { CardIdFilter(cardId)(this) }.asFlow()
            .mapNotNull { change -> change.list.firstOrNull()?.let(::toCard) }
}
