/*
 * Builds PaymentMethodEntity objects from two source shapes: the DTO, whose fields may be null,
 * and the PaymentMethod value. The list helper maps each PaymentMethod through the matching
 * toEntity overload and keeps the input order. An empty list gives an empty list.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.PaymentMethod
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import com.jaldara.emea.payment_kmm.data.vo.PaymentMethodEntity

fun toEntities(paymentMethodList: List<PaymentMethod>): List<PaymentMethodEntity> {
    return paymentMethodList.map { paymentMethod -> toEntity(paymentMethod) }
}

/**
 * Null DTO fields fall back to empty text or zero, so a null expirationMonth yields 0.
 */
fun toEntity(paymentMethod: PaymentMethodDTO): PaymentMethodEntity {
    return PaymentMethodEntity().apply {
        paymentMethodId = paymentMethod.paymentMethodId ?: ""
        nickname = paymentMethod.nickname ?: ""
        fullName = paymentMethod.fullName ?: ""
        paymentType = paymentMethod.paymentType ?: ""
        // cvn is filled from the card's last four digits.
        cvn = paymentMethod.cardLast4Digits ?: ""
        billingAddressId = paymentMethod.billingAddressId ?: ""
        expirationMonth = paymentMethod.expirationMonth ?: 0
        expirationYear = paymentMethod.expirationYear ?: 0

        // With no billingAddress, all four address fields become empty strings.
        addressLine1 = paymentMethod.billingAddress?.address1 ?: ""
        addressLine2 = paymentMethod.billingAddress?.address2 ?: ""
        city = paymentMethod.billingAddress?.city ?: ""
        postalCode = paymentMethod.billingAddress?.postalCode ?: ""
    }
}

/**
 * Copies each field across as it is, with no fallback values, and cvn takes accountNumberLastFour.
 */
fun toEntity(paymentMethod: PaymentMethod): PaymentMethodEntity {
    return PaymentMethodEntity().apply {
        paymentMethodId = paymentMethod.paymentMethodId
        nickname = paymentMethod.nickname
        fullName = paymentMethod.fullName
        paymentType = paymentMethod.paymentType
        cvn = paymentMethod.accountNumberLastFour
        billingAddressId = paymentMethod.billingAddressId
        expirationMonth = paymentMethod.expirationMonth
        expirationYear = paymentMethod.expirationYear
        addressLine1 = paymentMethod.addressLine1
        addressLine2 = paymentMethod.addressLine2
        city = paymentMethod.city
        postalCode = paymentMethod.postalCode
    }
}
