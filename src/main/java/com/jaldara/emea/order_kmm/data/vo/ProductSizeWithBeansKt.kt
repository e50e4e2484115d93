/*
 * Builds the size dropdown from a list of sizes, marking as selected the option whose id equals
 * the requested code.
 */
@file:JvmName("ProductSizeWithBeansKt")

package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

fun List<ProductSizeWithBeans>.toDropdown(selectedSizeCode: String): CustomisationViewData.ProductOption.Dropdown {
    val options = this.map {
        it.toOption()
    }
    // Falls back to the first size when the requested one is not available
    val selectedOption = options.firstOrNull {
        it.id == selectedSizeCode
    } ?: options.firstOrNull() ?: error("default option null")
    // The chosen option's id becomes the dropdown id, and the option fills two slots.
    return CustomisationViewData.ProductOption.Dropdown(
        selectedOption.id,
        TranslationDTO("Size"),
        selectedOption,
        selectedOption,
        options,
        CustomisationViewData.ProductOption.Dropdown.DropdownType.SIZE
    )
}
