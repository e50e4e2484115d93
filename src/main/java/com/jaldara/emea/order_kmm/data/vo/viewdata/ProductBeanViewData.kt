/*
 * Holds one product's display data with its list of customisation entries, and derives new copies
 * from that list. The entries are options, categories whose subcategories hold options, or
 * dividers and headers that always pass through unchanged. The derived copies either reset every
 * option to its default or carry selections over from another entry list. applySelections first
 * flattens the source entries into a plain option list, then walks this product's entries and
 * overwrites selections wherever an option id matches.
 */
package com.jaldara.emea.order_kmm.data.vo.viewdata

import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.order_kmm.data.vo.ProductNutrition
import com.jaldara.emea.order_kmm.data.vo.ProductSize
import com.jaldara.emea.order_kmm.data.vo.TranslationDTO
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOption
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOptionCategory
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData.ProductOptionCategory.SubCategory

data class ProductBeanViewData(
    val id: ProductId,
    val bean: ProductSize,
    val name: TranslationDTO,
    val description: TranslationDTO,
    val image: String,
    val productOptionsViewData: List<CustomisationViewData>,
    val nutrition: ProductNutrition?,
    val allergens: TranslationDTO,
    @JvmField val showAllergensDisclaimer: Boolean,
) {

    /**
     * Reaches options nested in category subcategories as well as top-level ones, so every option
     * in the list is reset.
     */
    fun resetToDefaults(): ProductBeanViewData {
        return copy(
            productOptionsViewData = productOptionsViewData.map { data ->
                when (data) {
                    is ProductOptionCategory -> resetCategory(data)
                    is ProductOption -> resetOption(data)
                    is CustomisationViewData.Divider -> data
                    is CustomisationViewData.Header -> data
                }
            }
        )
    }

    /**
     * Looks inside each category's subcategories, so a modified option counts wherever it sits; an
     * empty list, or one with only dividers and headers, gives false.
     */
    fun hasSelectedOption(): Boolean {
        return productOptionsViewData.any { data ->
            when (data) {
                is ProductOptionCategory -> data.subCategories.any { subCategory ->
                    subCategory.options.any { option -> option.isModified }
                }
                is CustomisationViewData.Divider -> false
                is CustomisationViewData.Header -> false
                is ProductOption -> data.isModified
                else -> false
            }
        }
    }

    /**
     * Copies the selections of the modifier and quantity options found in [source]
     * onto the matching options (by id) of this product.
     */
    fun applySelections(source: List<CustomisationViewData>): ProductBeanViewData {
        // Flattening drops the source's grouping, so a picker inside a source category still
        // matches a top-level picker with the same id in this product, and the reverse.
        val sourceFlat = buildList {
            for (data in source) {
                when (data) {
                    is CustomisationViewData.Divider,
                    is CustomisationViewData.Header,
                        -> Unit
                    is ProductOption -> addAll(expand(data))
                    is ProductOptionCategory -> {
                        for (sub in data.subCategories) {
                            for (option in sub.options) {
                                addAll(expand(option))
                            }
                        }
                    }
                }
            }
        }
        // This product keeps its own entries and order; only the selection of a matched option
        // changes, and unmatched options keep theirs.
        return copy(
            productOptionsViewData = productOptionsViewData.map { data ->
                when (data) {
                    is ProductOptionCategory -> resolveCategory(data, sourceFlat)
                    is ProductOption -> syncOption(data, sourceFlat)
                    is CustomisationViewData.Divider -> data
                    is CustomisationViewData.Header -> data
                }
            }
        )
    }

    // Size and bean dropdowns are not carried over between products.
    private fun expand(option: ProductOption): List<ProductOption> = when (option) {
        is ProductOption.Dropdown -> when (option.type) {
            ProductOption.Dropdown.DropdownType.SIZE,
            ProductOption.Dropdown.DropdownType.BEAN,
                -> emptyList()
            ProductOption.Dropdown.DropdownType.MODIFIER -> listOf(option)
        }
        is ProductOption.QuantityPicker -> listOf(option)
    }

    /**
     * Rebuilds the category with the same subcategories, each carrying synced options.
     */
    private fun resolveCategory(
        category: ProductOptionCategory,
        source: List<ProductOption>,
    ): ProductOptionCategory = category.copy(
        subCategories = category.subCategories.map { resolveSubCategory(it, source) }
    )

    private fun resolveSubCategory(
        subCategory: SubCategory,
        source: List<ProductOption>,
    ): SubCategory = subCategory.copy(
        options = subCategory.options.map { syncOption(it, source) }
    )

    /**
     * Takes the flattened source, which already excludes size and bean dropdowns, so only modifier
     * dropdowns and quantity pickers can match.
     */
    private fun syncOption(
        option: ProductOption,
        source: List<CustomisationViewData>,
    ): ProductOption = when (option) {
        is ProductOption.Dropdown -> when (option.type) {
            // Size and bean dropdowns here are never touched, even if a source modifier shares
            // their id.
            ProductOption.Dropdown.DropdownType.SIZE,
            ProductOption.Dropdown.DropdownType.BEAN,
                -> option
            ProductOption.Dropdown.DropdownType.MODIFIER -> {
                // find returns the first entry with this id, so with duplicate ids the earliest
                // source entry wins; if that entry is a quantity picker, the cast yields null and
                // the dropdown keeps its current selection.
                val match = source.find { it.id == option.id } as? ProductOption.Dropdown
                if (match == null) option else option.copy(selectedOption = match.selectedOption)
            }
        }
        is ProductOption.QuantityPicker -> {
            // Matching by id works the same way as for dropdowns: a source dropdown with this id
            // fails the cast, so the picker keeps its quantity.
            val match = source.find { it.id == option.id } as? ProductOption.QuantityPicker
            if (match == null) option else option.copy(selectedQuantity = match.selectedQuantity)
        }
    }

    private fun resetCategory(category: ProductOptionCategory): ProductOptionCategory = category.copy(
        subCategories = category.subCategories.map { subCategory ->
            subCategory.copy(
                options = subCategory.options.map { option -> resetOption(option) }
            )
        }
    )

    /**
     * A dropdown goes back to its defaultOption, and a quantity picker goes back to firstAdd
     * rather than to zero.
     */
    private fun resetOption(option: ProductOption): ProductOption = when (option) {
        is ProductOption.Dropdown -> option.copy(selectedOption = option.defaultOption)
        is ProductOption.QuantityPicker -> option.copy(selectedQuantity = option.firstAdd)
    }
}
