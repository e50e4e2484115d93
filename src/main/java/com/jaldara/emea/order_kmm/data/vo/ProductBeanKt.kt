/*
 * Builds the bean dropdown from a list of sizes, preselecting as both selected and default the
 * size whose code equals sku.
 */
@file:JvmName("ProductBeanKt")

package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

internal fun List<ProductBean>.toDropdown(sku: String): CustomisationViewData.ProductOption.Dropdown {
    val options = map(ProductBean::toDropdownOption)
    // Falls back to the first size when no code matches; an empty list throws
    // IllegalStateException through error().
    val selected = options.find { it.id == sku } ?: options.firstOrNull() ?: error("default option null")
    return CustomisationViewData.ProductOption.Dropdown(
        id = selected.id,
        label = TranslationDTO("Bean"),
        selectedOption = selected,
        defaultOption = selected,
        options = options,
        type = CustomisationViewData.ProductOption.Dropdown.DropdownType.BEAN
    )
}
