package o

class TileCountTask(private val tile: Tile) : Renderer<Unit, Int> {
    override suspend fun execute(params: Unit): Int {
        return count(params)
    }

    /**
     * Returns tile.count() as is; the Unit argument is unused.
     */
    suspend fun count(unit: Unit): Int {
        return tile.count()
    }
}
