/*
 * Publishes a combined stream pairing a settings flag with the latest Throwable status event,
 * collects an error flow from construction onward, and lets callers start a confirmation under
 * progress tracking.
 */
package o

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach

class MapStateController(private val statsSource: StoreConfirmationSync, private val errorEvents: ErrorEventsFlow, rotateGestures: StateHolderContext, locationSource: StateHolderDelegate) : BaseStateHolder(rotateGestures, locationSource) {

    /**
     * Combine emits only after both sources have emitted once, then again whenever either changes,
     * pairing their latest values.
     */
    override val pages: StateStream<CombinedState> = createPages(combine(settingsFlow(), statusEvents<Throwable>()) { flag, event ->
        CombinedState(flag, event)
    })

    init {
        launchWithProgress {
            // Errors emitted by the error flow are rethrown in the collecting coroutine
            catchErrors(errorEvents.buildErrorFlow(Unit).onEach {
                // Null emissions pass through without ending collection.
                if (it != null) {
                    throw it
                }
            }) {
                it
            }.collect()
        }
    }

    fun refreshState() {
        launchWithProgress {
            statsSource.confirm(Unit)
        }
    }
}
