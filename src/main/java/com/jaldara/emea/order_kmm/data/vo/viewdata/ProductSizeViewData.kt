/*
 * Holds an id, a product size and the view data of its beans.
 */
package com.jaldara.emea.order_kmm.data.vo.viewdata

import com.jaldara.emea.order_kmm.data.vo.ProductSize

data class ProductSizeViewData(
    @JvmField val id: String,
    val size: ProductSize,
    val beans: List<ProductBeanViewData>
)
{
    fun withBinderBeans(): ProductSizeViewData {
        // copy keeps id and size, and replaces only the bean list with each bean mapped through
        // resetToDefaults.
        return copy(beans = beans.map {
            it.resetToDefaults()
        })
    }
}
