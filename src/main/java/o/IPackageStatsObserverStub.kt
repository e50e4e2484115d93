/*
 * Rebuilds the rewards parts of the shared setBody value from points progress, coupons and the
 * stamp flag, stores the copy back in the shared Ref and returns it.
 */
package o

import kotlin.jvm.internal.Ref

class IPackageStatsObserverStub(
    private val value: Ref.ObjectRef<setBody>,
    private val state: WalletObjectsConstants.State,
) {

    suspend fun onGetStatsCompleted(
        pointsData: RewardProgress,
        rewardsInfo: SupportMapFragment,
        stamp: Boolean,
    ): setBody {
        val rewards = rewardsInfo.getCoupons()
        // Any coupon whose code is "593" turns on store.currentEnabled.
        val locationAccess = rewards.any { it.getCode() == "593" }
        val current = value.element!!
        val camera = WalletObjectsConstants.State.getCameraBounds(state).threshold()
        // Reads letsGetStarted from the value before this update, so the previous letsGetStarted
        // flag decides rich content.
        val richContentValue = pointsData.asInterface() < camera &&
            !value.element!!.letsGetStarted.asInterface() &&
            rewards.isEmpty()

        val makeTheMost = pointsData.asInterface() == 0f

        val tickValue = pointsData.asInterface() >= camera || rewards.isNotEmpty()

        // Quantity counts the whole thresholds reached plus the coupons: 250 points, a threshold
        // of 100 and 2 coupons give 2 + 2 = 4.
        value.element = current.copy(
            rewardsStatus = o.RewardsStatus(showDummyStar = true),
            richContent = setDisplayInterval.asBinder(richContentValue),
            store = setDisplayInterval.IPackageStatsObserver(
                currentEnabled = locationAccess,
                selectAllEnabled = stamp,
            ),
            tick = setDisplayInterval.Tick(makeTheMost),
            letsGetStarted = o.LetsGetStarted(
                tickValue,
                quantity = (pointsData.asInterface() / camera).toInt() + rewards.size,
                starbucksJourneyName = pointsData.onGetStatsCompleted() ?: "Welcome",
            ),
        )
        return value.element
    }
}
