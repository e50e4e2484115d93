/*
 * Models each row of an order-review screen as one subtype of a sealed class, and every row
 * carries a uniqueId so rows can be told apart. Rows of a fixed kind default that id to a constant
 * name, while cart products derive it from their cart id. A cart product works out whether it can
 * be bought from its own status string and those of its customisations, and reward coupons convert
 * themselves into OfferDTO values.
 */
package com.jaldara.emea.order_kmm.data.vo.viewdata

import com.jaldara.emea.order_kmm.data.vo.CartProductId
import com.jaldara.emea.order_kmm.data.vo.DeliveryTypeDTO
import com.jaldara.emea.order_kmm.data.vo.OfferDTO
import com.jaldara.emea.order_kmm.data.vo.OfferTypeDTO
import com.jaldara.emea.order_kmm.data.vo.PricingSummaryDTO
import com.jaldara.emea.order_kmm.data.vo.PricingTaxesDTO
import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.order_kmm.data.vo.ProductSize
import com.jaldara.emea.order_kmm.data.vo.TranslationDTO

sealed class ReviewOrderViewData {
    /**
     * Each subtype overrides this; the fixed-kind rows default to their type name, so two rows of
     * the same kind share an id unless one is passed in.
     */
    abstract val uniqueId: String

    /**
     * The default uniqueId is id.value as a string, so two products with the same cart id get the
     * same id.
     */
    data class CartProduct(
        val id: CartProductId,
        val name: TranslationDTO,
        val image: String,
        val status: String,
        val price: Double?,
        val stars: Double?,
        val size: ProductSize,
        val bean: ProductSize,
        val isFavourite: Boolean,
        val nutritionAvailable: Boolean,
        val calories: String,
        val customisations: List<Customisation>,
        val discounts: List<Discount>,
        val allergens: String,
        val productId: ProductId,
        override val uniqueId: String = id.value.toString()
    ) : ReviewOrderViewData() {
        data class Customisation(
            val name: String,
            val status: String,
            val price: String,
            val sku: String,
        )

        data class Discount(val description: String, val amount: String)

        // An empty status counts as purchasable.
        val isPurchasable: Boolean
            get() = status.isEmpty() || (status == Status.PURCHASABLE &&
                customisations.all { it.status == Status.PURCHASABLE })

        /**
         * isPurchasable compares against these exact strings, so "Purchasable" with one
         * "Unpurchasable" customisation gives false, and "Purchasable" with no customisations
         * gives true because all is true on an empty list.
         */
        object Status {
            const val PURCHASABLE = "Purchasable"
            const val NON_PURCHASABLE = "Unpurchasable"
        }
    }

    data class Reward(
        val coupons: List<Coupon>,
        val label: String = "",
        val hasCoupons: Boolean,
        override val uniqueId: String = "Reward"
    ) : ReviewOrderViewData() {
        /**
         * Each subtype's constructor properties override title and hasBeenApplied.
         */
        sealed class Coupon(open val title: String, open val hasBeenApplied: Boolean) {
            data class RegularCoupon(
                val couponCode: String,
                override val title: String,
                override val hasBeenApplied: Boolean
            ) : Coupon(title, hasBeenApplied)

            data class OfferCoupon(
                val offerId: String,
                val offerStoreId: String,
                override val title: String,
                override val hasBeenApplied: Boolean
            ) : Coupon(title, hasBeenApplied)

            /**
             * The when is exhaustive because Coupon is sealed; regular coupons send the COUPON
             * type's title with their code, and offer coupons send the REWARD constant's name with
             * the offer and store ids.
             */
            fun toOfferDTO(): OfferDTO = when (this) {
                is RegularCoupon -> OfferDTO(OfferTypeDTO.COUPON.title, couponCode)
                is OfferCoupon -> OfferDTO(
                    OfferTypeDTO.REWARD.name,
                    offerId,
                    offerStoreId
                )
            }
        }
    }

    data class CartPricing(
        val summary: PricingSummaryDTO,
        val taxes: List<PricingTaxesDTO>,
        val deliveryType: DeliveryTypeDTO,
        override val uniqueId: String = "CartPricing"
    ) : ReviewOrderViewData()

    data class CrossSellHeader(override val uniqueId: String = "CrossSellHeader") : ReviewOrderViewData()

    data class CrossSellProducts(
        val products: List<CrossSellProduct>,
        override val uniqueId: String = "CrossSellProducts"
    ) : ReviewOrderViewData()

    data class EmptyState(override val uniqueId: String = "EmptyState") : ReviewOrderViewData()

    /**
     * Not a row itself, so it has no uniqueId; it is only held in CrossSellProducts, and unlike
     * CartProduct its price is never null.
     */
    data class CrossSellProduct(
        val cartId: CartProductId,
        val productId: ProductId,
        val name: TranslationDTO,
        val image: String,
        val price: Double,
        val stars: Double?,
        val size: ProductSize,
        val bean: ProductSize,
        val calories: String,
        val allergens: String
    )
}
