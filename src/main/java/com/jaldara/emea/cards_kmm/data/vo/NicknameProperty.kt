/*
 * Exposes the nickname property of CardEntity as a mutable property reference object whose get and
 * set use that property directly.
 */
package com.jaldara.emea.cards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Reference to the mutable nickname property of [CardEntity]. */
internal object NicknameProperty : MutablePropertyReference1Impl(
    CardEntity::class.java,
    "nickname",
    "getNickname()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as CardEntity).nickname
    /**
     * Assignment is not an expression in Kotlin, hence the block body, and the String cast rejects
     * null.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as CardEntity).nickname = value as String }
}
