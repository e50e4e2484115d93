/*
 * Wraps one UserEntity Int as a mutable property reference, reading through asBinder() and writing
 * through setBinderId.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object BinderIdRef : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "b006300630063c0063c",
    "asBinder()I",
    0
) {
    override fun get(`this`: Any?): Any {
        return (`this` as UserEntity).asBinder()
    }

    /**
     * A value that is not an Int fails the cast and throws.
     */
    override fun set(`this`: Any?, `value`: Any) {
        (`this` as UserEntity).setBinderId((`value` as Int))
    }
}
