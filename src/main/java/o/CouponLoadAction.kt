/*
 * Handles a newly received cart state: publishes coupon events and products for loaded carts,
 * pushes visible lines and derived state, then pairs the cart with its checkout result.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.CouponDTO
import com.jaldara.emea.base_kmm.data.vo.CouponOfferDTO
import com.jaldara.emea.order_kmm.data.vo.CartProductId

internal class CouponLoadAction(
  private val actionRequest: ActionRequest,
  private val params: CheckoutParams
) {
  suspend operator fun invoke(
    cartState: CartState,
    cartProducts: Map<CartProductId, Boolean>
  ): Pair<CartState, CheckoutResult> {
    return with(actionRequest) {
      if (cartState is CartState.Loaded) {
        // Coupon and offer codes are announced as valid only when the setting is enabled.
        if (setting.isEnabled()) {
          cartState.coupons().forEach { coupon: CouponDTO ->
            eventNode.dispatch(EventBus.Coupon.Applied.Event(CouponPayload.Code.Valid(coupon.code)))
          }

          cartState.offers().forEach { offer: CouponOfferDTO ->
            eventNode.dispatch(EventBus.Coupon.Applied.Event(CouponPayload.Code.Valid(offer.code)))
          }
        }

        // Any non-loaded state clears this flow to null instead.
        couponFlow.value = cartState.products()
        onCartLoaded(cartState)
      } else couponFlow.value = null

      // Hidden lines are dropped before the lines are updated.
      updateLines(cartState.lines().filterNot { it.isHidden() })
      applyState(buildState(cartState))

      cartState to cartState.checkout(
        params.deliveryType(),
        params.products(),
        cartProducts,
        setting.isEnabled(),
        params.flagA(),
        params.flagB()
      )
    }
  }
}
