/*
 * Turns a product with its sizes and beans into view data for the cart, for cross-sell items and
 * for the product detail screen, and builds a customised product from saved order preferences. The
 * default size and bean lookups are shared by the detail view and the preference-based build. Each
 * lookup picks the configured code when it matches and otherwise the first entry. Detail data is
 * built per size and then per bean, and each bean gets its own option list that combines the
 * shared dropdowns with its own customisations.
 */
package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.base_kmm.data.vo.StringResource
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData
import com.jaldara.emea.order_kmm.data.vo.viewdata.ProductBeanViewData
import com.jaldara.emea.order_kmm.data.vo.viewdata.ProductDetailViewData
import com.jaldara.emea.order_kmm.data.vo.viewdata.ProductSizeViewData
import util.IdGenerator
import kotlin.random.Random

data class Product(
    val productNumber: String,
    val sizes: List<ProductSizeWithBeans>,
    @JvmField val defaultSizeCode: String,
    @JvmField val defaultBeanCode: String,
    val name: TranslationDTO,
    @JvmField val outOfStock: Boolean
){
    // First bean with the given id, searching the sizes in order
    val beanForProductId = { productId: ProductId ->
        sizes.asSequence()
            .flatMap { it.beans.asSequence() }
            .firstOrNull { it.id == productId }
    }

    private fun findDefaultSize(): ProductSizeWithBeans? {
        // Falls back to the first size when no size has the configured code, so the result is null
        // only when sizes is empty.
        val defaultSize = sizes.firstOrNull { it.size.sizeCode == defaultSizeCode }
        return defaultSize ?: sizes.firstOrNull()
    }

    private fun findDefaultBean(size: ProductSizeWithBeans): ProductBean? {
        // Matches each bean's bean.sizeCode against defaultBeanCode and otherwise takes the first
        // bean; the result is null only when this size has no beans.
        val defaultBean = size.beans.firstOrNull { it.bean.sizeCode == defaultBeanCode }
        return defaultBean ?: size.beans.firstOrNull()
    }

    /**
     * Nutrition comes from the cart entry, or from the matching bean when the entry has none.
     */
    fun toCartProductViewData(cartProduct: CartProduct): CartProductViewData = CartProductViewData(
        cartProductId = cartProduct.id,
        productId = cartProduct.productId,
        name = name,
        image = beanForProductId(cartProduct.productId)?.image ?: "",
        sizes = sizes,
        discounts = cartProduct.discounts,
        customisations = cartProduct.customisations,
        nutrition = beanForProductId(cartProduct.productId)?.nutrition,
        allergens = cartProduct.allergens,
        status = cartProduct.status,
        price = cartProduct.price,
        stars = cartProduct.stars,
        nutritionAvailable = cartProduct.nutritionAvailable
    )

    /**
     * The result is purchasable only when nutrition is given. It has no options or discounts.
     */
    fun toCrossSellViewData(target: CrossSellProductDTO, nutrition: ProductNutrition?, allergens: String): CartProductViewData {
        // A fresh random id is drawn on every call, so the same target mapped twice gives two
        // different cart product ids.
        val id = CartProductId(Random.nextInt())
        // The target must carry a cross-sell product id, because the !! operator throws when it is
        // null.
        val productId = target.crossSellProductId!!

        return CartProductViewData(
            cartProductId = id,
            productId = ProductId(productId),
            name = name,
            image = beanForProductId(ProductId(productId))?.image ?: "",
            sizes = sizes,
            discounts = emptyList(),
            customisations = emptyList(),
            nutrition = nutrition,
            allergens = allergens,
            status = if (nutrition != null) CartProductViewData.Status.PURCHASABLE else "",
            price = target.price,
            stars = target.starsEarned,
            nutritionAvailable = nutrition != null
        )
    }

    fun toProductDetailViewData(): ProductDetailViewData {
        val customizationTitleText = StringResource("Order_ProductDetails_Customizations_Title")
        // The header's flag is true when any bean of any size has at least one product group, so
        // it is the same for every bean.
        val thereAreCustomisationsInAtLeastOneOfTheProductSizes = sizes.any { it.beans.any { bean -> bean.productGroups.isNotEmpty() } }
        // One header instance with one generated id is built here and reused in the option list of
        // every bean.
        val header = CustomisationViewData.Header(IdGenerator().generate(), null, customizationTitleText, thereAreCustomisationsInAtLeastOneOfTheProductSizes)
        // The result is null when there are no sizes. The size dropdown is then shared by every
        // bean of every size.
        val sizeDropdown: CustomisationViewData.ProductOption.Dropdown? = sizes.takeIf { it.isNotEmpty() }?.toDropdown(defaultSizeCode)

        // The default bean id comes from the default size's default bean. It falls back to
        // ProductId("") when there are no sizes or when that size has no beans.
        return ProductDetailViewData(
            findDefaultSize()?.let { findDefaultBean(it) }?.id ?: ProductId(""),
            sizes.map { sizeItem ->
                val beanDropdown = sizeItem.beans.takeIf { it.isNotEmpty() }?.toDropdown(defaultBeanCode)
                ProductSizeViewData(
                    id = sizeItem.size.sizeCode,
                    size = sizeItem.size,
                    beans = sizeItem.beans.map { bean ->
                        val customisationDropdowns = bean.productGroups.toViewData()
                        // The order is size dropdown, bean dropdown, then the bean's own
                        // customisations. The header may later be inserted in front. For example,
                        // 2 sizes, 1 bean and no groups give [header, size, bean], because the
                        // size dropdown offers 2 options.
                        val customisations = mutableListOf<CustomisationViewData>()
                        sizeDropdown?.let { customisations.add(it) }
                        beanDropdown?.let { customisations.add(it) }
                        customisations.addAll(customisationDropdowns)
                        // The header is shown only when there is something to choose
                        if (customisationDropdowns.isNotEmpty()
                            || (sizeDropdown?.options?.size ?: 0) > 1
                            || (beanDropdown?.options?.size ?: 0) > 1
                        ) {
                            customisations.add(0, header)
                        }
                        ProductBeanViewData(
                            id = bean.id,
                            bean = bean.bean,
                            name = bean.name,
                            description = bean.description,
                            image = bean.image,
                            productOptionsViewData = customisations,
                            nutrition = bean.nutrition,
                            allergens = bean.allergens,
                            showAllergensDisclaimer = bean.showAllergensDisclaimer
                        )
                    }
                )
            },
            defaultSize = defaultSizeCode,
            defaultBean = defaultBeanCode
        )
    }

    fun buildCustomisedProduct(onboardingOptions: OnboardingMetadataDTO?, preferences: OrderPreferencesDTO?): CustomisedProduct? {
        // The size code is compared case-insensitively. A missing preferences object or a missing
        // drinkSize matches no size, so the method then returns null.
        val size = sizes.firstOrNull { it.size.sizeCode.lowercase() == preferences?.drinkSize?.lowercase() }
        // The method returns null when no size matches or when the matched size has no beans.
        val bean = size?.let { findDefaultBean(it) } ?: return null

        val options = buildList {
            // Extra shots are added to the default of the bean's first counting customisation, so
            // a default of 2 with 1 extra shot gives "3".
            preferences?.extraShots?.takeIf { it > 0 }?.let { extra ->
                bean.productGroups.flatMap { it.allOptions() }
                    .firstOrNull { it.customisationCode == CustomisationCodeDTO.COUNTING && it.options.isNotEmpty() }
                    ?.let { add(CustomisedProductOption(it.options.first().sku, (it.defaultValue + extra).toString(), CustomisationCodeDTO.COUNTING)) }
            }
            // The milk choice goes after the shots, always with amount "1", if the bean offers it.
            preferences?.milk?.takeIf { bean.findCustomisation(it) != null }
                ?.let { add(CustomisedProductOption(it, "1", CustomisationCodeDTO.CHOICE)) }
        }

        // The customised product is always for the chosen size's default bean with quantity "1".
        // Its options may be empty when neither the shots nor the milk apply.
        return CustomisedProduct(bean.id, "1", options)
    }
}
