/*
 * Wraps the String getter bcc00630063c0063 and the setter setBinderText of CardEntity as one
 * reusable mutable property reference object.
 */
package com.jaldara.emea.cards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Reference to a mutable String property of [CardEntity]. */
internal object BinderTextProperty : MutablePropertyReference1Impl(
    CardEntity::class.java,
    "asBinder",
    "bcc00630063c0063()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as CardEntity).bcc00630063c0063()
    /**
     * A null or non-String value fails at the cast before setBinderText runs.
     */
    override fun set(receiver: Any?, value: Any?) = (receiver as CardEntity).setBinderText(value as String)
}
