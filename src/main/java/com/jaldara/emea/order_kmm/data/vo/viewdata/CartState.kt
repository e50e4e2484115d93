/*
 * Turns a cart into screen data through a fixed chain of immutable states: UnprocessedCart becomes
 * ProcessedWithStatus, then ProcessedWithCrossSell, then ProcessedWithPrice, and each step returns
 * a new state that carries the earlier fields forward. Each step and the final mapping run on
 * Dispatchers.Default. Cart lines are paired with status and pricing items by the private matches
 * check at the end of the file, which compares product id and the ordered customisation skus. Any
 * state, including Empty and Error, can be turned into CartStateViewData by toViewData, which adds
 * rewards, cross-sell rows and pricing only in the states that hold them.
 */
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
import com.jaldara.emea.order_kmm.data.vo.CartItemDTO
import util.orFalse

/**
 * Every state exposes products, so code that only needs the lines can read them without checking
 * which state it holds; Empty and Error pass an empty list.
 */
sealed class CartState(open val products: List<CartProductViewData>) {
    // region state objects

    object Empty : CartState(emptyList())

    /**
     * The throwable is handed unchanged to CartStateViewData.Error by toViewData.
     */
    data class Error(val error: Throwable) : CartState(emptyList())

    // endregion

    // region pipeline states

    data class UnprocessedCart(
        override val products: List<CartProductViewData>
    ) : CartState(products) {
        /**
         * Only product status and option status change here; serviceTime comes from cartStatus,
         * while coupons and offers are passed through unchanged into the next state.
         */
        suspend fun toProcessedWithStatus(
            cartStatus: CartStatusDTO,
            coupons: List<CouponDTO>,
            offers: List<CouponOfferDTO>
        ) = withContext(Dispatchers.Default) {
            // Matched items are removed from this copy only, so cartStatus.items itself is not
            // changed.
            val items = cartStatus.items.toMutableList()
            val products = products.map { product ->
                // Matching searches the shrinking copy, so two identical cart lines each claim a
                // different item.
                val item = items.find { item -> item.matches(product) }
                // When nothing matched, item is null and the removal leaves the copy as it was.
                items.remove(item)

                // Options take the status of their line; with no matching line both stay empty.
                val status = item?.status.orEmpty()
                // Each option copies its line's status, so an option can never show a status
                // different from its product.
                val options = product.customisations.map { option -> option.copy(status = status) }

                product.copy(
                    customisations = options,
                    status = status
                )
            }

            // serviceTime may be null here, and toViewData then leaves both preparation times
            // null.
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
        /**
         * No per-product work is done; the products, service time, coupons and offers are copied
         * as they are, and only the cross-sell list is added.
         */
        suspend fun toProductWithCrossSell(crossSellProducts: List<CartProductViewData>) =
            withContext(Dispatchers.Default) {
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
        /**
         * Each purchasable product claims the first unclaimed pricing item that matches it, as in
         * the status step; when the response has no cart or no items the list is empty, so every
         * purchasable product gets a null price.
         */
        suspend fun toProcessedWithPrice(pricingResponse: PricingDTO) =
            withContext(Dispatchers.Default) {
                // Counts the products that are passed through without pricing
                var skippedProducts = 0
                val items = pricingResponse.cart?.items?.toMutableList() ?: mutableListOf()
                val products = products.map { product ->
                    if (product.isPurchasable()) {
                        val item = items.find { item -> item.matches(product) }
                        items.remove(item)

                        // Price is null when no pricing item matched this product.
                        val price = item?.price

                        val options = product.customisations.map { option ->
                            val itemOption =
                                item?.customisations?.firstOrNull { it.commerce?.code == option.sku }
                            // A zero or missing option price becomes an empty string, so 0.0 gives
                            // "" and 1.5 gives "1.5".
                            option.copy(
                                price = itemOption?.price.takeIf { it != 0.0 }?.toString().orEmpty()
                            )
                        }

                        // Priced products always lose their discounts and stars, so these values
                        // never survive from earlier states.
                        product.copy(
                            price = price,
                            customisations = options,
                            discounts = emptyList(),
                            stars = null
                        )
                    } else {
                        skippedProducts++
                        product
                    }
                }

                // The whole pricing response is kept so that toViewData can read its summary,
                // taxes and total.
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
        /**
         * Each coupon is marked applied only when appliedCoupons holds a RegularCoupon with the
         * same posCouponCode whose flag is set; otherwise orFalse gives false.
         */
        val redeemCoupons = coupons.map {
            ReviewOrderViewData.Reward.Coupon.RegularCoupon(
                couponCode = it.posCouponCode.orEmpty(),
                title = it.name.orEmpty(),
                hasBeenApplied = appliedCoupons.find { coupon ->
                    (coupon as? ReviewOrderViewData.Reward.Coupon.RegularCoupon)?.couponCode == it.posCouponCode
                }?.hasBeenApplied.orFalse()
            )
        }
        /**
         * Offers are built the same way from root offer id, root store id and title.
         */
        val redeemOffers = offers.map {
            ReviewOrderViewData.Reward.Coupon.OfferCoupon(
                offerId = it.rootOfferId.orEmpty(),
                offerStoreId = it.rootStoreId.orEmpty(),
                title = it.offerDetails?.title.orEmpty(),
                hasBeenApplied = appliedCoupons.find { coupon ->
                    val couponCast = (coupon as? ReviewOrderViewData.Reward.Coupon.OfferCoupon)
                    // Offers must match on both id and title. An id match alone is not enough.
                    couponCast?.offerId == it.rootOfferId && couponCast?.title == it.offerDetails?.title
                }?.hasBeenApplied.orFalse()
            )
        }

        /**
         * Coupons take priority: with two coupons and three offers, a single Reward holding only
         * the two coupons is returned and hasCoupons is true. The offers appear only when there
         * are no coupons, and an empty list is returned when both are empty.
         */
        return when {
            redeemCoupons.isNotEmpty() -> listOf(
                ReviewOrderViewData.Reward(
                    coupons = redeemCoupons,
                    hasCoupons = true
                )
            )

            redeemOffers.isNotEmpty() -> listOf(
                ReviewOrderViewData.Reward(
                    coupons = redeemOffers,
                    hasCoupons = false
                )
            )

            else -> emptyList()
        }
    }

    /**
     * appliedCoupons and favouriteStatus come from the caller, so the same state can be shown
     * again with new favourites or applied rewards without rebuilding it.
     */
    suspend fun toViewData(
        deliveryType: DeliveryTypeDTO,
        appliedCoupons: List<ReviewOrderViewData.Reward.Coupon>,
        favouriteStatus: Map<CartProductId, Boolean>
    ): CartStateViewData = withContext(Dispatchers.Default) {
        // The when is exhaustive over the sealed states, so adding a state means adding a branch
        // here.
        when (this@CartState) {
            is Empty -> CartStateViewData.Cart(listOf(ReviewOrderViewData.EmptyState()))
            is Error -> CartStateViewData.Error(this@CartState.error)
            is UnprocessedCart -> {
                // A product missing from favouriteStatus is shown as not favourite.
                val cartItems = products.map {
                    it.toCartProduct(favouriteStatus[it.cartProductId].orFalse())
                }
                // The count matches the number of products, and the progress bar is on because
                // later data has not arrived yet.
                CartStateViewData.Cart(
                    products = cartItems,
                    productsCount = cartItems.count(),
                    shouldShowProgressBar = true
                )
            }

            is ProcessedWithStatus -> {
                val cartItems = products.map {
                    it.toCartProduct(favouriteStatus[it.cartProductId].orFalse())
                }
                // Rewards are added after the products, but productsCount counts only the cart
                // lines; for three products and one reward, products holds four rows and
                // productsCount is 3.
                val rewards = buildRewards(coupons, offers, appliedCoupons)

                CartStateViewData.Cart(
                    products = cartItems + rewards,
                    productsCount = cartItems.count(),
                    shouldShowProgressBar = true,
                    minPreparationTime = serviceTime?.minimumWait?.toString(),
                    maxPreparationTime = serviceTime?.maximumWait?.toString(),
                )
            }

            is ProcessedWithCrossSell -> {
                val cartItems = products.map {
                    it.toCartProduct(favouriteStatus[it.cartProductId].orFalse())
                }

                val rewards = buildRewards(coupons, offers, appliedCoupons)

                // The header and cross-sell row are added together or not at all, so an empty
                // cross-sell list produces no header on its own.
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
                    products = cartItems + rewards + crossSellProducts,
                    productsCount = cartItems.count(),
                    shouldShowProgressBar = true,
                    minPreparationTime = serviceTime?.minimumWait?.toString(),
                    maxPreparationTime = serviceTime?.maximumWait?.toString(),
                )
            }

            is ProcessedWithPrice -> {
                // Row order in this state is cart lines, rewards, cross-sell rows, then one
                // pricing row at the end.
                val cartItems = products.map {
                    it.toCartProduct(favouriteStatus[it.cartProductId].orFalse())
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
                // A missing summary becomes a default PricingSummaryDTO and missing taxes become
                // an empty list, so the pricing row is always built.
                val pricing = ReviewOrderViewData.CartPricing(
                    summary = pricingResponse.summary ?: PricingSummaryDTO(),
                    taxes = pricingResponse.taxes ?: emptyList(),
                    deliveryType = deliveryType
                )

                // Unlike the earlier pipeline states, shouldShowProgressBar is not set here, so the
                // Cart default applies.
                CartStateViewData.Cart(
                    products = cartItems + rewards + crossSellProducts + pricing,
                    productsCount = cartItems.count(),
                    minPreparationTime = serviceTime?.minimumWait?.toString(),
                    maxPreparationTime = serviceTime?.maximumWait?.toString(),
                    totalAmount = pricingResponse.summary?.totalAmount ?: -1.0
                )
            }
        }
    }
}

/**
 * A priced line belongs to a cart product when it names the product's id and carries the same
 * customisation skus in the same order.
 */
private fun CartItemDTO.matches(product: CartProductViewData): Boolean =
    commerce?.productId == product.productId.value &&
        customisations.orEmpty().map { it.commerce?.code } == product.customisations.map { it.sku }
