/*
 * Wraps UserEntity.exId as a mutable property reference for reading or writing it on a passed
 * entity.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object ExIdProperty : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "exId",
    "getExId()Ljava/lang/String;",
    0
) {
    override fun get(`this`: Any?): Any {
        return (`this` as UserEntity).exId
    }

    /**
     * A null or non-String value fails the cast before exId is touched.
     */
    override fun set(`this`: Any?, `value`: Any?) {
        (`this` as UserEntity).exId = (`value` as String)
    }
}
