package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.base_kmm.data.vo.StringResource
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData
import com.jaldara.emea.order_kmm.data.vo.viewdata.ProductBeanViewData
import com.jaldara.emea.order_kmm.data.vo.viewdata.ProductDetailViewData
import com.jaldara.emea.order_kmm.data.vo.viewdata.ProductSizeViewData
import util.StringProvider
import util.unbox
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

    /**
     * Falls back to the first size when no code matches. Returns null only when there are no
     * sizes.
     */
    private fun findDefaultSize(): ProductSizeWithBeans? {
        val defaultSize = sizes.firstOrNull { it.size.code == defaultSizeCode }
        return defaultSize ?: sizes.firstOrNull()
    }

    /**
     * Falls back to the first bean. Returns null only when the size has no beans.
     */
    private fun findDefaultBean(size: ProductSizeWithBeans): ProductBean? {
        val defaultBean = size.beans.firstOrNull { it.size.code == defaultBeanCode }
        return defaultBean ?: size.beans.firstOrNull()
    }

    /**
     * With options, nutrition and code come from the cart entry; with none, from the matching
     * bean. Code becomes "" when neither is found.
     */
    fun toCartProductViewData(cartProduct: CartProduct): CartProductViewData = CartProductViewData(
        id = cartProduct.id,
        productId = cartProduct.productId,
        productName = name,
        image = beanForProductId(cartProduct.productId)?.image ?: "",
        productSizes = sizes,
        discount = cartProduct.discounts,
        options = cartProduct.options,
        nutrition = cartProduct.nutrition.takeUnless { cartProduct.options.isEmpty() }
                ?: (if (cartProduct.options.isEmpty()) beanForProductId(cartProduct.productId)?.nutrition else null),
        code = cartProduct.note.takeUnless { cartProduct.options.isEmpty() }
                ?: (if (cartProduct.options.isEmpty()) beanForProductId(cartProduct.productId)?.description?.text else null)
                ?: "",
        size = cartProduct.sizeCode,
        unitPrice = cartProduct.unitPrice,
        totalPrice = cartProduct.totalPrice,
        purchasable = cartProduct.purchasable
    )

    /**
     * The result is purchasable only when nutrition is given. It has no size, options or
     * discounts.
     */
    fun toCrossSellViewData(target: CrossSellProductDTO, nutrition: ProductNutrition?, description: String): CartProductViewData {
        // The id is random, not taken from any cart entry.
        val id = CartProductId(Random.nextInt())
        // Throws if the cross-sell target has no product number.
        val productId = target.productNumber!!

        return CartProductViewData(
            id = id,
            productId = ProductId(productId),
            productName = name,
            image = beanForProductId(ProductId(productId))?.image ?: "",
            productSizes = sizes,
            discount = emptyList(),
            options = emptyList(),
            nutrition = nutrition,
            code = description,
            size = "",
            unitPrice = unbox(target.unitPrice),
            totalPrice = unbox(target.totalPrice),
            purchasable = nutrition != null
        )
    }

    fun toProductDetailViewData(): ProductDetailViewData {
        val customizationText = StringProvider().title
        val customizationTitleText = StringResource("Order_ProductDetails_Customizations_Title")
        val thereAreCustomisationsInAtLeastOneOfTheProductSizes = sizes.map { it.beans.any { bean -> bean.customisations.isNotEmpty() } }.isNotEmpty()
        val header = CustomisationViewData.Header(customizationText, image = null, customizationTitleText, thereAreCustomisationsInAtLeastOneOfTheProductSizes)
        // Built once and shared by every bean of every size. It is null when there are no sizes.
        val sizeDropdown: CustomisationViewData.ProductOption.Dropdown? = sizes.takeIf { it.isNotEmpty() }?.run{ toSizeDropdown(this, defaultSizeCode ) }

        // The selected id is ProductId("") when no default size or bean exists.
        return ProductDetailViewData(
            findDefaultSize()?.let { findDefaultBean(it) }?.id ?: ProductId(""),
            sizes.map { sizeItem ->
                val beanDropdown = sizeItem.beans.takeIf { it.isNotEmpty() }?.run { toBeanDropdown(this, defaultBeanCode) }
                ProductSizeViewData(
                    code = sizeItem.size.code,
                    size = sizeItem.size,
                    beans = sizeItem.beans.map { bean ->
                        val customisationDropdowns = toCustomisationDropdowns(bean.customisations)
                        // The order is size dropdown, bean dropdown, then customisation dropdowns.
                        val customisations = mutableListOf<CustomisationViewData>()
                        sizeDropdown?.let { customisations.add(it) }
                        beanDropdown?.let { customisations.add(it) }
                        customisations.addAll(customisationDropdowns)
                        // The header is shown only when there is something to choose
                        if (customisationDropdowns.isNotEmpty()
                            || sizeDropdown?.options?.size.unbox() > 1
                            || beanDropdown?.options?.size.unbox() > 1
                        ) {
                            // Inserted at index 0 so the header comes before all dropdowns.
                            customisations.add(0, header)
                        }
                        ProductBeanViewData(
                            id = bean.id,
                            size = bean.size,
                            name = bean.name,
                            displayName = bean.displayName,
                            image = bean.image,
                            customisations = customisations,
                            nutrition = bean.nutrition,
                            description = bean.description,
                            isAvailable = bean.isAvailable
                        )
                    }
                )
            },
            sizeCode = defaultSizeCode,
            beanCode = defaultBeanCode
        )
    }

    fun buildCustomisedProduct(onboardingOptions: OnboardingMetadataDTO?, preferences: OrderPreferencesDTO?): CustomisedProduct? {
        // Matching ignores case. With no preferences or no size code nothing matches, so the
        // result is null.
        val size = sizes.firstOrNull { it.size.code.lowercase() == preferences?.sizeCode?.lowercase() }
        // Also null when the matched size has no beans.
        val bean = size?.let { findDefaultBean(it) } ?: return null

        val options = buildList {
            addAll(
                onboardingOptions?.options?.values
                    ?.mapNotNull {
                        // Onboarding options the bean lacks are dropped.
                        val customisation = bean.findCustomisation(it.code)
                        // The preference quantity is added to the customisation amount, so amount
                        // 2 with quantity 1 gives "3".
                        customisation?.let { option ->
                            CustomisedProductOption(it.code, (option.amount + preferences?.quantity.unbox()).toString(), option.code)
                        }
                    }
                    ?: emptyList()
            )
            // The choice goes after the onboarding options, always with amount "1".
            preferences?.choiceCode?.let { add(CustomisedProductOption(it, "1", CustomisationCodeDTO.CHOICE)) }
        }

        // The customised product always has quantity "1".
        return CustomisedProduct(bean.id, "1", options)
    }
}
