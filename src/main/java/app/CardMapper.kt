/*
 * Converts between the Card value object and the CardEntity storage record in both directions.
 * toCardEntity replaces each null field with an empty string, zero or false, so a round trip turns
 * nulls into those defaults. toCard copies the fields straight back and rebuilds the actions list
 * by splitting the stored string on the same separator.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.cards_kmm.data.vo.CardEntity

fun toCardEntity(card: Card): CardEntity {
    val cardEntity = CardEntity()
    cardEntity.cardId = card.cardId ?: ""
    cardEntity.cardNumber = card.cardNumber ?: ""
    cardEntity.nickname = card.nickname ?: ""
    cardEntity.balance = card.balance ?: 0.0
    cardEntity.balanceDate = card.balanceDate ?: 0L
    cardEntity.balanceCurrencyCode = card.balanceCurrencyCode ?: ""
    cardEntity.isDigital = card.isDigital ?: false
    cardEntity.isPrimary = card.isPrimary ?: false
    // actions are stored as one string joined by "%%,"
    cardEntity.actions = card.actions?.joinToString("%%,") ?: ""
    cardEntity.largeImageUrl = card.largeImageUrl ?: ""
    cardEntity.thumbImageUrl = card.thumbImageUrl ?: ""
    cardEntity.autoReloadTriggerAmount = card.autoReloadTriggerAmount ?: 0.0
    cardEntity.autoReloadAmount = card.autoReloadAmount ?: 0.0
    cardEntity.autoReloadStatus = card.autoReloadStatus ?: ""
    cardEntity.paymentMethodId = card.paymentMethodId ?: ""
    return cardEntity
}

/**
 * An empty actions string yields an empty list; any action containing "%%," comes back as two.
 */
fun toCard(cardEntity: CardEntity): Card {
    // For example, actions ["a", "b"] are stored as "a%%,b" and come back as ["a", "b"]. A list
    // holding one empty action is stored as "" and returns as an empty list.
    return Card(
        cardId = cardEntity.cardId ,
        cardNumber = cardEntity.cardNumber ,
        nickname = cardEntity.nickname,
        balance = cardEntity.balance,
        balanceDate = cardEntity.balanceDate,
        balanceCurrencyCode = cardEntity.balanceCurrencyCode,
        isDigital = cardEntity.isDigital,
        isPrimary = cardEntity.isPrimary,
        actions = if (cardEntity.actions.isEmpty()) emptyList() else cardEntity.actions.split("%%,"),
        largeImageUrl = cardEntity.largeImageUrl,
        thumbImageUrl = cardEntity.thumbImageUrl,
        autoReloadTriggerAmount = cardEntity.autoReloadTriggerAmount,
        autoReloadAmount = cardEntity.autoReloadAmount,
        autoReloadStatus = cardEntity.autoReloadStatus,
        paymentMethodId = cardEntity.paymentMethodId
    )
}
