/*
 * Bundles CardEntity's getter b00630063c0063c0063 and setter setLargeImageUrl into one mutable
 * String property reference.
 */
package com.jaldara.emea.cards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Reference to a mutable String property of [CardEntity]. */
internal object LargeImageUrlProperty : MutablePropertyReference1Impl(
    CardEntity::class.java,
    "bcc0063cc0063",
    "b00630063c0063c0063()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as CardEntity).b00630063c0063c0063()
    /**
     * Writes go through setLargeImageUrl, and a null value fails the String cast before the setter
     * runs.
     */
    override fun set(receiver: Any?, value: Any?) = (receiver as CardEntity).setLargeImageUrl(value as String)
}
