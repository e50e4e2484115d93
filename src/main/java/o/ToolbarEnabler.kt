/*
 * Passes each completed stats result, taken as a Boolean, to the toolbar's dirty flag.
 */
package o

class ToolbarEnabler(private val toolbar: ToolbarState) : MapsInitializer.Renderer {
    override suspend fun onGetStatsCompleted(o: Any?) {
        setToolbarEnabled(o as Boolean)
    }

    suspend fun setToolbarEnabled(loadingInProgress: Boolean) {
        toolbar.setDirty(loadingInProgress)
    }
}
