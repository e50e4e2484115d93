package o

/**
 * Creates a [TileAwaitTask] around the resolved [PasscodeAttempts].
 */
internal object TileMarkerProvider : (parseOs, parseEventExecutionException) -> TileAwaitTask {
    /**
     * Wraps the shared singleton PasscodeAttempts, the same instance the other tile tasks get.
     */
    override fun invoke(os: parseOs, e: parseEventExecutionException): TileAwaitTask {
        val tile = os.get(PasscodeAttempts::class, null, null) as PasscodeAttempts
        return TileAwaitTask(tile)
    }
}
