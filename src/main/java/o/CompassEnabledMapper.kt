/*
 * Pairs the compass flag with a tilt-gesture result in one CompassEnabled.
 */
package o

public class CompassEnabledMapper {
    public suspend fun map(compassEnabled: Boolean, result: TiltGesturesState<Throwable>): CompassEnabled = CompassEnabled(compassEnabled, result)
}
