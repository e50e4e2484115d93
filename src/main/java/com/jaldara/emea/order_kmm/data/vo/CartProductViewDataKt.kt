/*
 * Extension functions that turn a list of cart products into request DTOs, mapping each line
 * through toCartItem and each coupon through toOfferDTO.
 */
@file:JvmName("CartProductViewDataKt")

package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.order_kmm.data.vo.viewdata.ReviewOrderViewData

/**
 * Only purchasable lines are priced; a null coupon list leaves offers null rather than empty.
 */
fun List<CartProductViewData>.toCartPricing(
    deliveryType: DeliveryTypeDTO,
    coupons: List<ReviewOrderViewData.Reward.Coupon>?,
): CartPricingDTO {
    return CartPricingDTO(
        cart = CartStatusDTO(
            items = filter { it.isPurchasable() }.map { it.toCartItem() },
            offers = coupons?.map { it.toOfferDTO() }
        ),
        delivery = DeliveryWrapperDTO(
            deliveryType = deliveryType.deliveryType
        )
    )
}

/**
 * Keeps every line, whether purchasable or not.
 */
fun List<CartProductViewData>.toCartStatus(coupons: List<ReviewOrderViewData.Reward.Coupon>? = null): CartStatusDTO {
    return CartStatusDTO(
        items = map { it.toCartItem() },
        offers = coupons?.map { it.toOfferDTO() }
    )
}
