/*
 * Wraps one UserEntity value as a mutable property reference: get returns writeToParcel() and set
 * passes a Long to setParcelSize.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object ParcelSizeProperty : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "PackageStats",
    "writeToParcel()J",
    0,
) {
    override fun get(receiver: Any): Any? = (receiver as UserEntity).writeToParcel()

    /**
     * Any Number is accepted and narrowed with toLong, so Int 5 becomes 5L and Double 2.9 becomes
     * 2.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as UserEntity).setParcelSize((value as Number).toLong())
    }
}
