/*
 * Pairs a SKU with a translated name and turns it into either of two customisation option view
 * types: a quantity-picker no-option entry or a dropdown option. Both carry the same sku and name
 * unchanged.
 */
package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

data class ProductOption(
        val sku: String,
        val name: TranslationDTO,
) {
    /**
     * @return [CustomisationViewData.ProductOption.QuantityPicker.NoOption] from this instance
     */
    fun toNoOption() = CustomisationViewData.ProductOption.QuantityPicker.NoOption(
            sku, name,
    )

    /**
     * @return [CustomisationViewData.ProductOption.Dropdown.Option] from this instance
     */
    fun toDropdownOption() = CustomisationViewData.ProductOption.Dropdown.Option(
            sku, name,
    )
}
