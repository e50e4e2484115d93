/*
 * Turns a flat list of product DTOs into product entities in three passes before the final
 * mapping. ITEM rows without a product id become options keyed by seqNumber. CHOICE and COUNTING
 * rows become customisations that resolve their options from that table. GROUP rows are indexed by
 * seqNumber, and each DTO with a product id is then mapped using resolvers over these tables.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationEntity
import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationOptionEntity
import com.jaldara.emea.order_kmm.data.vo.ProductDTO
import com.jaldara.emea.order_kmm.data.vo.ProductEntity

import kotlinx.coroutines.CoroutineScope

internal class ProductListMapper(
    private val receivedProducts: List<ProductDTO>,
    private val lastUpdateTime: Long,
) {
    suspend fun runSuspend(scope: CoroutineScope): List<ProductEntity> {
        // Items without a product id are customisation options
        val byKey = mutableMapOf<Int, ProductCustomisationOptionEntity>().apply {
            // A missing seqNumber becomes key -1, and a later row with the same key replaces the
            // earlier one.
            receivedProducts
                .filter { it.productId == null && it.type == "ITEM" }
                .forEach { put(it.seqNumber ?: -1, ProductCustomisationOptionEntity().fromDto(it)) }
        }

        // As with associate generally, the last row wins for duplicate seqNumbers.
        val map = receivedProducts
            .filter { it.type == "CHOICE" || it.type == "COUNTING" }
            .associate { (it.seqNumber ?: -1) to (it to ProductCustomisationEntity().fromDto(it, OptionResolver(byKey))) }

        val entityMap = mutableMapOf<Int, ProductDTO>().apply {
            receivedProducts
                .filter { it.type == "GROUP" }
                .forEach { put(it.seqNumber ?: -1, it) }
        }

        // Rows without a product id become no entity of their own.
        return receivedProducts
            .filter { it.productId != null }
            .map { ProductEntity().fromDto(it, lastUpdateTime, CustomisationResolver(map), GroupResolver(entityMap, map)) }
    }
}
