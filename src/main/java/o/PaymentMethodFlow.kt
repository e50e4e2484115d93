/*
 * Wraps a source flow so that, on each collection, every value it emits goes through
 * PaymentMethodFlowCollector, which sorts and processes payment method lists before passing them
 * on.
 */
package o

import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a source flow to Flow<List<PaymentMethodModel>>.
 */
class PaymentMethodFlow(
    private val source: Flow<*>,
    private val metadatas: PaymentViewModel
) : Flow<List<PaymentMethodModel>> {
    override suspend fun collect(collector: FlowCollector<List<PaymentMethodModel>>) {
        source.collect(PaymentMethodFlowCollector(collector, metadatas))
    }
}
