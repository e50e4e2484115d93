/*
 * Builds a GestureStateHolder from four dependencies looked up in the given scope and returns it
 * typed as GestureStateSource. Invoke forwards to provide, so an instance can serve wherever a
 * two-argument provider function is expected.
 */
package o

class CompositeProvider() : Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(scope: parseOs, params: parseEventExecutionException) = run {
        provide(scope, params)
    }

    fun provide(scope: parseOs, params: parseEventExecutionException): GestureStateSource = run {
        val enableTask =
            scope.b006300630063c0063c(ToolbarEnableTask::class, null, null)
        val setTask =
            scope.b006300630063c0063c(ToolbarSetTask::class, null, null)

        val gestureSettings =
            scope.b006300630063c0063c(GestureSettings::class, null, null)

        val gestureDelegate =
            scope.b006300630063c0063c(GestureDelegate::class, null, null)

        // Each lookup is cast to its expected type, so a binding of the wrong type throws
        // ClassCastException here, before the holder is built.
        GestureStateHolder(
            enableTask as ToolbarEnableTask,
            setTask as ToolbarSetTask,
            gestureSettings as GestureSettings,
            gestureDelegate as GestureDelegate
        ) as GestureStateSource
    }
}
