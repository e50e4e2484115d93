/*
 * Wraps one UserEntity value as a mutable property reference: get returns bcc006300630063c() and
 * set passes a String to setGender.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object GenderProperty : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "asBinder",
    "bcc006300630063c()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any): Any? = (receiver as UserEntity).bcc006300630063c()

    /**
     * A null or non-String value fails the cast, so setGender is never called with it.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as UserEntity).setGender(value as String)
    }
}
