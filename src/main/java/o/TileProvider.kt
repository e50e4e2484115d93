package o

/**
 * Creates a [TileCountTask] around the resolved [PasscodeAttempts].
 */
internal object TileProvider : (parseOs, parseEventExecutionException) -> TileCountTask {
    /**
     * Wraps the shared singleton PasscodeAttempts, the same instance the other tile tasks get.
     */
    override fun invoke(os: parseOs, e: parseEventExecutionException): TileCountTask {
        val tile = os.get(PasscodeAttempts::class, null, null) as PasscodeAttempts
        return TileCountTask(tile)
    }
}
