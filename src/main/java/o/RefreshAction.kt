/*
 * Wraps a CartStateHolder as a suspend no-argument function type that triggers its refresh.
 */
package o

/**
 * Calls [CartStateHolder.refresh] when invoked.
 */
internal class RefreshAction(
    private val owner: CartStateHolder
) : suspend () -> Unit {

    /**
     * Both the function-call form and runSuspend reach the same refresh.
     */
    override suspend fun invoke() = runSuspend()

    public suspend fun runSuspend() {
        owner.refresh()
    }
}
