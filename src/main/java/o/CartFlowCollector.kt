/*
 * Runs the cart-loading work for one collector inside a coroutine scope, so it waits for any child
 * coroutines, and turns a failure into an error state on the flow.
 */
package o

import com.jaldara.emea.base_kmm.utils.errors.StarbucksException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class CartFlowCollector(
    private val job: Ref.ObjectRef<Job>,
    private val unprocessedCart: CartState,
    private val cartSync: CartSyncRepository,
    private val param: CheckoutParams
) {
    suspend operator fun invoke(collector: FlowCollector<CartState>) {
        runCatching {
            coroutineScope { launchIn(job, collector, unprocessedCart, cartSync, param) }
        }.onFailure { throwable ->
            collector.emit(CartState.Error(throwable))
            // Other failures end quietly after the error is emitted, but a StarbucksException is
            // rethrown so the caller also sees it.
            if (throwable is StarbucksException) {
                throw throwable
            }
        }
    }
}
