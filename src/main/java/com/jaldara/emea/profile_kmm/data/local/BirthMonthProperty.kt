/*
 * Wraps UserEntity.birthMonth as a mutable property reference for getting or setting it on a
 * passed entity.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object BirthMonthProperty : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "birthMonth",
    "getBirthMonth()I",
    0
) {
    override fun get(`this`: Any?): Any {
        return (`this` as UserEntity).birthMonth
    }

    /**
     * The parameter is nullable, but a null value fails the Int cast and throws.
     */
    override fun set(`this`: Any?, `value`: Any?) {
        (`this` as UserEntity).birthMonth = (`value` as Int)
    }
}
