package o

class PasscodeAttemptsSetTask(private val tile: PasscodeAttempts) : SuspendUseCase<Int, Unit> {
    override suspend fun execute(param: Int) {
        load(param)
    }

    /**
     * Forwards the Int to tile.load unchanged and resumes once that call returns.
     */
    suspend fun load(value: Int) {
        tile.load(value)
    }
}
