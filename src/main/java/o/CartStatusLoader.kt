/*
 * Builds the cart status DTO by passing the given cart lines and applied coupons to
 * buildCartStatus.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CartStatusDTO

internal object CartStatusLoader {
    suspend operator fun invoke(
        products: List<CartLine>,
        appliedCoupons: List<ProductVariant.Discount.Coupon>
    ): CartStatusDTO {
        return buildCartStatus(
            products,
            appliedCoupons
        )
    }
}
