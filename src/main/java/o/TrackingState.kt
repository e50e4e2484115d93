/*
 * Tracking is either enabled, carrying its MethodsState, or disabled with no data.
 */
package o

sealed class TrackingState {
    data class Enabled(val methodsState: MethodsState) : TrackingState()

    object Disabled : TrackingState()
}
