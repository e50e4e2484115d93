package common

import com.jaldara.emea.domain.models.rewards.Coupon
import model.CouponOffer

// The user's rewards standing as the rewards screens read it (built by RewardStatusDTO.toRewardStatus).
data class RewardStatus(
    val statusCurrentLevel: String,
    val statusReevaluationDate: String?,
    val statusCardHolderSinceDate: String?,
    val statusPointsTotal: Float,
    val statusPointsNeededForNextLevel: Float,
    val statusPointsRemaining: Float,
    val statusPointsNeededForReevaluation: Float,
    val statusPointsNeededForCurrentTierThreshold: Float,
    val statusPointsEarnedTowardNextFreeReward: Float,
    val statusCurrentTierThreshold: Float,
    val statusCurrentTierName: Float,
    val statusNextTierName: Float,
    val tierNames: List<String>,
    val couponList: List<Coupon>,
    val rewardOfferList: List<CouponOffer>,
)
