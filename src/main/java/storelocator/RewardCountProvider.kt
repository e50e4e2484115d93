/*
 * Turns each non-null reward status from the repository into a count of coupons plus the full
 * rewards that the points total can buy.
 */
package storelocator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlin.math.floor
import common.RewardStatus
import o.RewardStatusRepository

class RewardCountProvider(private val rewardStatusRepository: RewardStatusRepository, private val rewardCost: StarsPerRewardSource) :
    CountSource {

    override fun observeCount(unit: Unit): Flow<Int> {
        // Null statuses are dropped, so nothing is emitted until a status is present.
        return rewardStatusRepository.observeStatus().filterNotNull().map { countFor(it) }
    }

    private fun countFor(status: RewardStatus): Int {
        // For example, 130 points at 50 per reward gives 2.6, which floors to 2 full rewards.
        val rewardCount = floor(status.statusPointsTotal / rewardCost.starsPerReward()).toInt()
        return status.couponList.size + rewardCount
    }
}
