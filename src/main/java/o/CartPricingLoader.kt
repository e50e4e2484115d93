/*
 * Prices a loaded cart by passing its lines, the delivery type and the applied coupons to
 * buildCartPricing and returning the resulting pricing DTO.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CartPricingDTO
import com.jaldara.emea.order_kmm.data.vo.DeliveryTypeDTO

internal object CartPricingLoader {
    suspend operator fun invoke(
        state: CartState.Loaded,
        deliveryType: DeliveryTypeDTO,
        appliedCoupons: List<ProductVariant.Discount.Coupon>
    ): CartPricingDTO {
        return buildCartPricing(
            state.lines,
            deliveryType,
            appliedCoupons
        )
    }
}
