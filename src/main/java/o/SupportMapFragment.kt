/*
 * Holds a rewards status snapshot: level and dates as nullable strings, point totals and
 * thresholds as Float values, and lists of levels, coupons and offers. Two computed margins
 * subtract pointsNeededForCurrentTierThreshold from the exit and reevaluation thresholds on every
 * read, so they always follow the constructor values without being stored. Because this is a data
 * class, equals, hashCode and copy cover only the constructor properties, not the margins.
 */
package o

data class SupportMapFragment(val currentLevel: String?,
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
                        val coupons: List<position>,
                        val offers: List<panoramaId>) {

    /**
     * With an exit threshold of 500 and 120 points needed, this gives 380. It turns negative when
     * the points needed exceed the threshold.
     */
    val tierPointsExitMargin : Float
        get() = this.tierPointsExitThreshold - this.pointsNeededForCurrentTierThreshold

    val tierPointsReevaluationMargin : Float
        get() = this.tierPointsReevaluationThreshold - this.pointsNeededForCurrentTierThreshold

    /**
     * Replaces the generated toString under a different label with the same field order, so null
     * strings print as "null".
     */
    override fun toString(): String =
            "RewardsStatus(currentLevel=" + currentLevel +
                    ", reevaluationDate=" + reevaluationDate +
                    ", cardHolderSinceDate=" + cardHolderSinceDate +
                    ", pointsTotal=" + pointsTotal +
                    ", pointsNeededForNextLevel=" + pointsNeededForNextLevel +
                    ", pointsNeededForNextFreeReward=" + pointsNeededForNextFreeReward +
                    ", pointsNeededForReevaluation=" + pointsNeededForReevaluation +
                    ", pointsNeededForCurrentTierThreshold=" + pointsNeededForCurrentTierThreshold +
                    ", pointsEarnedTowardNextFreeReward=" + pointsEarnedTowardNextFreeReward +
                    ", tierPointsExitThreshold=" + tierPointsExitThreshold +
                    ", tierPointsReevaluationThreshold=" + tierPointsReevaluationThreshold +
                    ", tierPointsFreeItemThreshold=" + tierPointsFreeItemThreshold +
                    ", availableLevels=" + availableLevels +
                    ", coupons=" + coupons +
                    ", offers=" + offers + ")"
}
