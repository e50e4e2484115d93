/*
 * Exposes one observable state built by combining the base class's flagFlow and resultFlow. A
 * CombinedState is emitted once both flows have emitted, and again on each later change.
 */
package o

import kotlinx.coroutines.flow.combine

class CombinedStateHolder(
    provider: StateProvider,
    delegate: StateDelegate,
) : BaseStateHolder(
    provider,
    delegate
) {

    private val combinedState: ObservableState<CombinedState> = toObservableState(
        combine(
            flagFlow(),
            resultFlow()
        ) { flag, result ->
            CombinedState(flag, result)
        }
    )

    override fun state(): ObservableState<CombinedState> {
        return combinedState
    }
}
