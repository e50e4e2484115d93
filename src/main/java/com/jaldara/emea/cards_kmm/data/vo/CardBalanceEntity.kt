package com.jaldara.emea.cards_kmm.data.vo

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

// A card's last fetched balance, stored next to the cards (one row per card).
class CardBalanceEntity : RealmObject {
    @PrimaryKey
    var cardId: String = ""
    var balance: Double = 0.0
    var balanceDate: String = ""
    var balanceCurrencyCode: String = ""
    var cardNumber: String = ""
    var redirectUrl: String? = null
    var doRedirect: Boolean? = false
}
