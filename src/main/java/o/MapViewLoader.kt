/*
 * Builds a map preview from the current wallet state and, when that succeeds, stores it in the
 * shared order state and emits that state.
 */
package o

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class MapViewLoader(
    private val state: WalletObjectsConstants.State,
    private val valueRef: Ref.ObjectRef<OrderState>
) {
    suspend fun runCollect(collector: FlowCollector<OrderState>) {
        // Any exception from the cast or the IPackageStatsObserver call is captured here instead
        // of escaping runCollect.
        val mapView = runCatching {
            MapView.IPackageStatsObserver(WalletObjectsConstants.State.asBinder(state) as MapsInitializer.Renderer)
        }

        // Nothing is emitted when loading failed.
        if (mapView.isSuccess) {
            // A successful but null result leaves the state unchanged, yet it is still emitted.
            mapView.getOrNull()?.let {
                valueRef.element =
                    valueRef.element.copy(mapPreview = OrderStateParts.MapPreview(true, it))
            }

            collector.emit(valueRef.element)
        }
    }
}
