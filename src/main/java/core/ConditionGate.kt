/*
 * Lets a Boolean through only when a suspend condition holds and the stub state is enabled,
 * blocking the calling thread while the condition runs.
 */
package core

import kotlinx.coroutines.runBlocking

class ConditionGate(
    private val condition: SuspendCondition<Unit>,
    private val state: StubState,
    private val loader: DataLoader<*>
) : ValueFilter<Boolean> {

    // A failed condition triggers a refresh and rejects the value.
    override fun applyValue(value: Boolean): Boolean = runBlocking {
        if (!condition.evaluate(Unit)) {
            refresh()
            false
        } else {
            state.stubEnabled() && value
        }
    }

    private suspend fun refresh() {
        if (state.stubEnabled()) {
            loader.load()
            // Release runs only after load returns, so if load throws, the state is not released.
            state.release()
        }
    }
}
