/*
 * Exposes the Boolean doRedirect flag of a CardBalanceEntity as a mutable property reference, with
 * unchecked casts on receiver and value.
 */
package com.jaldara.emea.cards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * set needs a non-null Boolean value.
 */
internal object FlagPropertyRef : MutablePropertyReference1Impl(CardBalanceEntity::class.java, "IPackageStatsObserver\$Stub\$dppppp", "bcc006300630063c()Z", 0) { public override fun get(receiver: Any?): Any? = (receiver as CardBalanceEntity).doRedirect; public override fun set(receiver: Any?, value: Any?) { (receiver as CardBalanceEntity).doRedirect = value as Boolean } }
