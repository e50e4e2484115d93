/*
 * Treats each upstream value as a list of payment method models, sorts it with the view model's
 * sorter and emits the view model's processed version downstream.
 */
package o

import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies post-processing to collected payment method lists.
 */
class PaymentMethodFlowCollector<T>(
    private val collector: FlowCollector<List<PaymentMethodModel>>,
    private val metadatas: PaymentViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val list = value as List<PaymentMethodModel>

        // Sort payment methods
        val sortedList = metadatas.paymentMethodSorter().sort(list)

        // Processing runs after sorting, so it receives the sorted order.
        val processedList = metadatas.processPaymentMethods(sortedList)

        collector.emit(processedList)
    }
}
