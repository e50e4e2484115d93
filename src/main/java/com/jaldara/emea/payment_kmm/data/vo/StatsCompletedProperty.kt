/*
 * Holds a module-internal callable reference to PaymentMethodEntity's IPackageStatsObserver$Stub
 * member.
 */
package com.jaldara.emea.payment_kmm.data.vo

internal val statsCompletedProperty = PaymentMethodEntity::`IPackageStatsObserver$Stub`
