package o

/**
 * Exposes only whether the implementer is enabled.
 */
interface LocationSettingsStates {
    val isEnabled: Boolean
}
