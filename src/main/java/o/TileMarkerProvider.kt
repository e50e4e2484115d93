package o

/**
 * Creates a [TileAwaitTask] around the resolved [Tile].
 */
internal object TileMarkerProvider : (parseOs, parseEventExecutionException) -> TileAwaitTask {
    /**
     * Wraps the shared singleton Tile, the same instance the other tile tasks get.
     */
    override fun invoke(os: parseOs, e: parseEventExecutionException): TileAwaitTask {
        val tile = os.get(Tile::class, null, null) as Tile
        return TileAwaitTask(tile)
    }
}
