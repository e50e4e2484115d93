package o

/**
 * Sends [ActionStore.Action.Increment] to the owner's store when invoked.
 */
internal class IncrementAction(
    private val owner: CartStateHolder
) : suspend () -> Unit {

    override suspend fun invoke() = runSuspend()

    public suspend fun runSuspend() {
        // The store is fetched from the owner on every call, not captured once.
        val mapCamera = owner.store

        mapCamera.dispatch(
            ActionStore.Action.Increment
        )
    }
}
