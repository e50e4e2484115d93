/*
 * Pairs the latest tilt and stats values into a LoadState stream and serves it, wrapped by
 * toMapFragment, as this holder's state fragment.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class StateFlowHolder(enabled: StateRepository, delegate: ILocationSourceDelegate) :
    BaseStateHolder(enabled, delegate) {

    /**
     * combine emits only once both flows have emitted, then again on each later emission from
     * either.
     */
    private val offsetFragment = toMapFragment(
        combine(tiltFlow() as Flow<Boolean>, statsFlow() as Flow<Maybe<Throwable>>) { z, optional ->
            LoadState(z, optional)
        }
    )

    override fun stateFragment(): MapFragment<LoadState> {
        // Returns the single fragment built at construction, so every caller shares it.
        return offsetFragment
    }
}
