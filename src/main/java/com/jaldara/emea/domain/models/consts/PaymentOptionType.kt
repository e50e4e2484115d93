package com.jaldara.emea.domain.models.consts

/**
 * The kinds of payment option offered, as enum constants.
 */
enum class PaymentOptionType {
    PAYMENT_METHOD,
    ADD_PAYMENT_METHOD,
    SVC,
    GOOGLE_PAY,
    KNET
}
