/*
 * Exposes cardNumber of a CardBalanceEntity as a mutable property reference for generic get and
 * set.
 */
package com.jaldara.emea.cards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * set accepts only String values; anything else fails the cast and throws.
 */
internal object StringTokenPropertyRef : MutablePropertyReference1Impl(CardBalanceEntity::class.java, "b006300630063c0063c", "bccc00630063c()Ljava/lang/String;", 0) { public override fun get(receiver: Any?): Any? = (receiver as CardBalanceEntity).cardNumber; public override fun set(receiver: Any?, value: Any?) { (receiver as CardBalanceEntity).cardNumber = value as String } }
