/*
 * Wraps the Long UserEntity.id as a mutable property reference for reading or writing it on a
 * passed entity.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object IdProperty : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "id",
    "getId()J",
    0
) {
    override fun get(`this`: Any?): Any {
        return (`this` as UserEntity).id
    }

    /**
     * Only a boxed Long passes the cast, so an Int value such as 5 throws instead of widening to
     * 5L.
     */
    override fun set(`this`: Any?, `value`: Any?) {
        (`this` as UserEntity).id = (`value` as Long)
    }
}
