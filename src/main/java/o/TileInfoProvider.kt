package o

/**
 * Creates a [PasscodeAttemptsSetTask] around the resolved [PasscodeAttempts].
 */
internal object TileInfoProvider : (parseOs, parseEventExecutionException) -> PasscodeAttemptsSetTask {
    /**
     * Wraps the shared singleton PasscodeAttempts, the same instance the other tile tasks get.
     */
    override fun invoke(os: parseOs, e: parseEventExecutionException): PasscodeAttemptsSetTask {
        val tile = os.get(PasscodeAttempts::class, null, null) as PasscodeAttempts
        return PasscodeAttemptsSetTask(tile)
    }
}
