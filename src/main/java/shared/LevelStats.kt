package shared

import common.RewardStatus
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** The level card's figures, from the member's rewards standing. */
class LevelStats(private val status: RewardStatus) {
    fun getTierName(): String = status.statusCurrentLevel

    /** Stars collected so far. */
    fun getCurrentPoints(): Float = status.statusPointsTotal

    /** Stars at which the next level starts. */
    fun getTierPointsExitThreshold(): Float =
        (status.statusPointsTotal + status.statusPointsNeededForNextLevel).coerceAtLeast(1f)

    /** Stars at which the current level starts (the level is kept with as many by re-evaluation). */
    fun getGoldThresholdPoints(): Float = status.statusCurrentTierThreshold.coerceAtLeast(1f)

    /** Stars towards keeping the level at re-evaluation. */
    fun getGoldProgressPoints(): Float =
        (getGoldThresholdPoints() - status.statusPointsNeededForReevaluation).coerceIn(0f, getGoldThresholdPoints())

    /** Days left until re-evaluation. */
    fun getTierDays(): Float = getReevaluationDate()
        ?.let { ((Instant.parse(it) - Clock.System.now()).inWholeDays).coerceAtLeast(0).toFloat() } ?: 0f

    fun getReevaluationDate(): String? = status.statusReevaluationDate

    /** The level holds until re-evaluation. */
    fun getExpiryDate(): String? = status.statusReevaluationDate
}
