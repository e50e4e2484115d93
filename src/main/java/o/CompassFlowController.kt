/*
 * Turns two flows into controller state and exposes the use case's stats on Dispatchers.Default.
 */
package o

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class CompassFlowController(
    private val source: UseCase<Unit, Flow<Store>>,
    settings: ControllerSettings,
    delegate: ControllerDelegate,
) : BaseFlowController(settings, delegate) {

    /**
     * Emits only after both flows have emitted once, then pairs each new value with the other's
     * latest.
     */
    private val combined: StateStream<ControllerState> = combine(
        stubFlow(), outcomeFlow()
    ) { flag, outcome ->
        ControllerState(flag, outcome)
    }.wrapFlow()

    override fun bindingDelegate(): StateStream<ControllerState> = combined

    /**
     * Each call runs execute again, giving callers a new upstream flow.
     */
    fun getStats(): StateStream<Store> =
        source.execute(Unit)
            .flowOn(Dispatchers.Default)
            .wrapFlow()

}
