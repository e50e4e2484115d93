/*
 * Wraps one UserEntity value as a mutable property reference: get returns bccc00630063c() and set
 * passes a String to setStringAccessor.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object StringAccessorProperty : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "asInterface",
    "bccc00630063c()Ljava/lang/String;",
    0,
) {
    /**
     * A receiver that is not a UserEntity throws ClassCastException.
     */
    override fun get(receiver: Any): Any? = (receiver as UserEntity).bccc00630063c()

    override fun set(receiver: Any, value: Any?) {
        (receiver as UserEntity).setStringAccessor(value as String)
    }
}
