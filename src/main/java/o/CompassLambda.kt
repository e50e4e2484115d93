/*
 * Builds an ItemsState from the given flag and Throwable outcome when invoked.
 */
package o

internal class CompassLambda {
    suspend operator fun invoke(
        flag: Boolean,
        outcome: Outcome<Throwable>
    ) = ItemsState(flag, outcome)
}
