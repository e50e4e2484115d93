/*
 * Converts the first product of every results change with writeToParcel and forwards the converted
 * value downstream.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductEntity
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.FlowCollector

internal class ParcelableProductCollector(
    private val downstream: FlowCollector<CustomisationMapper?>
) : FlowCollector<ResultsChange<ProductEntity>> {
    override suspend fun emit(value: ResultsChange<ProductEntity>) {
        // With no products the conversion is skipped and null is emitted.
        downstream.emit(value.list.firstOrNull()?.writeToParcel())
    }
}
