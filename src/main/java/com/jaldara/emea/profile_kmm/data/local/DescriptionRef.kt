/*
 * Wraps UserEntity.maritalStatus as a mutable property reference, with get and set both casting
 * the receiver to UserEntity.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object DescriptionRef : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "b00630063c0063c0063",
    "describeContents()Ljava/lang/String;",
    0
) {
    /**
     * Reads maritalStatus, the property set writes; null when unset.
     */
    override fun get(`this`: Any?): Any? {
        return (`this` as UserEntity).maritalStatus
    }

    /**
     * A null value fails the String cast and throws rather than clearing maritalStatus.
     */
    override fun set(`this`: Any?, `value`: Any?) {
        (`this` as UserEntity).maritalStatus = (`value` as String)
    }
}
