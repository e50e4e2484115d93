/*
 * Wraps UserEntity.lastName as a mutable property reference that takes one receiver.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object LastNameProperty : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "lastName",
    "getLastName()Ljava/lang/String;",
    0,
) {
    /**
     * A receiver that is not a UserEntity throws ClassCastException here.
     */
    override fun get(receiver: Any?): Any? = (receiver as UserEntity).lastName

    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserEntity).lastName = value as String
    }
}
