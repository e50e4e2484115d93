/*
 * A Realm object for one history row, keyed by id. It links to a coupon, a transaction and payment
 * details, each possibly null, and holds a list of HistoryPointEntity that starts empty.
 */
package com.jaldara.emea.history_kmm.data.vo

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

// One stored row of the card/transaction history (history.realm).
class HistoryEntity : RealmObject {
    @PrimaryKey
    var id: String = ""
    var type: String? = null
    var cardNickname: String? = null
    var points: Long = 0
    var totalPoints: Float = 0f
    var totalAmount: Double = 0.0
    var coupon: CouponEntity? = null
    var transaction: TransactionEntity? = null
    var purchaseChannel: String? = null
    var entries: RealmList<HistoryPointEntity> = realmListOf()
    var paymentDetails: PaymentDetailsEntity? = null
}
