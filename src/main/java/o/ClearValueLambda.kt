package o

class ClearValueLambda(private val outer: BirthdayStateHolder) {
    // Any incoming event resets the holder's state.
    suspend operator fun invoke(event: ClearEvent) {
        // The event's fields are never read; the holder's state is cleared to null.
        outer.stateFlow.value = null
    }
}
