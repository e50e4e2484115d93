package com.jaldara.emea.cards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Second reference to the same cardId accessors, registered under a different property name.
internal object CardIdAliasRef : MutablePropertyReference1Impl(CardBalanceEntity::class.java, "onGetStatsCompleted", "asBinder()Ljava/lang/String;", 0) { public override fun get(receiver: Any?): Any? = (receiver as CardBalanceEntity).cardId; public override fun set(receiver: Any?, value: Any?) { (receiver as CardBalanceEntity).cardId = value as String } }
