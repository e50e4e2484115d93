/*
 * Creates a ToolbarSetTask around the ToolbarRepository resolved from the scope; invoke forwards
 * to provide.
 */
package o

class ZbProvider() : Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(scope: parseOs, params: parseEventExecutionException) = run {
        provide(scope, params)
    }

    fun provide(scope: parseOs, params: parseEventExecutionException): Any = ToolbarSetTask(
        scope.b006300630063c0063c(ToolbarRepository::class, null, null) as ToolbarRepository
    )
}
