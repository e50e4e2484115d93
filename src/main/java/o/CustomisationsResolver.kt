/*
 * Turns an id into a flat list of customisation entities. A direct customisation entry gives a
 * one-element list. Otherwise a group id is expanded depth-first through its children.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationEntity
import com.jaldara.emea.order_kmm.data.vo.ProductDTO
import kotlin.jvm.internal.Lambda

internal class CustomisationsResolver(
    private val customisationsMap: Map<Int, Pair<ProductDTO, ProductCustomisationEntity>>,
    private val groupsMap: Map<Int, ProductDTO>
) : Lambda<List<ProductCustomisationEntity>>(1), Function1<Int, List<ProductCustomisationEntity>> {

    override fun invoke(id: Int): List<ProductCustomisationEntity> {
        return customisationsMap.resolve(groupsMap, id)
    }

    // Collects the customisations for an id, expanding group ids recursively through their children.
    private fun Map<Int, Pair<ProductDTO, ProductCustomisationEntity>>.resolve(
        groups: Map<Int, ProductDTO>,
        id: Int
    ): List<ProductCustomisationEntity> {
        val customisation = get(id)
        // A direct hit wins even when the same id is also a group. Unknown ids and childless
        // groups give an empty list. For example, group 5 with children [1, 2], where only 1 is a
        // customisation and 2 is in neither map, yields [c1].
        return customisation?.second?.let {
            listOf(it)
        } ?: groups[id]
            ?.children
            ?.map { resolve(groups, it) }
            ?.flatten()
        ?: listOf()
    }
}
