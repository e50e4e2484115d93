package o

class PasscodeAttemptsResetTask(private val tile: PasscodeAttempts) : SuspendUseCase<Unit, Unit> {
    override suspend fun execute(param: Unit) {
        awaitTile(param)
    }

    /**
     * Suspends until tile.await() returns; the Unit argument carries nothing.
     */
    suspend fun awaitTile(unit: Unit) {
        tile.await()
    }
}
