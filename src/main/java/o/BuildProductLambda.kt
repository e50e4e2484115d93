/*
 * Wraps a customisation list and item details so that a suspend call can build the customised
 * product through CustomisationSelector.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.viewdata.CustomisationViewData
import kotlinx.coroutines.CoroutineScope

private class BuildProductLambda(private val currentList: List<CustomisationViewData>, private val bean: ItemDetails) {
    suspend fun build(scope: CoroutineScope): CustomisedProduct {
        return CustomisationSelector.buildProduct(currentList, bean)
    }
}
