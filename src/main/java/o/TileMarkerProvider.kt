package o

/**
 * Creates a [PasscodeAttemptsResetTask] around the resolved [PasscodeAttempts].
 */
internal object TileMarkerProvider : (parseOs, parseEventExecutionException) -> PasscodeAttemptsResetTask {
    /**
     * Wraps the shared singleton PasscodeAttempts, the same instance the other tile tasks get.
     */
    override fun invoke(os: parseOs, e: parseEventExecutionException): PasscodeAttemptsResetTask {
        val tile = os.get(PasscodeAttempts::class, null, null) as PasscodeAttempts
        return PasscodeAttemptsResetTask(tile)
    }
}
