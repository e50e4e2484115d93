/*
 * Exposes the nationality of a UserEntity as a mutable property reference that, being private, can
 * be used only within this file.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Reads and writes UserEntity's nationality; both need a UserEntity receiver.
 */
private object NationalityProperty : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "bc0063cc00630063",
    "newArray()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as UserEntity).nationality

    /**
     * A null or non-String value fails the cast before nationality is assigned.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserEntity).nationality = value as String
    }
}
