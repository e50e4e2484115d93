/*
 * Exposes balanceDate of a CardBalanceEntity as a mutable one-receiver property reference that
 * reads and writes the field directly.
 */
package com.jaldara.emea.cards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Receiver and value are cast without checks, so a wrong type throws ClassCastException.
 */
internal object BalanceDateRef : MutablePropertyReference1Impl(CardBalanceEntity::class.java, "IPackageStatsObserver\$Stub", "IPackageStatsObserver\$Stub\$dppppp()Ljava/lang/String;", 0) { public override fun get(receiver: Any?): Any? = (receiver as CardBalanceEntity).balanceDate; public override fun set(receiver: Any?, value: Any?) { (receiver as CardBalanceEntity).balanceDate = value as String } }
