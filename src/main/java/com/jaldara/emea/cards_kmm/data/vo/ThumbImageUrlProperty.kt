/*
 * Bundles CardEntity's getter describeContents, which returns a String, with the setter
 * setThumbImageUrl as one mutable property reference.
 */
package com.jaldara.emea.cards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Reference to a mutable String property of [CardEntity]. */
internal object ThumbImageUrlProperty : MutablePropertyReference1Impl(
    CardEntity::class.java,
    "bcc006300630063c",
    "describeContents()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as CardEntity).describeContents()
    /**
     * Writes go through setThumbImageUrl, and a non-CardEntity receiver or a non-String value
     * fails its cast.
     */
    override fun set(receiver: Any?, value: Any?) = (receiver as CardEntity).setThumbImageUrl(value as String)
}
