/*
 * Models the rewards tabs' events, each carrying a StatsRequest with a store id.
 */
package o

/** What the rewards tabs report. */
sealed class StatsEvent {
    /**
     * Sealed, so when needs only First and Second.
     */
    sealed class RewardsTab : StatsEvent() {
        data class First(val request: StatsModels.Rewards.StatsRequest) : RewardsTab()
        data class Second(val request: StatsModels.Rewards.StatsRequest) : RewardsTab()
    }
}

object StatsModels {
    object Rewards {
        data class StatsRequest(val storeId: String)
    }
}
