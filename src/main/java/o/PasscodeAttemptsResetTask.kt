package o

class PasscodeAttemptsResetTask(private val attempts: PasscodeAttempts) : SuspendUseCase<Unit, Unit> {
    override suspend fun execute(param: Unit) {
        reset(param)
    }

    /**
     * Suspends until attempts.reset() returns; the Unit argument carries nothing.
     */
    suspend fun reset(unit: Unit) {
        attempts.reset()
    }
}
