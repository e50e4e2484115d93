package o

class PasscodeAttemptsCountTask(private val attempts: PasscodeAttempts) : SuspendUseCase<Unit, Int> {
    override suspend fun execute(param: Unit): Int {
        return count(param)
    }

    /**
     * Returns attempts.count() as is; the Unit argument is unused.
     */
    suspend fun count(unit: Unit): Int {
        return attempts.count()
    }
}
