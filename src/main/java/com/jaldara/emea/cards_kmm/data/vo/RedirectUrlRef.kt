/*
 * Wraps redirectUrl of a CardBalanceEntity as a mutable property reference whose recorded name and
 * getter signature match that field.
 */
package com.jaldara.emea.cards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RedirectUrlRef : MutablePropertyReference1Impl(CardBalanceEntity::class.java, "redirectUrl", "getRedirectUrl()Ljava/lang/String;", 0) { public override fun get(receiver: Any?): Any? = (receiver as CardBalanceEntity).redirectUrl; public override fun set(receiver: Any?, value: Any?) { (receiver as CardBalanceEntity).redirectUrl = value as String } }
