/*
 * Wraps a UserEntity Boolean as a mutable property reference, reading through read() and writing
 * through setReadFlag.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object ReadFlagRef : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "writeToParcel",
    "read()Z",
    0
) {
    override fun get(`this`: Any?): Any {
        return (`this` as UserEntity).read()
    }

    /**
     * The value must be a Boolean, and anything else throws on the cast.
     */
    override fun set(`this`: Any?, `value`: Any) {
        (`this` as UserEntity).setReadFlag((`value` as Boolean))
    }
}
