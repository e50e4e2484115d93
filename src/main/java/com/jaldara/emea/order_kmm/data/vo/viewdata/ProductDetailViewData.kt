/*
 * Holds a product's sizes, each with its beans, plus selected size and bean codes that default to
 * the default codes. The find methods resolve those codes to entries, and applyCustomisedProduct
 * moves the selection onto the bean matching a saved customisation.
 */
package com.jaldara.emea.order_kmm.data.vo.viewdata

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.ProductId

data class ProductDetailViewData(
    val id: ProductId,
    val sizes: List<ProductSizeViewData>,
    val defaultSize: String,
    val selectedSize: String = defaultSize,
    val defaultBean: String,
    val selectedBean: String = defaultBean,
) {

    /**
     * Searches only the resolved size's beans, matching selectedBean against bean.sizeCode.
     */
    fun findSelectedBean(): ProductBeanViewData? =
        findSelectedSize()
            ?.beans
            ?.let { beans ->
                beans.find { it.bean.sizeCode == selectedBean } ?: beans.firstOrNull()
            }

    /**
     * Falls back to the first size when none matches, so null comes only from an empty sizes list.
     */
    fun findSelectedSize(): ProductSizeViewData? =
        sizes.find { it.size.sizeCode == selectedSize } ?: sizes.firstOrNull()

    fun applyCustomisedProduct(customised: CustomisedProduct?): ProductDetailViewData {

        if (customised == null) {
            return this
        }

        var newSelectedSizeId = selectedSize
        var newSelectedBeanId = selectedBean

        // The lambdas write the captured vars: a matching bean becomes the selection, the last
        // match wins if several share the id, and with no match the old selection stays.
        val newSizes = sizes.map { size ->
            size.copy(
                beans = size.beans.map { bean ->
                    if (bean.id == customised.id) {
                        newSelectedSizeId = size.size.sizeCode
                        newSelectedBeanId = bean.bean.sizeCode
                        bean.copy(
                            productOptionsViewData = bean.productOptionsViewData.applyCustomisedOptions(customised.productOptions)
                        )
                    } else {
                        bean
                    }
                }
            )
        }

        return this.copy(
            sizes = newSizes,
            selectedSize = newSelectedSizeId,
            selectedBean = newSelectedBeanId,
        )
    }
}
