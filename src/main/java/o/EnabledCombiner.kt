/*
 * Pairs an enabled flag with an error event into a LoadingState.
 */
package o

internal class EnabledCombiner {
    suspend operator fun invoke(enabled: Boolean, event: Event<Throwable>) =
        LoadingState(enabled, event)
}
