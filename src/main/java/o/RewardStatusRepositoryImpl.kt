package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RewardStatusRepositoryImpl(
        private val configurationAwareGate: Gate,
        private val rewardStatusSource: RewardStatusSource,
        private val rewardsStatusRepository: RewardsStatusRepository
) : StoreLocatorSource {

    override fun getRewardsStatus(): RewardsStatus? {
        return rewardsStatusRepository.getRewardsStatus()?.toRewardsStatus()
    }

    override fun observeStores(): Flow<RewardsStatus?> {
        return rewardsStatusRepository.observeRewardsStatus().map { it?.toRewardsStatus() }
    }

    override suspend fun refreshRewardsStatus(): RewardsStatus? {
        // A closed gate returns null without fetching anything.
        if (!configurationAwareGate.await(Unit)) {
            return null
        }

        // The result is not stored here; only saveStores changes what getRewardsStatus and
        // observeStores read.
        return rewardStatusSource.fetchRewardStatus().toRewardsStatus()
    }

    override suspend fun saveStores(fragment: RewardsStatus) {
        rewardsStatusRepository.saveRewardsStatus(fragment.toRewardsStatusEntity())
    }

}
