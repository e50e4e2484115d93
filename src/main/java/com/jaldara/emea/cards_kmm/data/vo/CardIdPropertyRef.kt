/*
 * Reads and writes cardId on a CardBalanceEntity through a mutable property reference whose
 * recorded name and getter signature both match cardId.
 */
package com.jaldara.emea.cards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CardIdPropertyRef : MutablePropertyReference1Impl(CardBalanceEntity::class.java, "cardId", "getCardId()Ljava/lang/String;", 0) { public override fun get(receiver: Any?): Any? = (receiver as CardBalanceEntity).cardId; public override fun set(receiver: Any?, value: Any?) { (receiver as CardBalanceEntity).cardId = value as String } }
