/*
 * Wraps a flow of payment status lists so each collection runs through FilteredStatusCollector,
 * emitting matching lists of status contents.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps Flow<List<PaymentStatus>> to Flow<List<StatusContent>>.
 */
class StatusFlowMapper(
    private val flow: Flow<List<PaymentStatus>>
) : Flow<List<StatusContent>> {
    override suspend fun collect(collector: FlowCollector<List<StatusContent>>) {
        flow.collect(FilteredStatusCollector(collector))
    }
}
