/*
 * Defers building a CompassFlowController until the thunk is invoked, then resolves its coupon,
 * offer and settings dependencies from the captured scope on every call.
 */
package o

import org.koin.core.scope.Scope

class CouponProviderThunk(private val scope: Scope) : () -> CompassFlowController {
  override fun invoke(): CompassFlowController {
    return buildCouponService()
  }

  fun buildCouponService(): CompassFlowController {
    val couponLogger = scope.get<CouponService>()
    val offerService = scope.get<OfferService>()
    val settingsService = scope.get<SettingsSource>()
    return CompassFlowController(
            couponLogger,
            offerService,
            settingsService
    )
  }
}
