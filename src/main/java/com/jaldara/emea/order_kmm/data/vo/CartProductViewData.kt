package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.order_kmm.data.vo.viewdata.ReviewOrderViewData
import util.NullSafeUnboxer

data class CartProductViewData(
    val cartProductId: CartProductId,
    val productId: ProductId,
    val name: TranslationDTO,
    @JvmField val image: String,
    @JvmField val sizes: List<ProductSizeWithBeans>,
    @JvmField val discounts: List<CartProductDiscount>,
    val customisations: List<CartProductOption>,
    val nutrition: ProductNutrition?,
    val allergens: String,
    @JvmField val status: String,
    @JvmField val price: Double?,
    @JvmField val stars: Double?,
    val nutritionAvailable: Boolean
) {
    /**
     * Sizes are searched in list order and the first bean whose productId matches wins; returns
     * null when sizes is empty or no bean matches.
     */
    fun findBean(productId: ProductId): ProductBean? {
        sizes.forEach {
            // return@forEach only moves on to the next size; a match returns from findBean itself.
            return it.beans.firstOrNull { bean ->
                bean.productId == productId
            } ?: return@forEach
        }
        return null
    }

    private fun findSizeWithBean(productId: ProductId): ProductSizeWithBeans? {
        sizes.forEach {
            if (it.beans.any { bean -> bean.productId == productId }) {
                return it
            }
        }

        return null
    }

    // Resolves an option name through the customisation groups of this product's bean.
    val getBaseProductOptionName: (String, String) -> String? = { customisationId, optionId ->
        findBean(productId)?.let { findCustomisation(it.customisationGroups, customisationId)?.resolveName(customisationId, optionId) }
    }

    /**
     * Status comparisons are exact string matches, so any other value counts as not purchasable.
     */
    object Status {
        const val PURCHASABLE = "Purchasable"
        const val NON_PURCHASABLE = "Unpurchasable"
    }

    fun isPurchasable(): Boolean {
        // With no customisations, all() is true and only the product status decides.
        return status == Status.PURCHASABLE && customisations.all { it.status == Status.PURCHASABLE }
    }

    fun toCartProduct(isSelected: Boolean): ReviewOrderViewData.CartProduct {
        val customisations = this.customisations.map { it.toCustomisation(this) }
        val discounts = discounts.map { CartProductDiscount(it.title, it.code) }.map { it.label } +
                this.customisations.flatMap { it.toDiscounts() }.map { it.label }
        return ReviewOrderViewData.CartProduct(
            cartProductId = cartProductId,
            name = findBean(productId)?.name ?: sizes.firstOrNull()?.beans?.firstOrNull()?.name ?: name,
            image = image,
            status = status,
            price = price,
            stars = stars,
            size = (findSizeWithBean(productId)?.sizeInfo).toProductSize(),
            sizeChoice = (findBean(productId)?.sizeInfo).toProductSize(),
            isSelected = isSelected,
            isNutritionAvailable = nutritionAvailable,
            calories = nutrition?.energyKCal ?: "",
            customisations = customisations,
            discounts = discounts,
            allergens = allergens,
            originalProductId = productId
        )
    }

    fun toCrossSellProduct(): ReviewOrderViewData.CrossSellProduct {
        return ReviewOrderViewData.CrossSellProduct(
            cartProductId = cartProductId,
            productId = productId,
            name = findBean(productId)?.name ?: sizes.firstOrNull()?.beans?.firstOrNull()?.name ?: name,
            image = image,
            price = NullSafeUnboxer.unbox(price),
            stars = stars,
            size = (findSizeWithBean(productId)?.sizeInfo).toProductSize(),
            sizeChoice = (findBean(productId)?.sizeInfo).toProductSize(),
            calories = nutrition?.energyKCal ?: "",
            allergens = allergens
        )
    }

    fun toCartItem(): CartItemDTO {
        return CartItemDTO(
            customisations = customisations.map { it.toOption() }.takeIf { it.isNotEmpty() },
            commerce = CartItemCommerceDTO(
                code = findBean(productId)?.code ?: "",
                productId = productId
            ),
            quantity = 1
        )
    }
}
