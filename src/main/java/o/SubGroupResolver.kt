/*
 * Resolves an id into a sub-group entity. It is built either from a group product, with a list
 * resolver for its children, or by wrapping a single customisation.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationEntity
import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationSubGroupEntity
import com.jaldara.emea.order_kmm.data.vo.ProductDTO
import kotlin.jvm.internal.Lambda

internal class SubGroupResolver(
    private val groupsMap: Map<Int, ProductDTO>,
    private val customisationsMap: Map<Int, Pair<ProductDTO, ProductCustomisationEntity>>
) : Lambda<ProductCustomisationSubGroupEntity?>(1), Function1<Int, ProductCustomisationSubGroupEntity?> {
    override fun invoke(id: Int): ProductCustomisationSubGroupEntity? {
        // A group id resolves to a sub-group; otherwise fall back to a single customisation.
        return groupsMap[id]?.let {
            // CustomisationsResolver takes the two maps in the opposite order from this class's
            // constructor.
            ProductCustomisationSubGroupEntity().fromProduct(it, CustomisationsResolver(customisationsMap, groupsMap))
        } ?: customisationsMap[id]?.second?.let {
            // The result is null only when the id is in neither map.
            ProductCustomisationSubGroupEntity().withOption(it)
        }
    }
}
