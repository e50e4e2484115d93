/*
 * Reports whether the expanded-state store says expanded; execute suspends through checkToolbar
 * into isExpanded and returns its Boolean.
 */
package o

class ToolbarEnableTask(private val enabled: ExpandedStateStore) : Renderer<Unit, Boolean> {
    override suspend fun execute(params: Unit): Boolean {
        return checkToolbar(params)
    }

    suspend fun checkToolbar(unit: Unit): Boolean {
        return enabled.isExpanded()
    }
}
