package o

class TileAwaitTask(private val tile: Tile) : Renderer<Unit, Unit> {
    override suspend fun execute(params: Unit) {
        awaitTile(params)
    }

    /**
     * Suspends until tile.await() returns; the Unit argument carries nothing.
     */
    suspend fun awaitTile(unit: Unit) {
        tile.await()
    }
}
