/*
 * Wraps CardEntity's getter bcc0063cc0063 and setter setCardId as one mutable String property
 * reference object.
 */
package com.jaldara.emea.cards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Reference to a mutable String property of [CardEntity]. */
internal object CardIdProperty : MutablePropertyReference1Impl(
    CardEntity::class.java,
    "bccc00630063c",
    "bcc0063cc0063()Ljava/lang/String;",
    0
) {
    /**
     * The receiver is cast unchecked, so passing anything but a CardEntity throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as CardEntity).bcc0063cc0063()
    override fun set(receiver: Any?, value: Any?) = (receiver as CardEntity).setCardId(value as String)
}
