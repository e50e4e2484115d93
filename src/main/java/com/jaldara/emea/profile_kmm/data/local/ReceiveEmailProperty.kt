/*
 * Wraps one UserEntity value as a mutable property reference: get returns bcccc00630063() and set
 * passes a Boolean to setReceiveEmail.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object ReceiveEmailProperty : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "PackageStats$1",
    "bcccc00630063()Z",
    0,
) {
    override fun get(receiver: Any): Any? = (receiver as UserEntity).bcccc00630063()

    /**
     * Only a non-null Boolean value gets past the cast.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as UserEntity).setReceiveEmail(value as Boolean)
    }
}
