/*
 * Holds a module-internal callable reference to PaymentMethodEntity's bcc006300630063c member.
 */
package com.jaldara.emea.payment_kmm.data.vo

internal val observerProperty = PaymentMethodEntity::`bcc006300630063c`
