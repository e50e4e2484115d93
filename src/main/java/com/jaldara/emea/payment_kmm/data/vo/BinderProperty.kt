/*
 * Holds a module-internal callable reference to PaymentMethodEntity's IPackageStatsObserver
 * member.
 */
package com.jaldara.emea.payment_kmm.data.vo

internal val binderProperty = PaymentMethodEntity::`IPackageStatsObserver`
