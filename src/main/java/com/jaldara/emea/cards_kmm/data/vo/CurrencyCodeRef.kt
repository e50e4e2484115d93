/*
 * Gives get and set access to balanceCurrencyCode of a CardBalanceEntity through a mutable
 * property reference.
 */
package com.jaldara.emea.cards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The recorded name and signature strings differ from the field these accessors actually use.
 */
internal object CurrencyCodeRef : MutablePropertyReference1Impl(CardBalanceEntity::class.java, "asInterface", "bc00630063c0063c()Ljava/lang/String;", 0) { public override fun get(receiver: Any?): Any? = (receiver as CardBalanceEntity).balanceCurrencyCode; public override fun set(receiver: Any?, value: Any?) { (receiver as CardBalanceEntity).balanceCurrencyCode = value as String } }
