/*
 * Turns each emitted list of payment statuses into a list of their contents, in the same order,
 * and passes it to the wrapped collector.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts List<PaymentStatus> to List<StatusContent>.
 */
class FilteredStatusCollector<T>(
    private val collector: FlowCollector<List<StatusContent>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val list = (value as List<PaymentStatus>).map { paymentMethodStatus ->
            paymentMethodStatus.getContent()
        }

        collector.emit(list)
    }
}
