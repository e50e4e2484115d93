package o

import org.koin.core.scope.Scope

class ProviderFactoryThunk(private val scope: Scope) : () -> RewardsViewModel {
  override fun invoke(): RewardsViewModel = build()

  /**
   * Each call builds a new controller. CouponService is a factory binding, so it is new each time,
   * while RewardStatusRepository is the shared single.
   */
  fun build(): RewardsViewModel {
    val couponService = scope.get<CouponService>(qualifier = null, parameters = null)
    val rewardStatusRepository = scope.get<RewardStatusRepository>(qualifier = null, parameters = null)
    val appConfig = scope.get<AppConfig>(qualifier = null, parameters = null)
    // This is constructed directly, not resolved, so each controller gets its own
    // ItemCountSourceImpl.
    val infoRepository = ItemCountSourceImpl(
            rewardStatusRepository,
            appConfig
    )
    val offerService = scope.get<OfferService>(qualifier = null, parameters = null)
    val settingsService = scope.get<SettingsSource>(qualifier = null, parameters = null)

    return RewardsViewModel(
            couponService,
            infoRepository,
            offerService,
            settingsService
    )
  }
}
