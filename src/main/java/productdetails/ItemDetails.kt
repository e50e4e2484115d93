/*
 * Holds an item's details and produces copies whose option selections are either reset to defaults
 * or taken from another customisation list. Options sit at top level or inside categories split
 * into subcategories. Every transform walks both levels and passes dividers and headers through
 * unchanged. withFlattenedCustomisations first gathers modifier dropdowns and quantity pickers
 * into one flat list, then matches each existing option against it by id.
 */
package productdetails

import com.jaldara.emea.order_kmm.data.vo.NutritionalData
import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.order_kmm.data.vo.ProductSize
import com.jaldara.emea.order_kmm.data.vo.TranslationDTO
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.Divider
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.Header
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOption
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOption.Dropdown
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOption.QuantityPicker
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOptionCategory
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOptionCategory.SubCategory

data class ItemDetails(
    val productId: ProductId,
    val size: ProductSize,
    val nameTranslation: TranslationDTO,
    val descriptionTranslation: TranslationDTO,
    val title: String,
    val options: List<CustomisationViewData>,
    val nutritionalData: NutritionalData?,
    val actionTranslation: TranslationDTO,
    val subtitleTranslation: TranslationDTO,
    val isAvailable: Boolean
) {
    /**
     * Returns a copy where each dropdown shows its default option and each quantity picker its
     * default quantity, both standalone and inside subcategories. The order and count of options
     * stay the same.
     */
    fun resolveOptions(): ItemDetails = copy(
        options = options.map { option ->
            when (option) {
                is ProductOptionCategory -> resolveCategoryOptions(option)
                is ProductOption -> option.normalizeOption()
                is Divider, is Header -> option
            }
        }
    )

    /**
     * An empty list, or one holding only dividers and headers, yields false. A category counts
     * when any option in any of its subcategories is enabled.
     */
    fun hasEnabledOption(): Boolean = options.any { option ->
        when (option) {
            is Divider, is Header -> false
            is ProductOption -> option.isEnabled
            is ProductOptionCategory -> option.subCategories.flatMap { it.options }.any { it.isEnabled }
        }
    }

    // Takes the modifier dropdowns and quantity pickers of the given customisations and applies their values to the matching options by id.
    fun withFlattenedCustomisations(customisations: List<CustomisationViewData>): ItemDetails {
        // Size and bean dropdowns are dropped here, so they never supply an update. Category
        // nesting is removed, so the lookup below searches a single list.
        val updates = customisations.flatMap { option ->
            when (option) {
                is Divider, is Header -> emptyList()
                is ProductOption -> flattenOption(option)
                is ProductOptionCategory -> option.subCategories.flatMap { subCategory -> subCategory.options.flatMap(::flattenOption) }
            }
        }

        // The target keeps its own structure, and only selections change. Options with no match in
        // the incoming list stay as they were.
        return copy(
            options = options.map { option ->
                when (option) {
                    is Divider, is Header -> option
                    is ProductOption -> option.resolveOption(updates)
                    is ProductOptionCategory -> resolveCategory(option, updates)
                }
            }
        )
    }

    private fun ProductOption.normalizeOption(): ProductOption = when (this) {
        is Dropdown -> copy(selectedOption = defaultOption)
        is QuantityPicker -> copy(selectedQuantity = defaultQuantity)
    }

    /**
     * Only the first update with a matching id is used. If that update is a different option type,
     * the option is returned unchanged. For example, a quantity picker at 1 whose first id match
     * is a quantity picker at 3 becomes 3.
     */
    private fun ProductOption.resolveOption(updates: List<CustomisationViewData>): ProductOption = when (this) {
        is Dropdown -> when (type) {
            // Size and bean dropdowns keep their selection even when an update shares their id.
            Dropdown.DropdownType.SIZE -> this
            Dropdown.DropdownType.BEAN -> this
            Dropdown.DropdownType.MODIFIER -> {
                val update = updates.firstOrNull { it.id == id } as? Dropdown ?: return this
                copy(selectedOption = update.selectedOption)
            }
        }

        is QuantityPicker -> {
            val update = updates.firstOrNull { it.id == id } as? QuantityPicker ?: return this
            copy(selectedQuantity = update.selectedQuantity)
        }
    }

    private fun resolveSubCategory(
        subCategory: SubCategory,
        updates: List<ProductOption>
    ): SubCategory = subCategory.copy(options = subCategory.options.map { option ->
        option.resolveOption(updates)
    })

    private fun resolveCategory(
        category: ProductOptionCategory,
        updates: List<ProductOption>
    ): ProductOptionCategory = category.copy(subCategories = category.subCategories.map { subCategory ->
        resolveSubCategory(subCategory, updates)
    })

    /**
     * Applies the same default reset to every option of every subcategory, keeping the other
     * category and subcategory fields.
     */
    private fun resolveCategoryOptions(category: ProductOptionCategory): ProductOptionCategory =
        category.copy(
            subCategories = category.subCategories.map { subCategory ->
                subCategory.copy(
                    options = subCategory.options.map { option -> option.normalizeOption() }
                )
            }
        )

    /**
     * Returns zero or one element, so the callers' flatMap filters and collects in one pass.
     */
    private fun flattenOption(option: ProductOption): List<ProductOption> = when (option) {
        is Dropdown -> when (option.type) {
            Dropdown.DropdownType.SIZE -> emptyList()
            Dropdown.DropdownType.BEAN -> emptyList()
            Dropdown.DropdownType.MODIFIER -> listOf(option)
        }

        is QuantityPicker -> listOf(option)
    }

    /**
     * Concatenates every property in declaration order, each after its own fixed label.
     */
    override fun toString(): String =
        "zzacl(b006300630063c0063c=" + productId +
            ", IPackageStatsObserver=" + size +
            ", bc00630063c0063c=" + nameTranslation +
            ", IPackageStatsObserver\$Stub=" + descriptionTranslation +
            ", onGetStatsCompleted=" + title +
            ", bccc00630063c=" + options +
            ", asBinder=" + nutritionalData +
            ", IPackageStatsObserver\$Stub\$dppppp=" + actionTranslation +
            ", asInterface=" + subtitleTranslation +
            ", onTransact=" + isAvailable + ")"
}
