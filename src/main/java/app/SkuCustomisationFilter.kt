/*
 * Selects all customisation options whose sku equals the given value. No limit is set, so several
 * options may match.
 */
package app

import o.QueryBuilder
import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationOptionEntity

class SkuCustomisationFilter(private val sku: String) :
    (QueryBuilder<ProductCustomisationOptionEntity>) -> Unit {
    override fun invoke(query: QueryBuilder<ProductCustomisationOptionEntity>) {
        query.equalTo(ProductCustomisationOptionEntity::sku.name, sku)
    }
}
