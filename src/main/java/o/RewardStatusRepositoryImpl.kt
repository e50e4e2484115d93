package o

import common.RewardStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The member's rewards standing: fetched from the API when the gate is open (a member is signed
 * in) and kept for the rewards screens to observe.
 */
class RewardStatusRepositoryImpl(
        private val configurationAwareGate: Gate,
        private val rewardStatusSource: RewardStatusSource,
) : RewardStatusRepository {

    private val status = MutableStateFlow<RewardStatus?>(null)

    override fun currentStatus(): RewardStatus? = status.value

    override fun observeStatus(): Flow<RewardStatus?> = status

    override suspend fun fetchStatus(): RewardStatus? {
        // A closed gate returns null without fetching anything.
        if (!configurationAwareGate.await(Unit)) {
            return null
        }
        return rewardStatusSource.fetchRewardStatus().toRewardStatus().also { status.value = it }
    }

    override suspend fun saveStatus(rewardStatus: RewardStatus) {
        status.value = rewardStatus
    }
}

/** Whether a call may go ahead. */
fun interface Gate {
    suspend fun await(unit: Unit): Boolean
}
