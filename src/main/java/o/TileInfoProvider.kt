package o

/**
 * Creates a [TileLoadTask] around the resolved [Tile].
 */
internal object TileInfoProvider : (parseOs, parseEventExecutionException) -> TileLoadTask {
    /**
     * Wraps the shared singleton Tile, the same instance the other tile tasks get.
     */
    override fun invoke(os: parseOs, e: parseEventExecutionException): TileLoadTask {
        val tile = os.get(Tile::class, null, null) as Tile
        return TileLoadTask(tile)
    }
}
