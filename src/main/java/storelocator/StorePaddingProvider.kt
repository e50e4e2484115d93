package storelocator

class StorePaddingProvider(
    private val storeSource: RewardStatusRepository,
    private val rewardCost: StarsPerRewardSource
) : PaddingSource {

    override suspend fun getPadding(unit: Unit): Float? {
        val stores = storeSource.getStores() ?: return null
        storeSource.fetchStatus(stores)
        return calculatePadding(stores)
    }

    /**
     * Distance from the points total up to the next multiple of the stars per reward.
     */
    private fun calculatePadding(stores: StoreSnapshot): Float {
        val borderStroke = rewardCost.starsPerReward()
        val distortionAdjustment = stores.pointsTotal % borderStroke
        // An exact multiple yields the whole factor, not zero: total 30 with factor 10 returns 10,
        // while total 25 returns 5.
        return rewardCost.starsPerReward() - distortionAdjustment
    }
}
