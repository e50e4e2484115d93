package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Mutable reference to a String property of UserEntity; the name and signature strings match the compiled accessors.
internal object UserEntityBindingDelegate : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "IPackageStatsObserver\$Stub",
    "IPackageStatsObserver\$Stub\$dppppp()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as UserEntity).primaryKeyProperty

    /**
     * Both accessors throw on a receiver that is not UserEntity; set also throws on a null or
     * non-String value.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserEntity).primaryKeyProperty = value as String
    }
}
