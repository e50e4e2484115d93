package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.AppLogger
import common.RewardStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import shared.LevelStats
import storelocator.RewardCountProvider

/**
 * The rewards tabs' view model (shared by RewardsContainerFragment, MyRewardsFragment and
 * MyLevelStatusFragment): the member's rewards standing, the rewards ready to redeem with the
 * level, and the level status; the standing is fetched when the screen opens.
 */
class RewardsViewModel(
    private val rewardStatus: UseCase<Unit, Flow<RewardStatus>>,
    private val itemCounts: RewardCountProvider,
    private val statusSource: RewardStatusRepository,
) : ViewModel() {

    private val loading = MutableLiveData(false)
    private val failure = MutableLiveData<Throwable?>()

    fun getStats(): Flow<RewardStatus> =
        rewardStatus.execute(Unit)
            .flowOn(Dispatchers.Default)

    /**
     * Nothing is emitted until both the count flow and the store flow have emitted; after that, a
     * new value from either is paired with the other's latest.
     */
    fun getLevels(): Flow<Pair<Int, String>> =
        itemCounts.observeCount(Unit)
            .combine(rewardStatus.execute(Unit)) { count, stats ->
                count to stats.statusCurrentLevel
            }
            .flowOn(Dispatchers.Default)

    private val progress: LiveData<RewardStatus> = getStats().asLiveData()
    private val points: LiveData<Pair<Int, String?>> = getLevels().asLiveData()

    val status: LiveData<LevelStats> = getStats().map { LevelStats(it) }.asLiveData()

    fun progressData(): LiveData<RewardStatus> = progress

    fun pointsData(): LiveData<Pair<Int, String?>> = points

    fun loadingState(): LiveData<Boolean> = loading

    fun errors(): LiveData<Throwable?> = failure

    init {
        refresh()
    }

    fun refresh() {
        loading.value = true
        viewModelScope.launch(Dispatchers.Default) {
            runCatching { statusSource.fetchStatus() }.onFailure { failure.postValue(it) }
            loading.postValue(false)
        }
    }

    /** Tab changes and taps the rewards screens report. */
    fun trackEvent(reference: Any) {
        AppLogger.debug("rewards event $reference")
    }
}
