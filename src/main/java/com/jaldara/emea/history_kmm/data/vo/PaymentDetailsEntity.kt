/*
 * Holds payment details as a Realm object and maps them to a PaymentDetails value, converting the
 * stored type and status strings through fromValue and the additional-data list into a map.
 */
package com.jaldara.emea.history_kmm.data.vo

import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import common.TransactionDetailsStatus
import common.TransactionDetailsType
import common.toAdditionalDataMap

class PaymentDetailsEntity : RealmObject {
    var `type`: String? = ""

    var `status`: String? = ""

    var `reference`: String? = ""

    var `externalReference`: String? = ""

    var `storeNumber`: Int? = 0

    var `storeName`: String? = ""

    /**
     * When this is null, toPaymentDetails passes null for additionalData rather than calling
     * toAdditionalDataMap.
     */
    var `additionalData`: RealmList<AdditionalPaymentDataEntity>? = null

    public fun toPaymentDetails(): PaymentDetails = PaymentDetails(
        type = TransactionDetailsType.fromValue(type),
        status = TransactionDetailsStatus.fromValue(status),
        reference = reference,
        externalReference = externalReference,
        storeNumber = storeNumber,
        storeName = storeName,
        additionalData = additionalData?.let { toAdditionalDataMap(it) }
    )
}
