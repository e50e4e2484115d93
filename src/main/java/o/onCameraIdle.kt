package o

import kotlinx.coroutines.flow.combine

class onCameraIdle(
    enabled: rotateGesturesEnabled,
    delegate: ILocationSourceDelegate
) : scrollGesturesEnabledDuringRotateOrZoom(enabled, delegate) {

    // Merges the flag flow and the tilt flow into a single compass state.
    private val state: MapFragment<setCompassEnabled> = onGetStatsCompleted(
        combine(enabledFlow(), asBinder()) { isEnabled: Boolean, tilt: isTiltGesturesEnabled<Throwable> ->
            setCompassEnabled(isEnabled, tilt)
        }
    )

    /**
     * Built once at construction, so every caller shares this instance.
     */
    override fun stateFlow(): MapFragment<setCompassEnabled> {
        return state
    }
}
