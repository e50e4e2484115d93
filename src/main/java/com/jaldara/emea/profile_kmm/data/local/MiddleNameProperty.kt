/*
 * Wraps one UserEntity value as a mutable property reference: get returns bcc00630063c0063() and
 * set passes a String to setMiddleName.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MiddleNameProperty : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "bc00630063c0063c",
    "bcc00630063c0063()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any): Any? = (receiver as UserEntity).bcc00630063c0063()

    /**
     * Only a non-null String value gets past the cast.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as UserEntity).setMiddleName(value as String)
    }
}
