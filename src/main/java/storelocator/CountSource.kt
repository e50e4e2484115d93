package storelocator

import kotlinx.coroutines.flow.Flow

/** How many rewards the member can redeem now. */
interface CountSource {
    fun observeCount(unit: Unit): Flow<Int>
}

/** Stars one reward costs. */
fun interface StarsPerRewardSource {
    fun starsPerReward(): Float
}
