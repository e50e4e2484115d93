/*
 * Wraps the flag and tilt gesture state together into a CompassState.
 */
package o

internal class CompassEnabledStep {

    suspend operator fun invoke(flag: Boolean, state: TiltGestureState<Throwable>):
            CompassState {
        return CompassState(flag, state)
    }
}
