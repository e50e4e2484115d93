package com.jaldara.emea.order_kmm.data.vo.viewdata

import com.jaldara.emea.base_kmm.data.vo.CouponDTO
import com.jaldara.emea.base_kmm.data.vo.CouponOfferDTO
import com.jaldara.emea.order_kmm.data.vo.CartProductId
import com.jaldara.emea.order_kmm.data.vo.CartProductViewData
import com.jaldara.emea.order_kmm.data.vo.CartStatusDTO
import com.jaldara.emea.order_kmm.data.vo.DeliveryTypeDTO
import com.jaldara.emea.order_kmm.data.vo.PricingDTO
import com.jaldara.emea.order_kmm.data.vo.PricingSummaryDTO
import com.jaldara.emea.order_kmm.data.vo.ServiceTimeDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.orFalse
import util.orZero

/**
 * Steps run UnprocessedCart, ProcessedWithStatus, ProcessedWithCrossSell, ProcessedWithPrice. Each
 * step carries the products, coupons, offers and service time forward, so toViewData can render
 * any stage.
 */
sealed class CartState(open val products: List<CartProductViewData>) {
    // region state objects

    object Empty : CartState(emptyList())

    data class Error(val error: Throwable) : CartState(emptyList())

    // endregion

    // region pipeline states

    data class UnprocessedCart(
        override val products: List<CartProductViewData>
    ) : CartState(products) {
        suspend fun toProcessedWithStatus(
            cartStatus: CartStatusDTO,
            coupons: List<CouponDTO>,
            offers: List<CouponOfferDTO>
        ) = withContext(Dispatchers.Default) {
            val items = cartStatus.items.toMutableList()
            val products = products.map { product ->
                val item = cartStatus.items.find { item ->
                    val bean = product.findBean(product.productKey)
                    // An item matches when its product code equals the bean code and its sub-item
                    // codes equal the option codes in order.
                    item.product.code == bean?.code && item.subItems?.map { it.product.code }.orEmpty() == product.options.map { it.code }
                }
                items.remove(item)

                val itemCode = item?.itemCode
                val options = product.options.map { option ->
                    val optionItemCode =
                        item?.subItems?.firstOrNull { it.product.code == option.code }?.itemCode
                    // Options with no matching sub-item get an empty itemCode rather than null.
                    option.copy(itemCode = optionItemCode.orEmpty())
                }

                product.copy(
                    options = options,
                    itemCode = itemCode.orEmpty()
                )
            }

            // The service time comes from the status response, while coupons and offers pass
            // through as given.
            ProcessedWithStatus(
                products = products,
                serviceTime = cartStatus.serviceTime,
                coupons = coupons,
                offers = offers
            )
        }
    }

    data class ProcessedWithStatus(
        override val products: List<CartProductViewData>,
        val serviceTime: ServiceTimeDTO?,
        val coupons: List<CouponDTO>,
        val offers: List<CouponOfferDTO>
    ) : CartState(products) {
        suspend fun toProductWithCrossSell(crossSellProducts: List<CartProductViewData>) =
            withContext(Dispatchers.Default) {
                // This step only attaches cross-sell products. Everything else is copied
                // unchanged.
                ProcessedWithCrossSell(
                    products = products,
                    serviceTime = serviceTime,
                    crossSellProducts = crossSellProducts,
                    coupons = coupons,
                    offers = offers
                )
            }
    }

    data class ProcessedWithCrossSell(
        override val products: List<CartProductViewData>,
        val serviceTime: ServiceTimeDTO?,
        val crossSellProducts: List<CartProductViewData>,
        val coupons: List<CouponDTO>,
        val offers: List<CouponOfferDTO>
    ) : CartState(products) {
        suspend fun toProcessedWithPrice(pricingResponse: PricingDTO) =
            withContext(Dispatchers.Default) {
                // Counts the products that are passed through without pricing
                var skippedProducts = 0
                // A missing cartStatus or items list gives an empty list, so every purchasable
                // product ends with null price and stars and no discounts.
                val items = pricingResponse.cartStatus?.items?.toMutableList() ?: mutableListOf()
                val products = products.map { product ->
                    if (product.isPurchasable) {
                        // Matching searches the shrinking copy, so two identical cart lines each
                        // claim a different priced item, in list order, and never share one.
                        val item = items.find { item ->
                            val bean = product.findBean(product.productKey)
                            // The sub-item codes must equal the option codes in the same order,
                            // because List equality is order-sensitive.
                            item.product.code == bean?.code && item.subItems?.map { it.product.code }.orEmpty() == product.options.map { it.code }
                        }
                        items.remove(item)

                        // An unmatched product still goes through copy, so any earlier price,
                        // stars and discounts are replaced with null or empty values.
                        val price = item?.price
                        val stars = item?.pricing?.stars

                        val pricingDiscounts = item?.discounts?.map { it.label }.orEmpty()
                        val options = product.options.map { option ->
                            val optionPricing = if (option.selected) {
                                val itemOption =
                                    item?.subItems?.firstOrNull { it.product.code == option.code }
                                option.copy(
                                    price = itemOption?.price.takeIf { it != 0.0 }?.toString().orEmpty(),
                                    discounts = itemOption?.discounts?.map { it.label }.orEmpty()
                                )
                            } else {
                                option
                            }

                            optionPricing
                        }

                        product.copy(
                            price = price,
                            options = options,
                            discounts = pricingDiscounts,
                            stars = stars
                        )
                    } else {
                        skippedProducts++
                        product
                    }
                }

                ProcessedWithPrice(
                    products = products,
                    crossSellProducts = crossSellProducts,
                    pricingResponse = pricingResponse,
                    serviceTime = serviceTime,
                    coupons = coupons,
                    offers = offers
                )
            }
    }

    data class ProcessedWithPrice(
        override val products: List<CartProductViewData>,
        val crossSellProducts: List<CartProductViewData>,
        val pricingResponse: PricingDTO,
        val serviceTime: ServiceTimeDTO?,
        val coupons: List<CouponDTO>,
        val offers: List<CouponOfferDTO>
    ) : CartState(products)

    // endregion

    private fun buildRewards(
        coupons: List<CouponDTO>,
        offers: List<CouponOfferDTO>,
        appliedCoupons: List<ReviewOrderViewData.Reward.Coupon>
    ): List<ReviewOrderViewData.Reward> {
        val redeemCoupons = coupons.map {
            ReviewOrderViewData.Reward.Coupon.RegularCoupon(
                code = it.code.orEmpty(),
                title = it.title.orEmpty(),
                isApplied = appliedCoupons.find { coupon ->
                    (coupon as? ReviewOrderViewData.Reward.Coupon.RegularCoupon)?.code == it.code
                }?.isApplied.orFalse()
            )
        }
        val redeemOffers = offers.map {
            ReviewOrderViewData.Reward.Coupon.OfferCoupon(
                code = it.code.orEmpty(),
                title = it.title.orEmpty(),
                description = it.details?.description.orEmpty(),
                isApplied = appliedCoupons.find { coupon ->
                    val couponCast = (coupon as? ReviewOrderViewData.Reward.Coupon.OfferCoupon)
                    // Offers must match on both code and title. A code match alone is not enough.
                    couponCast?.code == it.code && couponCast?.title == it.title
                }?.isApplied.orFalse()
            )
        }

        /**
         * Coupons take precedence. Offers are listed only when there are no coupons, so at most
         * one Reward group is returned.
         */
        return when {
            redeemCoupons.isNotEmpty() -> listOf(
                ReviewOrderViewData.Reward(
                    coupons = redeemCoupons,
                    areCoupons = true
                )
            )

            redeemOffers.isNotEmpty() -> listOf(
                ReviewOrderViewData.Reward(
                    coupons = redeemOffers,
                    areCoupons = false
                )
            )

            else -> emptyList()
        }
    }

    suspend fun toViewData(
        deliveryType: DeliveryTypeDTO,
        appliedCoupons: List<ReviewOrderViewData.Reward.Coupon>,
        favouriteStatus: Map<CartProductId, Boolean>
    ): CartStateViewData = withContext(Dispatchers.Default) {
        when (this@CartState) {
            is Empty -> CartStateViewData.Cart(listOf(ReviewOrderViewData.EmptyState()))
            is Error -> CartStateViewData.Error(this@CartState.error)
            is UnprocessedCart -> {
                val cartItems = products.map {
                    // Products missing from favouriteStatus are shown as not favourite.
                    it.withFavourite(favouriteStatus[CartProductId.of(it.id)].orFalse())
                }
                CartStateViewData.Cart(
                    items = cartItems,
                    cartSize = cartItems.count(),
                    hideUserInteractions = true
                )
            }

            is ProcessedWithStatus -> {
                val cartItems = products.map {
                    it.withFavourite(favouriteStatus[CartProductId.of(it.id)].orFalse())
                }
                val rewards = buildRewards(coupons, offers, appliedCoupons)

                CartStateViewData.Cart(
                    items = cartItems + rewards,
                    cartSize = cartItems.count(),
                    hideUserInteractions = true,
                    estimatedPrepMin = serviceTime?.min?.toInt()?.toString(),
                    estimatedPrepMax = serviceTime?.max?.toInt()?.toString(),
                )
            }

            is ProcessedWithCrossSell -> {
                val cartItems = products.map {
                    it.withFavourite(favouriteStatus[CartProductId.of(it.id)].orFalse())
                }

                val rewards = buildRewards(coupons, offers, appliedCoupons)

                // The header is added only together with a non-empty product list, so an empty
                // header never shows.
                val crossSellProducts = if (crossSellProducts.isNotEmpty()) {
                    listOf(
                        ReviewOrderViewData.CrossSellHeader(),
                        ReviewOrderViewData.CrossSellProducts(
                            crossSellProducts.map { it.toCrossSellProduct() }
                        )
                    )
                } else {
                    emptyList()
                }
                CartStateViewData.Cart(
                    items = cartItems + rewards + crossSellProducts,
                    cartSize = cartItems.count(),
                    hideUserInteractions = true,
                    estimatedPrepMin = serviceTime?.min?.toInt()?.toString(),
                    estimatedPrepMax = serviceTime?.max?.toInt()?.toString(),
                )
            }

            is ProcessedWithPrice -> {
                val cartItems = products.map {
                    it.withFavourite(favouriteStatus[CartProductId.of(it.id)].orFalse())
                }

                val rewards = buildRewards(coupons, offers, appliedCoupons)

                val crossSellProducts = if (crossSellProducts.isNotEmpty()) {
                    listOf(
                        ReviewOrderViewData.CrossSellHeader(),
                        ReviewOrderViewData.CrossSellProducts(
                            crossSellProducts.map { it.toCrossSellProduct() }
                        )
                    )
                } else {
                    emptyList()
                }
                val pricing = ReviewOrderViewData.CartPricing(
                    summary = pricingResponse.summary ?: PricingSummaryDTO(),
                    taxes = pricingResponse.taxes ?: emptyList(),
                    deliveryType = deliveryType
                )

                // Unlike the earlier pipeline states, hideUserInteractions is not set here, so the
                // Cart default applies.
                CartStateViewData.Cart(
                    items = cartItems + rewards + crossSellProducts + pricing,
                    cartSize = cartItems.count(),
                    estimatedPrepMin = serviceTime?.min?.toInt()?.toString(),
                    estimatedPrepMax = serviceTime?.max?.toInt()?.toString(),
                    potentialPoints = pricingResponse.summary?.potentialPoints.orZero()
                )
            }
        }
    }
}
