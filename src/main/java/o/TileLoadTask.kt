package o

class TileLoadTask(private val tile: Tile) : Renderer<Int, Unit> {
    override suspend fun execute(params: Int) {
        load(params)
    }

    /**
     * Forwards the Int to tile.load unchanged and resumes once that call returns.
     */
    suspend fun load(value: Int) {
        tile.load(value)
    }
}
