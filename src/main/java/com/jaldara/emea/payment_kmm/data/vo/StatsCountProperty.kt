/*
 * Holds a module-internal callable reference to PaymentMethodEntity's bccc00630063c member.
 */
package com.jaldara.emea.payment_kmm.data.vo

internal val statsCountProperty = PaymentMethodEntity::`bccc00630063c`
