/*
 * Builds a pricing DTO from the snapshot's binding delegate, the chosen delivery type and the
 * applied coupons.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CartPricingDTO
import com.jaldara.emea.order_kmm.data.vo.DeliveryTypeDTO

suspend fun cartPricing(
    state: CartState.Snapshot,
    deliveryType: DeliveryTypeDTO,
    appliedCoupons: List<ProductVariant.Coupon.Applied>
): CartPricingDTO = state.bindingDelegate().toPricingDto(deliveryType, appliedCoupons)
