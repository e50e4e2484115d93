/*
 * Wraps CardEntity's Boolean getter createFromParcel and setter setParcelFlag as a mutable
 * property reference, where the Z descriptor marks a boolean return.
 */
package com.jaldara.emea.cards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Reference to a mutable Boolean property of [CardEntity]. */
internal object ParcelFlagProperty : MutablePropertyReference1Impl(
    CardEntity::class.java,
    "bcc00630063c0063",
    "createFromParcel()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as CardEntity).createFromParcel()
    /**
     * The value must be a Boolean, and anything else fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) = (receiver as CardEntity).setParcelFlag(value as Boolean)
}
