/*
 * Holds a module-internal callable reference to PaymentMethodEntity's bc00630063c0063c member.
 */
package com.jaldara.emea.payment_kmm.data.vo

internal val binderSetterProperty = PaymentMethodEntity::`bc00630063c0063c`
