package o

import kotlinx.coroutines.flow.combine

/**
 * Pages emit nothing until both enabledFlow() and asBinder() have each emitted at least once.
 */
public class CombinedStateHolder(enabled: rotateGesturesEnabled, delegate: ILocationSourceDelegate) : scrollGesturesEnabledDuringRotateOrZoom(enabled, delegate) {

    // Pairs the latest enabled flag with the latest state from asBinder().
    override val pages: MapFragment<setCompassEnabled> =
        onGetStatsCompleted(combine(enabledFlow(), asBinder()) { isEnabled, enabled ->
            setCompassEnabled(isEnabled, enabled)
        })
}
