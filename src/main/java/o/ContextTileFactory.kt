package o

import android.content.Context

internal object ContextTileFactory : (parseOs, parseEventExecutionException) -> Tile {
    /**
     * Tile is a singleton, so the Context and flag captured here stay for its whole lifetime.
     */
    override fun invoke(os: parseOs, e: parseEventExecutionException): Tile {
        val context: Context = CrashlyticsReport.Session.Event.Application.Execution.Thread.Builder.asInterface(os)
        val enabled = os.get(isMapToolbarEnabled::class, null, null) as isMapToolbarEnabled
        return DefaultTile(context, enabled)
    }
}
