package app

import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.cards_kmm.data.vo.CardEntity

/**
 * Null text fields become empty strings, so after mapping a missing value cannot be told apart
 * from a real empty one.
 */
fun toCardEntity(card: Card): CardEntity {
    val cardEntity = CardEntity()
    cardEntity.cardId = card.getCardId() ?: ""
    cardEntity.cardNumber = card.getCardNumber() ?: ""
    cardEntity.nickname = card.getNickname() ?: ""
    cardEntity.balance = doubleOrZero(card.getBalance())
    cardEntity.balanceDate = longOrZero(card.getBalanceDate())
    cardEntity.balanceCurrencyCode = card.getBalanceCurrencyCode() ?: ""
    cardEntity.digital = booleanOrFalse(card.isDigital())
    cardEntity.primary = booleanOrFalse(card.isPrimary())
    // actions are stored as one string joined by "%%,"
    cardEntity.actions = card.getActions()?.joinToString("%%,") ?: ""
    cardEntity.classKind = card.getClassKind() ?: ""
    cardEntity.largeImageUrl = card.getLargeImageUrl() ?: ""
    cardEntity.thumbImageUrl = card.getThumbImageUrl() ?: ""
    cardEntity.autoReloadTriggerAmount = doubleOrZero(card.getAutoReloadTriggerAmount())
    cardEntity.autoReloadBalance = doubleOrZero(card.getAutoReloadBalance())
    cardEntity.autoReloadStatus = card.getAutoReloadStatus() ?: ""
    return cardEntity
}

/**
 * Splitting an empty actions string yields a list with one empty string, not an empty list; any
 * action containing "%%," comes back as two.
 */
fun toCard(cardEntity: CardEntity): Card {
    return Card(
        cardId = cardEntity.cardId ,
        cardNumber = cardEntity.cardNumber ,
        nickname = cardEntity.nickname,
        balance = cardEntity.balance,
        balanceDate = cardEntity.balanceDate,
        balanceCurrencyCode = cardEntity.balanceCurrencyCode,
        digital = cardEntity.digital,
        primary = cardEntity.primary,
        actions = cardEntity.actions.split("%%,"),
        classKind = cardEntity.classKind,
        largeImageUrl = cardEntity.largeImageUrl,
        thumbImageUrl = cardEntity.thumbImageUrl,
        autoReloadTriggerAmount = cardEntity.autoReloadTriggerAmount,
        autoReloadBalance = cardEntity.autoReloadBalance,
        autoReloadStatus = cardEntity.autoReloadStatus
    )
}
