package o

class PasscodeAttemptsSetTask(private val attempts: PasscodeAttempts) : SuspendUseCase<Int, Unit> {
    override suspend fun execute(param: Int) {
        set(param)
    }

    /**
     * Forwards the Int to attempts.set unchanged and resumes once that call returns.
     */
    suspend fun set(value: Int) {
        attempts.set(value)
    }
}
