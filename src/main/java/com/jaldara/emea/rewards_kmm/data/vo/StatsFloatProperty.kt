/*
 * Wraps RewardsStatusEntity.pointsNeededForNextFreeReward as a singleton mutable property
 * reference, giving untyped get and set access to that Float field.
 */
package com.jaldara.emea.rewards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable reference to [RewardsStatusEntity.pointsNeededForNextFreeReward]. */
internal object StatsFloatProperty :
    MutablePropertyReference1Impl(
            RewardsStatusEntity::class.java,
            "IPackageStatsObserver\$Stub\$dppppp",
            "bcc00630063c0063()F",
            0
    ) {
    override fun get(receiver: Any?): Any? = (receiver as RewardsStatusEntity).pointsNeededForNextFreeReward

    /**
     * Double inputs are rounded to the nearest Float, so 0.1 does not read back as exactly the
     * Double 0.1. A null value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RewardsStatusEntity).pointsNeededForNextFreeReward = (value as Number).toFloat()
    }
}
