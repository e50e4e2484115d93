/*
 * Creates a ToolbarEnableTask around the ToolbarRepository resolved from the scope; invoke
 * forwards to provide.
 */
package o

class ZhProvider() : Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(scope: parseOs, params: parseEventExecutionException) = run {
        provide(scope, params)
    }

    fun provide(scope: parseOs, params: parseEventExecutionException): Any = ToolbarEnableTask(
        scope.b006300630063c0063c(ToolbarRepository::class, null, null) as ToolbarRepository
    )
}
