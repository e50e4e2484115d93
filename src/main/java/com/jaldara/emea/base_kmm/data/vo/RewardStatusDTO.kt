/*
 * Holds a serializable reward-status payload and converts it into a RewardStatus. Most fields are
 * nullable and have defaults. The current tier is found by matching currentLevel against the
 * program's tier names. The tier threshold and remaining points are derived from that tier.
 * toRewardStatus turns missing values into zeros, empty strings or empty lists.
 */
package com.jaldara.emea.base_kmm.data.vo

import common.RewardStatus
import common.TierNames
import util.orZero
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the payload decode to null, 0f or an empty
 * list. An explicit null can still arrive, which is why the numbers pass through orZero.
 */
@Serializable
data class RewardStatusDTO(
    @JvmField val currentLevel: String? = null,
    @JvmField val nextLevel: String? = null,
    @JvmField val reevaluationDate: String? = null,
    @JvmField val pointsTotal: Float? = 0f,
    @JvmField val pointsNeededForCurrentTierThreshold: Float? = 0f,
    @JvmField val pointsNeededForNextLevel: Float? = 0f,
    @JvmField val pointsNeededForNextFreeReward: Float? = 0f,
    @JvmField val pointsEarnedTowardNextFreeReward: Float? = 0f,
    @JvmField val pointsNeededForReevaluation: Float? = 0f,
    @JvmField val cardHolderSinceDate: String? = null,
    @JvmField val dateRetrieved: String? = null,
    @JvmField val myTiers: ArrayList<RewardTierDTO?>? = arrayListOf(),
    @JvmField val rewardsProgram: RewardsProgramDTO? = null,
    val rewardStoreOffers: List<CouponOfferDTO?>? = null,
    val coupons: List<CouponDTO?>? = null,
) {
    /**
     * Example: a free-item threshold of 100 with 30 earned gives 70. If no tier matches, this
     * gives 0 - 30 = -30.
     */
    fun getPointsRemaining(): Float =
        currentTierThreshold().orZero() - pointsEarnedTowardNextFreeReward.orZero()

    // Tier of the rewards program whose name matches the current level.
    fun getCurrentTier(): RewardTierInfoDTO? =
        rewardsProgram?.tierInfos?.find { it?.tierLevelName == currentLevel }

    /**
     * Gives zero when currentLevel matches no tier or that tier has no free-item threshold.
     */
    fun currentTierThreshold(): Float =
        getCurrentTier()?.tierPointsFreeItemThreshold.orZero()

    // Names of the program's tiers that are among the known tier names.
    fun tierNames(): List<String>? =
        rewardsProgram?.tierInfos?.mapNotNull {
            // Null entries and names outside TierNames are dropped, and duplicates are kept. The
            // result is null if the program or its tierInfos is null.
            if (it != null && TierNames.getTierNames().contains(it.tierLevelName)) {
                it.tierLevelName
            } else {
                null
            }
        }

    /**
     * Each getCurrentTier() call searches tierInfos again. Null coupons are skipped.
     * rewardOfferList holds at most one id, from the first non-null offer.
     */
    fun toRewardStatus(): RewardStatus {
        return RewardStatus(
            statusCurrentLevel = currentLevel ?: "",
            statusReevaluationDate = reevaluationDate,
            statusCardHolderSinceDate = cardHolderSinceDate,
            statusPointsTotal = pointsTotal.orZero(),
            statusPointsNeededForNextLevel = pointsNeededForNextLevel.orZero(),
            statusPointsRemaining = getPointsRemaining().orZero(),
            statusPointsNeededForReevaluation = pointsNeededForReevaluation.orZero(),
            statusPointsNeededForCurrentTierThreshold = pointsNeededForCurrentTierThreshold.orZero(),
            statusPointsEarnedTowardNextFreeReward = pointsEarnedTowardNextFreeReward.orZero(),

            statusCurrentTierThreshold = getCurrentTier()?.tierPointsEntryThreshold ?: 0f,
            statusCurrentTierName = getCurrentTier()?.tierPointsExitThreshold ?: 0f,
            statusNextTierName = getCurrentTier()?.tierPointsFreeItemThreshold ?: 0f,
            tierNames = tierNames()?.filterNotNull() ?: listOf(),

            couponList = coupons?.filterNotNull()?.map { it.toPosition() } ?: listOf(),
            rewardOfferList = listOfNotNull(rewardStoreOffers?.filterNotNull()?.firstOrNull()?.toId()),
        )
    }
}
