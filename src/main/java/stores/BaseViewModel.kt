package stores

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Platform-neutral base of the store view models: its own scope, a loading flag while a call runs
 * and the last error; events go to the tracker.
 */
abstract class BaseViewModel(
    protected val storeDataProvider: StoreDataProvider,
    protected val storeAccountDataProvider: StoreAccountDataProvider,
) {
    protected val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val loading = MutableStateFlow(false)
    private val error = MutableStateFlow<Throwable?>(null)

    fun loadingFlow(): StateFlow<Boolean> = loading

    fun errorFlow(): StateFlow<Throwable?> = error

    abstract fun viewState(): CommonFlow<ViewState>

    /** Errors end the flow and become the error state. */
    protected fun <T> Flow<T>.catchErrors(): CommonFlow<T> = CommonFlow(catch { error.value = it })

    protected fun launchWithProgress(
        mapError: (Throwable) -> Throwable = { it },
        block: suspend () -> Unit,
    ): Job = scope.launch {
        loading.value = true
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error.value = mapError(e)
        } finally {
            loading.value = false
        }
    }

    open fun clear() {
        scope.cancel()
    }
}

/** A Flow handed to the platform screens. */
class CommonFlow<T>(private val origin: Flow<T>) : Flow<T> by origin

data class ViewState(val isLoading: Boolean, val error: Throwable?)

/** Where the store view models send their events. */
fun interface StoreDataProvider {
    suspend fun logEvent(event: TrackingEvent, params: List<Pair<String, Any>>?)
}

/** Whether a user is signed in. */
fun interface StoreAccountDataProvider {
    fun signedIn(): Flow<Boolean>
}

sealed class TrackingEvent(val name: String) {
    sealed class Stores(name: String) : TrackingEvent(name) {
        object FiltersApplied : Stores("stores_filters_applied")
    }
}

enum class TrackingParam(val param: String) { FILTER_CODES("filter_codes") }
