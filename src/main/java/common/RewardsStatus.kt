package common

// The stored rewards standing (RewardsStatusEntity.toRewardsStatus); coupons and offers are reduced to their ids.
data class RewardsStatus(
    val currentLevel: String,
    val reevaluationDate: String?,
    val cardHolderSinceDate: String?,
    val pointsTotal: Float,
    val pointsNeededForNextLevel: Float,
    val pointsNeededForNextFreeReward: Float,
    val pointsNeededForReevaluation: Float,
    val pointsNeededForCurrentTierThreshold: Float,
    val pointsEarnedTowardNextFreeReward: Float,
    val tierPointsExitThreshold: Float,
    val tierPointsReevaluationThreshold: Float,
    val tierPointsFreeItemThreshold: Float,
    val availableLevels: List<String>,
    val coupons: List<String?>,
    val offers: List<String?>,
)
