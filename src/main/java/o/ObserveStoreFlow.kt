/*
 * Keeps a shared stores state in step with the user's location. Each location update rebuilds the
 * state from the location, the configured region and the previous state. A failed collection
 * instead calls the listener held in the shared reference.
 */
package o

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

class ObserveStoreFlow(
    private val scope: CoroutineScope,
    private val outer: StoresRepository,
    private val stateFlow: MutableStateFlow<StoresState>,
    private val listener: Ref.ObjectRef<(suspend () -> Unit)?>,
) {

    suspend operator fun invoke() {
        val result = runCatching {
            // collectLatest drops an unfinished handler when a newer location arrives, and
            // suspends until the location flow ends or fails.
            StoresRepository.getUserLocation(outer).collectLatest { latLng ->
                stateFlow.update {
                    // update may rerun this lambda if another writer changes the state at the same
                    // time.
                    StoresRepository.buildStoresState(
                        outer,
                        latLng,
                        StoresRepository.getSettings(outer).getRegion(),
                        it
                    )
                }
            }
        }

        // The listener is only notified when collecting the location flow failed.
        result.exceptionOrNull()?.let {
            // runCatching also catches cancellation, so it is rethrown here rather than reported
            // as a failure.
            if (it is CancellationException) throw it
            listener.element?.invoke()
        }
    }
}
