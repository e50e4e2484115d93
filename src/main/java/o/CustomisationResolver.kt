/*
 * Looks up one customisation entity by integer id and returns null when the map has no entry for
 * it.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationEntity
import com.jaldara.emea.order_kmm.data.vo.ProductDTO
import kotlin.jvm.internal.Lambda

internal class CustomisationResolver(
    private val customisationsMap: Map<Int, Pair<ProductDTO, ProductCustomisationEntity>>
) : Lambda<ProductCustomisationEntity?>(1), Function1<Int, ProductCustomisationEntity?> {
    override fun invoke(id: Int): ProductCustomisationEntity? {
        // Only the entity half of the stored pair is returned.
        return customisationsMap[id]?.second
    }
}
