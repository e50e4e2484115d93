/*
 * Restarts cart status tracking for each new cart state. The job reference is shared across calls
 * and also passed to statusFlow. Each call cancels the job held there. It then emits a status flow
 * built from the state, owner and checkout parameters.
 */
package o

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

class CartSyncCollector(
    private val job: Ref.ObjectRef<Job?>,
    private val owner: CartStateRepository,
    private val checkoutParams: CheckoutParams
) {
    
    suspend fun collect(collector: FlowCollector<Any?>, state: CartState) {
        // The running job is cancelled before the new flow starts
        job.element?.cancel()
        val flow = flow(statusFlow(job, state, owner, checkoutParams))
        collector.emitAll(flow)
    }
}
