/*
 * Holds a module-internal callable reference to PaymentMethodEntity's addressLine2 member.
 */
package com.jaldara.emea.payment_kmm.data.vo

internal val addressLine2Property = PaymentMethodEntity::addressLine2
