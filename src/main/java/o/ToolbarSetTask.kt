/*
 * Stores a Boolean as the expanded state; execute hands it through setToolbar to setExpanded,
 * resuming once that returns.
 */
package o

class ToolbarSetTask(private val enabled: ExpandedStateStore) : Renderer<Boolean, Unit> {
    override suspend fun execute(params: Boolean) {
        setToolbar(params)
    }

    suspend fun setToolbar(expanded: Boolean) {
        enabled.setExpanded(expanded)
    }
}
