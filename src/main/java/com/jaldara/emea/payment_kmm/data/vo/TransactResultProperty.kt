/*
 * Holds a module-internal callable reference to PaymentMethodEntity's asInterface member.
 */
package com.jaldara.emea.payment_kmm.data.vo

internal val transactResultProperty = PaymentMethodEntity::`asInterface`
