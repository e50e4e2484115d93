/*
 * Wraps RewardsStatusEntity.tierPointsFreeItemThreshold as a singleton mutable property reference,
 * reading and writing that Float through untyped get and set calls.
 */
package com.jaldara.emea.rewards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable reference to [RewardsStatusEntity.tierPointsFreeItemThreshold]. */
internal object TierPointsFreeItemThresholdProperty :
    MutablePropertyReference1Impl(
            RewardsStatusEntity::class.java,
            "tierPointsFreeItemThreshold",
            "getTierPointsFreeItemThreshold()F",
            0
    ) {
    /**
     * The Float comes back boxed as Any, so callers must cast it back to Float themselves.
     */
    override fun get(receiver: Any?): Any? = (receiver as RewardsStatusEntity).tierPointsFreeItemThreshold

    /**
     * Any Number is narrowed with toFloat, for example Int 300 becomes 300.0f. A null value or a
     * non-numeric value throws at the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RewardsStatusEntity).tierPointsFreeItemThreshold = (value as Number).toFloat()
    }
}
