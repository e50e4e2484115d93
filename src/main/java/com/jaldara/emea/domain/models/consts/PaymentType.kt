package com.jaldara.emea.domain.models.consts

/**
 * Lowercase payment type strings; MASTERCARD and MASTERCARD2 hold different values.
 */
object PaymentType {
    const val VISA = "visa"
    const val MASTERCARD = "mastercard"
    const val MASTERCARD2 = "ecmc"
    const val DISCOVER = "discover"
    const val AMEX = "amex"
    const val GOOGLE_PAY = "google_pay"
}
