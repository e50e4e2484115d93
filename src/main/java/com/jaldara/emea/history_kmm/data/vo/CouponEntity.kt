/*
 * A Realm object holding a coupon's fields as nullable strings that all start null; history rows
 * point to it through HistoryEntity.coupon.
 */
package com.jaldara.emea.history_kmm.data.vo

import io.realm.kotlin.types.RealmObject

// The coupon a history row refers to (history.realm).
class CouponEntity : RealmObject {
    var id: String? = null
    var code: String? = null
    var name: String? = null
    var title: String? = null
    var status: String? = null
    var expirationDate: String? = null
    var posCouponCode: String? = null
    var description: String? = null
    var url: String? = null
    var password: String? = null
}
