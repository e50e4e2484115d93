/*
 * Maps each product group to its display category, keeping list order.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData

fun toCustomisationViewData(list: List<ProductGroup2>): List<CustomisationViewData> {
    return list.map {
        it.toCategory()
    }
}
