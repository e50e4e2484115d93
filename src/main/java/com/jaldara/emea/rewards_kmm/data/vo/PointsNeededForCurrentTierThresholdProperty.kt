/*
 * Wraps RewardsStatusEntity.pointsNeededForCurrentTierThreshold as a singleton mutable property
 * reference, so its Float can be read and written through untyped get and set calls.
 */
package com.jaldara.emea.rewards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable reference to [RewardsStatusEntity.pointsNeededForCurrentTierThreshold]. */
internal object PointsNeededForCurrentTierThresholdProperty :
    MutablePropertyReference1Impl(
            RewardsStatusEntity::class.java,
            "onTransact",
            "PackageStats()F",
            0
    ) {
    override fun get(receiver: Any?): Any? = (receiver as RewardsStatusEntity).pointsNeededForCurrentTierThreshold

    /**
     * Any Number is accepted and narrowed with toFloat, so an Int 150 is stored as 150.0f. A null
     * or non-numeric value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RewardsStatusEntity).pointsNeededForCurrentTierThreshold = (value as Number).toFloat()
    }
}
