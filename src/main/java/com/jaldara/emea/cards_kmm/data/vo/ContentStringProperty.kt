/*
 * Binds CardEntity's String getter bccc00630063c and setter setContentString into a single mutable
 * property reference object.
 */
package com.jaldara.emea.cards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Reference to a mutable String property of [CardEntity]. */
internal object ContentStringProperty : MutablePropertyReference1Impl(
    CardEntity::class.java,
    "IPackageStatsObserver${'$'}Stub",
    "bccc00630063c()Ljava/lang/String;",
    0
) {
    /**
     * Reads through bccc00630063c, which matches the no-argument, String-returning descriptor
     * passed to the constructor.
     */
    override fun get(receiver: Any?): Any? = (receiver as CardEntity).bccc00630063c()
    override fun set(receiver: Any?, value: Any?) = (receiver as CardEntity).setContentString(value as String)
}
