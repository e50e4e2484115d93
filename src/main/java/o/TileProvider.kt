package o

/**
 * Creates a [TileCountTask] around the resolved [Tile].
 */
internal object TileProvider : (parseOs, parseEventExecutionException) -> TileCountTask {
    /**
     * Wraps the shared singleton Tile, the same instance the other tile tasks get.
     */
    override fun invoke(os: parseOs, e: parseEventExecutionException): TileCountTask {
        val tile = os.get(Tile::class, null, null) as Tile
        return TileCountTask(tile)
    }
}
