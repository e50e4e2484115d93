/*
 * Pairs the flag and the Throwable event into a new ToggleState without suspending.
 */
package o

internal class StateToggleLambda {
    suspend fun invoke(flag: Boolean, enabled: Event<Throwable>): ToggleState = ToggleState(flag, enabled)
}
