/*
 * Wraps RewardsStatusEntity.pointsEarnedTowardNextFreeReward as a singleton mutable property
 * reference, reading and writing that Float through the untyped get and set pair.
 */
package com.jaldara.emea.rewards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable reference to [RewardsStatusEntity.pointsEarnedTowardNextFreeReward]. */
internal object ScoreFloatProperty :
    MutablePropertyReference1Impl(
            RewardsStatusEntity::class.java,
            "bc00630063c0063c",
            "bcc0063cc0063()F",
            0
    ) {
    override fun get(receiver: Any?): Any? = (receiver as RewardsStatusEntity).pointsEarnedTowardNextFreeReward

    /**
     * Going through Number lets Int, Long or Double values in, but toFloat can lose precision:
     * 16777217L is stored as 16777216.0f.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RewardsStatusEntity).pointsEarnedTowardNextFreeReward = (value as Number).toFloat()
    }
}
