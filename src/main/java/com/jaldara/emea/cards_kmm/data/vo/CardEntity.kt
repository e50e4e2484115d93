/*
 * Holds one card as a Realm-persisted object with string, number and flag fields, stored one row
 * per cardId.
 */
package com.jaldara.emea.cards_kmm.data.vo

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class CardEntity : RealmObject {

    /**
     * Realm primary key, so each stored card needs a distinct cardId.
     */
    @PrimaryKey
    var cardId: String =  ""
    var cardNumber: String = ""
    var nickname: String = ""
    /**
     * Defaults to -1 rather than 0, so a stored zero balance was set explicitly.
     */
    var balance: Double = -1.0
    var balanceDate: Long = -1
    var balanceCurrencyCode: String = ""
    var isPrimary: Boolean = false
    var isDigital: Boolean = false
    var actions: String = ""
    var largeImageUrl: String = ""
    var thumbImageUrl: String = ""
    var autoReloadStatus: String = ""
    var autoReloadTriggerAmount: Double = -1.0
    var autoReloadAmount: Double = -1.0
    var paymentMethodId: String =  ""
}
