/*
 * Defines customisation type names and converts a list of product groups into view data, with one
 * entry per group, in the same order.
 */
package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

const val BEVERAGE_3D = "3D_BEVERAGE"
const val CHOICE_TYPE = "CHOICE"
const val COUNTING_TYPE = "COUNTING"
const val SIZED_BEVERAGE_TYPE = "SIZED_BEVERAGE"
const val ITEM_TYPE = "ITEM"
const val CATEGORY_TYPE = "CATEGORY"
const val GROUP_TYPE = "GROUP"

fun List<ProductGroup>.toViewData(): List<CustomisationViewData> {
    val options = map { it.toViewData() }
    val result = options.map { unwrapSingleItem(it) }
    return result
}

private fun unwrapSingleItem(category: CustomisationViewData.ProductOptionCategory): CustomisationViewData {
    // A category whose only sub-category holds exactly one option is replaced by that option. For
    // example, a group with no sub-groups and one option that yields a view option becomes just
    // that option.
    return if (category.subCategories.size == 1 && category.subCategories.first().options.size == 1) {
        category.subCategories.first().options.first()
    } else {
        category
    }
}
