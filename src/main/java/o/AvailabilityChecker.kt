/*
 * Wraps the order repository's availability query as a flow factory, giving one Boolean flow per
 * customised product.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import kotlinx.coroutines.flow.Flow

class AvailabilityChecker(private val repository: OrderRepository) : FlowFactory<CustomisedProduct, Flow<Boolean>> {

    override fun createFlow(value: CustomisedProduct): Flow<Boolean> = repository.isAvailable(value)
}
