/*
 * Wraps CardEntity's Double getter onTransact and setter setBalance as a mutable property
 * reference, where the D descriptor marks a double return.
 */
package com.jaldara.emea.cards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Reference to a mutable Double property of [CardEntity]. */
internal object TransactDoubleProperty : MutablePropertyReference1Impl(
    CardEntity::class.java,
    "asInterface",
    "onTransact()D",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as CardEntity).onTransact()
    override fun set(receiver: Any?, value: Any?) = (receiver as CardEntity).setBalance((value as Number).toDouble())
}
