package o

class PasscodeAttemptsCountTask(private val tile: PasscodeAttempts) : SuspendUseCase<Unit, Int> {
    override suspend fun execute(param: Unit): Int {
        return count(param)
    }

    /**
     * Returns tile.count() as is; the Unit argument is unused.
     */
    suspend fun count(unit: Unit): Int {
        return tile.count()
    }
}
