/*
 * Pairs a size with its beans; toOption maps only the size into a dropdown option keyed by the
 * size code.
 */
package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

data class ProductSizeWithBeans(
    val size: ProductSize,
    val beans: List<ProductBean>
) {
    fun toOption(): CustomisationViewData.ProductOption.Dropdown.Option =
        CustomisationViewData.ProductOption.Dropdown.Option(
            size.sizeCode,
            size.translation
        )
}
