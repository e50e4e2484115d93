package o

import kotlinx.coroutines.flow.combine

class SessionStateHolder(voterAllocation: StateConfig, caretaker: ILocationSourceDelegate) :
    BaseStateHolder(voterAllocation, caretaker) {

    /**
     * Nothing emits until both flows have emitted; then each new value from either re-emits.
     */
    private val state = toMapFragment(
        combine(enabledFlow(), tiltFlow()) { outOfBounds, expired ->
            CombinedState(outOfBounds, expired)
        }
    )

    override fun bindingDelegate(): MapFragment<CombinedState> = state
}
