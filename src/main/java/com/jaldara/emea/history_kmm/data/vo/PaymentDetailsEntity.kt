package com.jaldara.emea.history_kmm.data.vo

import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import payment.PaymentDetailsType
import payment.PaymentStatus
import payment.toAdditionalDataMap

class PaymentDetailsEntity : RealmObject {
    /**
     * Kept as a raw string; toPaymentDetails turns it into a PaymentDetailsType through fromValue.
     */
    var `type`: String? = ""

    var `status`: String? = ""

    var `reference`: String? = ""

    var `externalReference`: String? = ""

    var `storeNumber`: Int? = 0

    var `storeName`: String? = ""

    /**
     * A null list stays null in PaymentDetails rather than becoming an empty map; only a present
     * list goes through toAdditionalDataMap.
     */
    var `additionalData`: RealmList<AdditionalPaymentDataEntity>? = null

    public fun toPaymentDetails(): PaymentDetails = PaymentDetails(
        type = PaymentDetailsType.fromValue(type),
        status = PaymentStatus.fromValue(status),
        reference = reference,
        externalReference = externalReference,
        storeNumber = storeNumber,
        storeName = storeName,
        additionalData = additionalData?.let { toAdditionalDataMap(it) }
    )
}
