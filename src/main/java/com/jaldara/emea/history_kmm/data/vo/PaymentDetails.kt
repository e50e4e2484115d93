/*
 * Holds one transaction's payment details as a serializable, parcelable value and copies them into
 * a PaymentDetailsEntity for storage. The two getters read from the additionalData map for KNET
 * payments and from the plain reference fields for every other type.
 */
package com.jaldara.emea.history_kmm.data.vo

import android.os.Parcelable
import common.AdditionalPaymentDataKeys
import common.TransactionDetailsStatus
import common.TransactionDetailsType
import common.toRealmList
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PaymentDetails(
    val type: TransactionDetailsType = TransactionDetailsType.UNKNOWN,
    val status: TransactionDetailsStatus = TransactionDetailsStatus.UNKNOWN,
    val storeNumber: Int? = 0,
    val storeName: String? = null,
    @JvmField val additionalData: Map<AdditionalPaymentDataKeys, String>?,
    val reference: String? = "",
    val externalReference: String? = "",
) : Parcelable {

    fun getBankReference(): String? {
        // The when has no else branch, so a new TransactionDetailsType constant must be handled
        // here before it compiles.
        return when (type) {
            TransactionDetailsType.KNET -> additionalData?.get(AdditionalPaymentDataKeys.KNET_BANK_REFERENCE_KEY)
            TransactionDetailsType.UNKNOWN, TransactionDetailsType.CARD, TransactionDetailsType.WALLET -> reference
        }
    }

    fun getPaymentId(): String? {
        return when (type) {
            // For KNET, a null map or missing key gives null and does not fall back to
            // externalReference.
            TransactionDetailsType.KNET -> additionalData?.get(AdditionalPaymentDataKeys.KNET_PAYMENT_ID_KEY)
            TransactionDetailsType.UNKNOWN, TransactionDetailsType.CARD, TransactionDetailsType.WALLET -> externalReference
        }
    }

    /**
     * Enums are stored by their names, so renaming a constant changes the stored strings.
     */
    fun toEntity() = PaymentDetailsEntity().apply {
        type = this@PaymentDetails.type.name
        status = this@PaymentDetails.status.name
        reference = this@PaymentDetails.reference
        externalReference = this@PaymentDetails.externalReference
        storeNumber = this@PaymentDetails.storeNumber
        storeName = this@PaymentDetails.storeName
        // A null map stays null in the entity.
        additionalData = this@PaymentDetails.additionalData?.toRealmList()
    }
}
