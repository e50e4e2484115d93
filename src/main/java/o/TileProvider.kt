package o

/**
 * Creates a [PasscodeAttemptsCountTask] around the resolved [PasscodeAttempts].
 */
internal object TileProvider : (parseOs, parseEventExecutionException) -> PasscodeAttemptsCountTask {
    /**
     * Wraps the shared singleton PasscodeAttempts, the same instance the other tile tasks get.
     */
    override fun invoke(os: parseOs, e: parseEventExecutionException): PasscodeAttemptsCountTask {
        val tile = os.get(PasscodeAttempts::class, null, null) as PasscodeAttempts
        return PasscodeAttemptsCountTask(tile)
    }
}
