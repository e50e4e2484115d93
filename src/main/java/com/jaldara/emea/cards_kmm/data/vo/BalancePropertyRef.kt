/*
 * Wraps the Double balance of a CardBalanceEntity as a mutable property reference for generic get
 * and set.
 */
package com.jaldara.emea.cards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Passing null to set fails the non-null Double cast.
 */
internal object BalancePropertyRef : MutablePropertyReference1Impl(CardBalanceEntity::class.java, "balance", "getBalance()D", 0) { public override fun get(receiver: Any?): Any? = (receiver as CardBalanceEntity).balance; public override fun set(receiver: Any?, value: Any?) { (receiver as CardBalanceEntity).balance = value as Double } }
