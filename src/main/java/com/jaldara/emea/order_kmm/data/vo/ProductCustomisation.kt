/*
 * Describes one product customisation, either a CHOICE made from options or a COUNTING quantity,
 * and turns it into labels, view options and receipt lines. Label and receipt lookups check the
 * SKU against options first and against the optional noOption second. toViewOption branches on the
 * code to build a dropdown or a quantity picker, and each starts from defaultValue.
 */
package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

data class ProductCustomisation(
    val customisationCode: CustomisationCodeDTO,
    val title: TranslationDTO,
    val minQuantity: Int,
    val maxQuantity: Int,
    val firstAdd: Int,
    val options: List<ProductOption>,
    val defaultValue: Int,
    val noOption: ProductOption?,
    val status: String,
    val price: String,
) {

    /**
     * For CHOICE, an option match gives the option name; for COUNTING it gives the product name
     * plus the title, e.g. "Latte Shots". A noOption match gives the noOption's own name, and no
     * match gives null.
     */
    fun formatLabel(sku: String, productName: String): String? {

        for (option in options) {
            if (option.sku == sku) {
                return when (customisationCode) {
                    CustomisationCodeDTO.CHOICE -> {
                        option.name.text
                    }

                    CustomisationCodeDTO.COUNTING -> {
                        "$productName ${title.text}"
                    }
                }
            }
        }

        noOption?.let { option ->
            if (option.sku == sku) {
                return option.name.text
            }
        }

        return null
    }

    fun toViewOption(): CustomisationViewData.ProductOption = when (customisationCode) {
        CustomisationCodeDTO.CHOICE -> {
            toDropdown()
        }

        CustomisationCodeDTO.COUNTING -> {
            toQuantityPicker()
        }
    }

    private fun toQuantityPicker(): CustomisationViewData.ProductOption.QuantityPicker {
        // The picker's id is the first option's SKU, or empty when there are no options; default
        // is null without a noOption.
        val default = noOption?.toNoOption()
        return CustomisationViewData.ProductOption.QuantityPicker(
            id = options.firstOrNull()?.sku.orEmpty(),
            label = title,
            selectedQuantity = defaultValue,
            defaultQuantity = defaultValue,
            minQuantity = minQuantity,
            maxQuantity = maxQuantity,
            firstAdd = firstAdd,
            noOption = default,
        )
    }

    private fun toDropdown(): CustomisationViewData.ProductOption.Dropdown {
        val allOptions = options.map(ProductOption::toDropdownOption)
        // For a dropdown, defaultValue is compared as a number with each entry id, so 101
        // preselects the entry whose id is "101". Without a numeric match, both selected and
        // default stay null.
        val homeOption = allOptions.find { it.id.toIntOrNull() == defaultValue }
        return CustomisationViewData.ProductOption.Dropdown(
            id = options.firstOrNull()?.sku.orEmpty(),
            label = title,
            selectedOption = homeOption,
            defaultOption = homeOption,
            options = allOptions,
            type = CustomisationViewData.ProductOption.Dropdown.DropdownType.MODIFIER
        )
    }

    fun toReceiptCustomisation(
        sku: String,
        quantity: Int
    ): ReceiptProductCustomisation? {
        // An option is matched before the noOption, which counts only when its own SKU equals sku;
        // no match returns null.
        val customisationName = options.find { it.sku == sku } ?: noOption?.takeIf { it.sku == sku }
        return customisationName?.let {
            ReceiptProductCustomisation(
                title = customisationName.name,
                type = customisationCode,
                quantity = quantity,
                sku = sku
            )
        }
    }
}
