/*
 * Holds a module-internal callable reference to PaymentMethodEntity's asBinder member.
 */
package com.jaldara.emea.payment_kmm.data.vo

internal val binderDescriptionProperty = PaymentMethodEntity::`asBinder`
