/*
 * Turns one product's sizes, each holding a list of beans, into cart and order models. toCartItem
 * builds, for each size and bean, a list of customisation cells and picks a starting product id
 * from the selected size and group. Both toCartLine overloads build a CartLine and fetch its
 * description through variantLookup, which scans every size's beans for a matching name.
 * toCustomisedProduct matches a saved recipe to a size and turns onboarding tiles and the recipe
 * choice into options. findSelectedSize and findBeanForGroup both fall back to the first entry
 * when sizeCode or groupName matches nothing.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.StringResource
import com.jaldara.emea.order_kmm.data.vo.CartProduct
import com.jaldara.emea.order_kmm.data.vo.CartProductId
import com.jaldara.emea.order_kmm.data.vo.CrossSellProductDTO
import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.CustomisedProductOption
import com.jaldara.emea.order_kmm.data.vo.NutritionalData
import com.jaldara.emea.order_kmm.data.vo.OnboardingMetadataDTO
import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesDTO
import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.order_kmm.data.vo.TranslationDTO
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData
import kotlin.random.Random

data class CustomisationMapper(
    val id: String,
    val sizes: List<ProductSizeWithBeans>,
    @JvmField val sizeCode: String,
    @JvmField val groupName: String,
    val translation: TranslationDTO,
    @JvmField val isDefault: Boolean
) {
    fun toCartItem(): CartItem {
        val noneLabel = SizeType().label()
        val title = StringResource("Order_ProductDetails_Customizations_Title")
        // One header instance is shared by every bean's cell list; its last argument is true when
        // any bean in any size has at least one customisation.
        val none = CustomisationViewData.Header(
            noneLabel,
            null,
            title,
            sizes.any { sz -> sz.beans.any { it.customisations.isNotEmpty() } }
        )

        // The size dropdown is built once and reused in every cell list; it is null when there are
        // no sizes.
        val sizeOptions = if (sizes.isNotEmpty())
            DropdownBuilder.build(sizes, sizeCode) else null

        // Produces one SectionState per size, keyed by the size code, with one ItemDetails per
        // bean of that size.
        val blueprint = sizes.map { sz ->
            val beanOptions = sz.beans.takeIf { it.isNotEmpty() }
                ?.let { DropdownMapper.map(it, groupName) }

            SectionState(sz.size.code, size = sz.size, items = sz.beans.map { bean ->
                val groups = ProductGroupMapper.map(bean.customisations)

                // Cells end up ordered as header (when added), size dropdown, bean dropdown, then
                // the customisation groups, because the header is inserted at index 0 after the
                // rest.
                val cells = mutableListOf<CustomisationViewData>().apply {
                    sizeOptions?.let { add(it) }
                    beanOptions?.let { add(it) }
                    addAll(groups)

                    // The header is only shown when there is something to choose from.
                    if (groups.isEmpty()) {
                        // With no groups, the header appears only if a dropdown offers more than
                        // one option: one size with one bean gets no header, while two sizes get
                        // one.
                        if ((sizeOptions?.options?.size ?: 0) > 1 || (beanOptions?.options?.size ?: 0) > 1) {
                            add(0, none)
                        }
                    } else {
                        add(0, none)
                    }
                }

                ItemDetails(
                    productId = bean.name,
                    size = bean.size,
                    titleTranslation = bean.titleTranslation,
                    description = bean.description,
                    descriptionTranslation = bean.descriptionTranslation,
                    nutritionalInformation = bean.nutrition,
                    items = cells,
                    priceTranslation = bean.priceTranslation,
                    translation = bean.translation,
                    isSoldOut = !bean.available
                )

            })
        }

        // Takes the group's bean within the selected size, falling back first to that size's first
        // bean and then to an id built from an empty string.
        val id = findSelectedSize()?.findBeanForGroup()?.name ?: ProductId("")

        return CartItem(id, blueprint, sizeCode, groupName = groupName)
    }

    private fun findSelectedSize(): ProductSizeWithBeans? {
        // When no size code equals sizeCode, the first size is used; an empty list yields null.
        return sizes.find { sz -> sz.size.code == sizeCode }
            ?: sizes.firstOrNull()
    }

    private fun ProductSizeWithBeans.findBeanForGroup(): ProductBean? {
        // A bean is chosen by comparing its size code with groupName.
        return beans.firstOrNull { b -> b.size.code == groupName }
            ?: beans.firstOrNull()
    }

    fun toCartLine(p: CartProduct): CartLine {
        // The product's own nutrition and image are used only when it has options;
        // otherwise they are taken from the matching catalogue variant.
        val safeNutrition = p.nutritionAvailable.takeIf { p.options.isNotEmpty() }
            ?: if (p.options.isEmpty())
                // With options present, nutritionAvailable is kept even when it is null; without
                // options, the nutrition comes from the bean whose name equals the product id.
                variantLookup(p.productId)?.nutrition
            else null
        val safeImageUrl = p.imageUrl.takeIf { p.options.isNotEmpty() }
            ?: if (p.options.isEmpty())
                // The same rule applies to the image: without options it is the matching bean's
                // translation text, and with options a null imageUrl becomes an empty string.
                variantLookup(p.productId)?.translation?.text
            else ""
        // variantLookup can run up to three times for one line, and each call scans every size.
        return CartLine(
            id = p.id,
            productId = p.productId,
            titleTranslation = translation,
            description = variantLookup(p.productId)?.description.orEmpty(),
            size = sizes,
            discount = p.discounts,
            options = p.options,
            nutritionalInformation = safeNutrition,
            imageUrl = safeImageUrl.orEmpty(),
            recommendationTag = p.recommendationId,
            price = p.basePrice,
            guardPrice = p.guardSlot,
            customised = p.customised,
            sku = p.sku,
        )
    }

    // Finds the bean with the given product id in any of the sizes.
    val variantLookup: (ProductId) -> ProductBean? = { productID ->
        sizes.firstNotNullOfOrNull { sz ->
            sz.beans.firstOrNull { it.name == productID }
        }
    }

    /**
     * Builds a cross-sell line with no discounts, options or recommendation tag; missing prices
     * become 0.0, and the line counts as customised whenever nutrition is supplied.
     */
    fun toCartLine(
        source: CrossSellProductDTO,
        nutrition: NutritionalData?,
        image: String,
        sku: String?,
    ): CartLine {
        // Each call draws a new random CartProductId, so repeated calls with the same source give
        // different ids.
        return CartLine(
            id = CartProductId(Random.nextInt()),
            productId = ProductId(source.productId!!),
            titleTranslation = translation,
            description = variantLookup(ProductId(source.productId!!))?.description.orEmpty(),
            size = sizes,
            discount = emptyList(),
            options = emptyList(),
            nutritionalInformation = nutrition,
            imageUrl = image,
            recommendationTag = "",
            price = source.price ?: 0.0,
            guardPrice = source.guardPrice ?: 0.0,
            customised = nutrition != null,
            sku = sku,
        )
    }

    /**
     * Returns null when the recipe is null, its size matches no size, or the matched size has no
     * beans.
     */
    fun toCustomisedProduct(
        onboarding: OnboardingMetadataDTO?,
        recipe: OrderPreferencesDTO?,
    ): CustomisedProduct? {
        // Sizes are compared case-insensitively, so a recipe size of "tall" matches the code
        // "TALL"; a null recipe size matches nothing.
        val chosenBean = sizes.firstOrNull {
            it.size.code.lowercase() == recipe?.size?.lowercase()
        } ?: return null

        val variant = chosenBean.findBeanForGroup() ?: return null

        val customisationTokens = buildList {
            // Keeps only the onboarding tiles whose code the chosen bean can customise; each
            // quantity is that customisation's priceDelta plus the recipe's extraShots (zero when
            // absent), turned into a string.
            addAll(onboarding?.beans?.values?.mapNotNull { tile ->
                variant.findCustomisation(tile.code)?.let { hit ->
                    CustomisedProductOption(
                        code = tile.code,
                        quantity = (hit.priceDelta + (recipe?.extraShots ?: 0)).toString(),
                        savedPreference = hit.kind,
                    )
                }
            }.orEmpty())
            if (recipe != null) {
                // The recipe's choice, when present, is added after the tile options with quantity
                // "1" and the CHOICE kind.
                recipe.choice?.let { code ->
                    add(
                        CustomisedProductOption(
                            code = code,
                            quantity = "1",
                            savedPreference = ConditionKind.CHOICE
                        )
                    )
                }
            }
        }

        return CustomisedProduct(
            id = variant.name,
            quantity = "1",
            customization = customisationTokens
        )
    }

    override fun toString(): String =
        "zzabd(asBinder=" + id + ", bccc00630063c=" + sizes +
            ", b006300630063c0063c=" + sizeCode + ", onGetStatsCompleted=" + groupName +
            ", asInterface=" + translation + ", bc00630063c0063c=" + isDefault + ")"
}
