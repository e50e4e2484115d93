/*
 * Holds a module-internal callable reference to PaymentMethodEntity's PackageStats member.
 */
package com.jaldara.emea.payment_kmm.data.vo

internal val describeContentsProperty = PaymentMethodEntity::`PackageStats`
