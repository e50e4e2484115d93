/*
 * Exposes the repository's error flow as a Boolean flow use case that takes no input; observe just
 * forwards to observeConnectivity.
 */
package o

import kotlinx.coroutines.flow.Flow

class ConnectivityFlowSource(private val source: OrderRepository) : FlowUseCase<Unit, Flow<Boolean>> {

    override fun observe(p: Unit): Flow<Boolean> {
        return observeConnectivity(p)
    }

    fun observeConnectivity(p: Unit): Flow<Boolean> {
        return source.observeErrors()
    }
}
