/*
 * Holds one cart line's product data and maps it to review-order view models and to the cart item
 * DTO. The mappers share findBean and findSizeWithBean, which search the sizes for the bean whose
 * id equals productId. When no bean matches, name, size and bean fall back to defaults. A product
 * is purchasable only when its own status and each customisation status equal Status.PURCHASABLE.
 */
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
     * Walks the sizes in order and returns the first bean whose id equals productId;
     * return@forEach moves on when a size has no match, so null comes only after every size is
     * checked.
     */
    fun findBean(productId: ProductId): ProductBean? {
        sizes.forEach {
            return it.beans.firstOrNull { bean ->
                bean.id == productId
            } ?: return@forEach
        }
        return null
    }

    /**
     * Searches in the same order as findBean, so it returns the size that holds the bean findBean
     * finds.
     */
    private fun findSizeWithBean(productId: ProductId): ProductSizeWithBeans? {
        sizes.forEach {
            if (it.beans.any { bean -> bean.id == productId }) {
                return it
            }
        }

        return null
    }

    // Resolves an option name through the customisation groups of this product's bean.
    val getBaseProductOptionName: (String, String) -> String? = { customisationId, optionId ->
        findBean(productId)?.let { it.productGroups.findCustomisation(customisationId)?.options?.firstOrNull { option -> option.sku == customisationId }?.name?.text }
    }

    object Status {
        const val PURCHASABLE = "Purchasable"
        const val NON_PURCHASABLE = "Unpurchasable"
    }

    /**
     * With no customisations, all() is true, so only the product's own status decides.
     */
    fun isPurchasable(): Boolean {
        return status == Status.PURCHASABLE && customisations.all { it.status == Status.PURCHASABLE }
    }

    /**
     * Product discounts come first, then each customisation's discounts in order. The name falls
     * back from the matching bean to the first bean of the first size, then to the product name. A
     * missing size or bean becomes an empty ProductSize, and missing nutrition gives empty
     * calories.
     */
    fun toCartProduct(isSelected: Boolean): ReviewOrderViewData.CartProduct {
        val customisations = this.customisations.map { it.toCustomisation(this) }
        val discounts = (discounts + this.customisations.flatMap { it.discounts })
            .map { ReviewOrderViewData.CartProduct.Discount(it.description, it.amount) }
        return ReviewOrderViewData.CartProduct(
            id = cartProductId,
            name = findBean(productId)?.name ?: sizes.firstOrNull()?.beans?.firstOrNull()?.name ?: name,
            image = image,
            status = status,
            price = price,
            stars = stars,
            size = findSizeWithBean(productId)?.size ?: ProductSize(),
            bean = findBean(productId)?.bean ?: ProductSize(),
            isFavourite = isSelected,
            nutritionAvailable = nutritionAvailable,
            calories = nutrition?.energyKCal ?: "",
            customisations = customisations,
            discounts = discounts,
            allergens = allergens,
            productId = productId
        )
    }

    /**
     * Uses the same fallbacks as toCartProduct, but the price is passed through
     * NullSafeUnboxer.unbox rather than as the nullable Double.
     */
    fun toCrossSellProduct(): ReviewOrderViewData.CrossSellProduct {
        return ReviewOrderViewData.CrossSellProduct(
            cartId = cartProductId,
            productId = productId,
            name = findBean(productId)?.name ?: sizes.firstOrNull()?.beans?.firstOrNull()?.name ?: name,
            image = image,
            price = NullSafeUnboxer.unbox(price),
            stars = stars,
            size = findSizeWithBean(productId)?.size ?: ProductSize(),
            bean = findBean(productId)?.bean ?: ProductSize(),
            calories = nutrition?.energyKCal ?: "",
            allergens = allergens
        )
    }

    /**
     * Each line is sent with quantity 1; an empty customisation list is sent as null, and a
     * missing bean gives an empty sku.
     */
    fun toCartItem(): CartItemDTO {
        return CartItemDTO(
            customisations = customisations.map { it.toCartItem() }.takeIf { it.isNotEmpty() },
            commerce = CartItemCommerceDTO(
                code = findBean(productId)?.sku ?: "",
                productId = productId.value
            ),
            quantity = 1
        )
    }
}
