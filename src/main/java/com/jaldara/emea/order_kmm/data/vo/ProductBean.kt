/*
 * Represents one bean size of a product with its text, allergen data and groups of customisations.
 * toDropdownOption feeds the bean dropdown built from a list of sizes. toReceiptCustomisations
 * flattens every group's customisations, pairs each with an applied entity that shares one of its
 * SKUs, and lets ProductCustomisation.toReceiptCustomisation build the line. findCustomisation
 * uses the same SKU match without any applied data.
 */
package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

data class ProductBean(
    val id: ProductId,
    val sku: String,
    val bean: ProductSize,
    val name: TranslationDTO,
    val description: TranslationDTO,
    val image: String,
    val productGroups: List<ProductGroup>,
    val nutrition: ProductNutrition?,
    val dietaryLabels: List<String>,
    val allergens: TranslationDTO,
    val showAllergensDisclaimer: Boolean
) {
    fun toDropdownOption(): CustomisationViewData.ProductOption.Dropdown.Option =
        CustomisationViewData.ProductOption.Dropdown.Option(
            id = bean.sizeCode,
            label = bean.translation
        )


    // Only customisations whose applied value differs from the default end up on the receipt.
    fun toReceiptCustomisations(
        appliedCustomisations: List<AppliedCustomisationEntity>
    ): List<ReceiptProductCustomisation> {
        return productGroups
            .map(ProductGroup::allOptions)
            .flatten()
            .mapNotNull { customisation: ProductCustomisation ->
                val applied = appliedCustomisations.find { customisationEntity ->
                    val isSameSku =
                        customisation.options.map(ProductOption::sku)
                            .contains(customisationEntity.sku)
                                || customisationEntity.sku == customisation.noOption?.sku

                    // For CHOICE, the entity's SKU is read as a number and compared with
                    // defaultValue. With a default of 101, SKU "101" is skipped, SKU "102" is
                    // kept, and a non-numeric SKU is kept. For COUNTING, the quantity is compared
                    // instead.
                    val isSameQty = when (customisation.customisationCode) {
                        CustomisationCodeDTO.CHOICE ->
                            customisationEntity.sku.toIntOrNull() == customisation.defaultValue

                        CustomisationCodeDTO.COUNTING ->
                            customisation.defaultValue == customisationEntity.quantity
                    }
                    isSameSku && !isSameQty
                } ?: return@mapNotNull null
                customisation.toReceiptCustomisation(
                    sku = applied.sku,
                    quantity = applied.quantity
                )
            }
    }

    fun findCustomisation(sku: String): ProductCustomisation? {
        // Returns the first customisation, in group order, whose options or noOption carry sku, or
        // null if none does.
        return productGroups
            .map(ProductGroup::allOptions)
            .flatten()
            .firstOrNull { customisation: ProductCustomisation ->
                customisation.options.any { it.sku == sku } || customisation.noOption?.sku == sku
            }
    }

}
