/*
 * Builds a customisation group entity for a group id, or returns null when the id is not in the
 * groups map.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationEntity
import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationGroupEntity
import com.jaldara.emea.order_kmm.data.vo.ProductDTO
import kotlin.jvm.internal.Lambda

internal class GroupResolver(
    private val groupsMap: Map<Int, ProductDTO>,
    private val customisationsMap: Map<Int, Pair<ProductDTO, ProductCustomisationEntity>>
) : Lambda<ProductCustomisationGroupEntity?>(1), Function1<Int, ProductCustomisationGroupEntity?> {
    override fun invoke(id: Int): ProductCustomisationGroupEntity? {
        return groupsMap[id]?.let {
            // A new entity is created on each call and handed a SubGroupResolver that shares both
            // maps, so lookups below the group see the same data.
            ProductCustomisationGroupEntity().fromDto(it, SubGroupResolver(groupsMap, customisationsMap))
        }
    }
}
