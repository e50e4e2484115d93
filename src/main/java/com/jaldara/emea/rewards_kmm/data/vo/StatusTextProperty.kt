/*
 * Wraps RewardsStatusEntity.cardHolderSinceDate as a singleton mutable property reference, so that
 * String can be read and replaced through the untyped get and set pair.
 */
package com.jaldara.emea.rewards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable reference to [RewardsStatusEntity.cardHolderSinceDate]. */
internal object StatusTextProperty :
    MutablePropertyReference1Impl(
            RewardsStatusEntity::class.java,
            "IPackageStatsObserver\$Stub",
            "bccc00630063c()Ljava/lang/String;",
            0
    ) {
    override fun get(receiver: Any?): Any? = (receiver as RewardsStatusEntity).cardHolderSinceDate

    /**
     * The value must be a non-null String. A null value or any other type makes the cast throw
     * before the field is touched.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RewardsStatusEntity).cardHolderSinceDate = value as String
    }
}
