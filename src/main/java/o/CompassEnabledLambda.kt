/*
 * Pairs a boolean flag with an outcome in one CombinedState.
 */
package o

class CompassEnabledLambda {
    suspend operator fun invoke(
        flag: Boolean,
        source: Outcome<Throwable>
    ): CombinedState {
        return CombinedState(flag, source)
    }
}
