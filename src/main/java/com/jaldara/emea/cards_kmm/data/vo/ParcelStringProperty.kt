/*
 * Binds CardEntity's String getter writeToParcel and setter setParcelString into a single mutable
 * property reference object.
 */
package com.jaldara.emea.cards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Reference to a mutable String property of [CardEntity]. */
internal object ParcelStringProperty : MutablePropertyReference1Impl(
    CardEntity::class.java,
    "PackageStats",
    "writeToParcel()Ljava/lang/String;",
    0
) {
    /**
     * Returns the getter's String typed only as Any?, so callers must cast it back.
     */
    override fun get(receiver: Any?): Any? = (receiver as CardEntity).writeToParcel()
    override fun set(receiver: Any?, value: Any?) = (receiver as CardEntity).setParcelString(value as String)
}
