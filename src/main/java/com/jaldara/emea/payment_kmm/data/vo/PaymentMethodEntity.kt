/*
 * Realm copy of a saved card, keyed by paymentMethodId, that toPaymentMethod turns into the shared
 * PaymentMethod model.
 */
package com.jaldara.emea.payment_kmm.data.vo

import com.jaldara.emea.base_kmm.data.vo.PaymentMethod
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

// A saved payment card kept in the local cache (filled from GET v1/me/paymentmethods).
class PaymentMethodEntity : RealmObject {
    @PrimaryKey
    var paymentMethodId: String = ""
    var nickname: String = ""
    var fullName: String = ""
    var paymentType: String = ""
    var cvn: String = ""
    var billingAddressId: String = ""
    var expirationMonth: Int = 0
    var expirationYear: Int = 0
    var addressLine1: String = ""
    var addressLine2: String = ""
    var city: String = ""
    var postalCode: String = ""

    /**
     * Arguments go by position, so this order must match PaymentMethod's constructor; if either
     * side is reordered, the many String fields would swap without any error.
     */
    fun toPaymentMethod() = PaymentMethod(
        paymentMethodId, nickname, fullName, paymentType, cvn, billingAddressId, expirationMonth, expirationYear,
        addressLine1, addressLine2, city, postalCode
    )
}
