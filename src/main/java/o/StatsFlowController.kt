package o

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class StatsFlowController(
    private val source: UseCase<Unit, Flow<Store>>,
    private val itemCounts: ItemCountSourceImpl,
    settings: ControllerSettings,
    delegate: ControllerDelegate,
) : BaseFlowController(settings, delegate) {

    private val statsFlow: StateStream<ControllerState> = combine(
        stubFlow(), outcomeFlow()
    ) { flag, outcome ->
        ControllerState(flag, outcome)
    }.wrapFlow()

    override fun bindingDelegate(): StateStream<ControllerState> = statsFlow

    fun getStats(): StateStream<Store> =
        source.execute(Unit)
            .flowOn(Dispatchers.Default)
            .wrapFlow()

    /**
     * Nothing is emitted until both the count flow and the store flow have emitted; after that, a
     * new value from either is paired with the other's latest. toStats runs on
     * Dispatchers.Default.
     */
    fun getLevels(): StateStream<Pair<Int, String>> =
        itemCounts.itemCounts(Unit)
            .combine(source.execute(Unit)) { count, stats ->
                count to stats.toStats()
            }
            .flowOn(Dispatchers.Default)
            .wrapFlow()
}
