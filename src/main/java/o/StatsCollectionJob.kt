/*
 * Folds each location update into the shared selection state with the current identifier; a
 * failure other than cancellation calls the listener held in the reference, if one is set.
 */
package o

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

class StatsCollectionJob(
    private val scope: CoroutineScope,
    private val model: LocationSelectionModel,
    private val flow: MutableStateFlow<SelectionState>,
    private val listener: Ref.ObjectRef<(suspend () -> Unit)?>
) {
    suspend fun collectStats() {
        runCatching {
            // collectLatest drops work on an update when a newer one arrives, and update reruns
            // the lambda if the state changed meanwhile.
            StatsFlowWrapper(model.storesRepository.locationUpdates())
                .collectLatest { pkgStats ->
                    flow.update { current ->
                        model.updateSelection(pkgStats, model.identifierProvider.currentIdentifier(), current)
                    }
                }
        }.onFailure {
            // Rethrown so that cancellation stops collection rather than counting as a failure.
            if (it is CancellationException) throw it
            // Notify the registered listener, if any, that collection failed
            listener.element?.invoke()
        }
    }
}
