/*
 * Maps a card balance DTO to a balance entity tagged with the caller's card number, copying the
 * balance fields and reformatting the date.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.CardBalanceDTO
import com.jaldara.emea.cards_kmm.data.vo.CardBalanceEntity

internal fun CardBalanceDTO.toCardBalanceEntity(cardNumber: String): CardBalanceEntity = CardBalanceEntity().also {
    it.cardNumber = cardNumber
    it.balance = this.balance
    it.balanceDate = this.balanceDate
    it.cardStatus = this.cardStatus
    it.doRedirect = this.doRedirect
    // A missing currency code is stored as an empty string.
    it.balanceCurrencyCode = this.balanceCurrencyCode ?: ""
    it.date = this.date.formatDate()
}
