/*
 * Wraps one UserEntity value as a mutable property reference: get returns write() and set passes a
 * Boolean to setWritten.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object WriteFlagProperty : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "bcc006300630063c",
    "write()Z",
    0,
) {
    override fun get(receiver: Any): Any? = (receiver as UserEntity).write()

    /**
     * A null or non-Boolean value fails the cast before setWritten runs.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as UserEntity).setWritten(value as Boolean)
    }
}
