package o

/**
 * Creates a [TileLoadTask] around the resolved [PasscodeAttempts].
 */
internal object TileInfoProvider : (parseOs, parseEventExecutionException) -> TileLoadTask {
    /**
     * Wraps the shared singleton PasscodeAttempts, the same instance the other tile tasks get.
     */
    override fun invoke(os: parseOs, e: parseEventExecutionException): TileLoadTask {
        val tile = os.get(PasscodeAttempts::class, null, null) as PasscodeAttempts
        return TileLoadTask(tile)
    }
}
