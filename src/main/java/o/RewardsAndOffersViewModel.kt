package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import common.RewardStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant

/** The rewards list: the member's rewards, the reward slots the stars can fill, the level. */
data class RewardsSummary(
    val rewards: List<Reward>,
    val rewardSlots: List<RewardSlot>,
    val status: String?,
    val stars: Float,
)

/** A reward to redeem: a coupon or a store offer. */
data class Reward(val code: String, val title: String?, val type: String, val expiryDate: String?, val validity: String?)

/** A kind of reward bought with stars. */
data class RewardSlot(val stars: Float)

/**
 * RewardsAndOffersFragment's view model: the active coupons and the store offers of the member's
 * rewards standing, one slot for the programme's free item, and the stars collected.
 */
class RewardsAndOffersViewModel(private val source: RewardStatusRepository) : ViewModel() {

    private val loading = MutableLiveData(false)

    val rewardsSummary: LiveData<RewardsSummary> =
        source.observeStatus().filterNotNull().map { it.toSummary() }.asLiveData(Dispatchers.Default)

    fun loadingState(): LiveData<Boolean> = loading

    init {
        loading.value = true
        viewModelScope.launch(Dispatchers.Default) {
            runCatching { source.fetchStatus() }
            loading.postValue(false)
        }
    }

    companion object {
        private val ACTIVE = setOf("Active", "Available")

        fun RewardStatus.toSummary() = RewardsSummary(
            rewards = couponList.filter { it.status in ACTIVE }.map { coupon ->
                Reward(
                    coupon.code,
                    coupon.name,
                    coupon.code,
                    coupon.expirationDate?.let { Instant.fromEpochMilliseconds(it.time).toString() },
                    coupon.status,
                )
            } + rewardOfferList.map { offer ->
                Reward(offer.rootOfferId, offer.offerDetails.title, "offer", null, null)
            },
            rewardSlots = listOf(RewardSlot(statusNextTierName)),
            status = statusCurrentLevel,
            stars = statusPointsTotal,
        )
    }
}
