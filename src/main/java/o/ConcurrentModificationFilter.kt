/*
 * Tests a failure cause and answers true only for a ConcurrentModificationException.
 */
package o

import java.util.ConcurrentModificationException
import shared.CartState

import kotlinx.coroutines.flow.FlowCollector

internal object ConcurrentModificationFilter {
    @Suppress("RedundantSuspendModifier")
    suspend operator fun invoke(
        collector: FlowCollector<CartState>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        // Collector and attempt are ignored, so repeated attempts get the same answer.
        return cause is ConcurrentModificationException
    }
}
