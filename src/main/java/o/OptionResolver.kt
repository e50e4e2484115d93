/*
 * Returns the customisation option stored under an id, or null when there is no such key, with no
 * further lookup.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationOptionEntity
import kotlin.jvm.internal.Lambda

internal class OptionResolver(
    private val optionsMap: Map<Int, ProductCustomisationOptionEntity>
) : Lambda<ProductCustomisationOptionEntity?>(1), Function1<Int, ProductCustomisationOptionEntity?> {
    override fun invoke(id: Int): ProductCustomisationOptionEntity? {
        return optionsMap[id]
    }
}
