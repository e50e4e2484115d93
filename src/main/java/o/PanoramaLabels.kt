/*
 * Loads a menu's customisations and submits the product codes of every bean across all its sizes
 * to the repository.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuId
import com.jaldara.emea.order_kmm.data.vo.ProductId

class PanoramaLabels(private val repository: AvailabilityRepository) :
    UseCases.UseCase {

    override fun release() {
        super.release()
    }

    override suspend fun handle(param: Any?): Any {
        // Only the Long inside MenuId is used, and handle returns Unit because submitMenuProducts
        // returns nothing.
        val menuId = param as MenuId
        return submitMenuProducts(menuId.value)
    }

    suspend fun submitMenuProducts(menuId: Long) {
        // When no customisations are found, nothing is submitted.
        repository.fetchCustomisations(menuId)?.let {
            val products: List<ProductId> =
                it.sizes().flatMap { size -> size.beans().map { b -> ProductId(b.productCode()) } }
            repository.submitProducts(products)
        }
    }

}
