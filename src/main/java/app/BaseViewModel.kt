/*
 * Base class for view models that run feature-gated background work and report the outcome. Each
 * launch variant first resolves the optional feature through awaitFlag and skips the work when it
 * is disabled. Otherwise it runs the call on Dispatchers.Default inside the owner's scope().
 * Failures pass through an errorCall mapper, which may rewrite or drop them, before reaching the
 * shared error flow and analytics. The progress variants also switch the shared in-progress flow
 * on and off around the call, and the screen observes both flows as LiveData through progressState
 * and errorState.
 */
package app

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import analytics.AnalyticsTracker
import analytics.EventData
import shared.AppFeature as Feature
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

abstract class BaseViewModel(
    private val tracker: AnalyticsTracker,
    private val features: FeatureRepository
) : ScopeOwner() {

    private val flagState = MutableStateFlow(false)
    /**
     * Starts as an event holding null, so observers receive an initial value before any failure
     * happens.
     */
    private val errorState = MutableStateFlow<SingleEvent<Throwable>>(SingleEvent(null))

    abstract val pages: PageSource<out PageItem>

    protected val analytics: AnalyticsTracker get() = tracker
    protected val inProgress: MutableStateFlow<Boolean> get() = flagState
    protected val errors: MutableStateFlow<SingleEvent<Throwable>> get() = errorState

    /**
     * Fire-and-forget: tracking runs in its own coroutine, so the caller does not wait for it to
     * finish.
     */
    fun logAnalyticsEvent(analyticsEvent: AnalyticsEvent, params: List<Pair<String, Any>>? = null) {
        launch {
            analytics.track(analyticsEvent, params)
        }
    }

    fun logTrackingEvent(event: EventData) {
        launch {
            analytics.record(event)
        }
    }

    /**
     * Private and written only by updateScreenActive.
     */
    private val screenActive = MutableStateFlow(false)

    /** Whether work is in progress, for the screen's progress indicator. */
    fun progressState(): LiveData<Boolean> = inProgress.asLiveData()

    /** The errors to show, each once (the screen hands them to its activity). */
    fun errorState(): LiveData<SingleEvent<Throwable>> = errors.asLiveData()

    /** Told by the screen when it is shown and hidden. */
    fun updateScreenActive(active: Boolean) {
        screenActive.value = active
    }

    fun setAppFlag(value: Boolean) {
        AppFlags.setFlag(value)
    }

    protected fun invoke(): Boolean {
        return AppFlags.isFlagSet()
    }

    protected fun launch(event: AnalyticsEvent, feature: Feature? = null, remoteCall: suspend () -> Unit): Job {
        return launch(
            feature,
            { error ->
                if (error !is CancellationException) {
                    // Logs the error form of the given event with the message (empty when null)
                    // and returns the error unchanged. The inner launch then still posts it and
                    // also tracks the generic RemoteCall error, so one failure produces two
                    // analytics events. Cancellations are not logged here.
                    logAnalyticsEvent(
                        event.toErrorEvent(),
                        listOf(Pair(AnalyticsParam.ERROR.param, error.message ?: ""))
                    )
                }
                error
            },
            { logAnalyticsEvent(event) },
            remoteCall
        )
    }

    protected fun launch(
        feature: Feature? = null,
        errorCall: (Throwable) -> Throwable? = { it },
        onComplete: () -> Unit = {},
        remoteCall: suspend () -> Unit
    ): Job = launch(feature, false, errorCall, onComplete, remoteCall)

    // Runs the call only while the feature is enabled; failures end up in the error state and in analytics.
    protected fun launch(
        feature: Feature? = null,
        silent: Boolean = false,
        errorCall: (Throwable) -> Throwable? = { it },
        onComplete: () -> Unit = {},
        remoteCall: suspend () -> Unit
    ): Job = scope().launch(Dispatchers.Default) {
        // A disabled feature, or a failed lookup, ends the job quietly: nothing runs and no error
        // is posted.
        if (!awaitFlag(feature)) return@launch
        runCatching {
            remoteCall()
            // onComplete runs inside runCatching, so an exception it throws is handled like a
            // failure of the call itself.
            onComplete()
        }.onFailure {
            // When errorCall returns null, the failure is dropped entirely, with no error state
            // and no analytics.
            errorCall(it)?.let { newErr ->
                if (!silent && newErr !is CancellationException) errors.value = SingleEvent(newErr)
                if (newErr !is CancellationException) {
                    val event = AnalyticsEvent.General.RemoteCall.toErrorEvent()
                    analytics.track(
                        event,
                        listOf(
                            Pair(AnalyticsParam.ERROR.param, newErr.message ?: ""),
                            Pair(AnalyticsParam.IS_SILENT.param, silent)
                        )
                    )
                }
            }
        }
    }

    // A missing feature counts as enabled; a failing lookup counts as disabled.
    suspend fun awaitFlag(feature: Feature?) = if (feature == null) true
    else runCatching { features.isEnabled(feature).first() }.getOrDefault(false)

    /**
     * Errors from the feature flow are posted to the error state, and the flow then completes
     * without emitting anything further.
     */
    fun observeFeature(feature: Feature): Flow<Boolean> =
        features.isEnabled(feature).catchError()

    protected fun <T> Flow<T>.catchError(handler: (Throwable) -> Throwable? = { it }): Flow<T> =
        catch { error ->
            handler(error)?.let { errors.value = SingleEvent(it) }
        }

    protected fun launchWithProgress(
        event: AnalyticsEvent,
        feature: Feature? = null,
        remoteCall: suspend () -> Unit
    ): Job = launchWithProgress(
        feature,
        false,
        { error ->
            if (error !is CancellationException) {
                logAnalyticsEvent(
                    event.toErrorEvent(),
                    listOf(Pair(AnalyticsParam.ERROR.param, error.message ?: ""))
                )
            }
            error
        },
        { logAnalyticsEvent(event) },
        remoteCall
    )

    protected fun launchWithProgress(
        feature: Feature? = null,
        errorCall: suspend (Throwable) -> Throwable? = { it },
        remoteCall: suspend () -> Unit
    ): Job = launchWithProgress(feature, false, errorCall, remoteCall = remoteCall)

    protected fun launchWithProgress(
        feature: Feature? = null,
        silent: Boolean = false,
        errorCall: suspend (Throwable) -> Throwable? = { it },
        onComplete: suspend () -> Unit = {},
        remoteCall: suspend () -> Unit
    ): Job = scope().launch(Dispatchers.Default) {
        if (!awaitFlag(feature)) return@launch
        // Progress turns on only after the feature check passes, so a skipped call never shows the
        // indicator.
        inProgress.value = true
        runCatching {
            remoteCall()
            onComplete()
        }.onFailure {
            errorCall(it)?.let { newErr ->
                if (!silent && newErr !is CancellationException) errors.value = SingleEvent(newErr)
            }
        }
        // Reached after success and after a handled failure, because runCatching absorbs the
        // exception.
        inProgress.value = false
    }

    protected fun launchWithProgress(
        feature: Feature? = null,
        onComplete: () -> Unit = {},
        onError: suspend (Throwable) -> Unit = {},
        remoteCall: suspend () -> Unit
    ): Job = scope().launch(Dispatchers.Default) {
        // This overload hands every failure to onError alone, and nothing is written to the error
        // state or to analytics.
        if (!awaitFlag(feature)) return@launch
        inProgress.value = true
        runCatching {
            remoteCall()
            onComplete()
        }.onFailure { onError(it) }
        inProgress.value = false
    }

    /**
     * The callback is invoked later from a launched coroutine, not before checkFeature returns.
     */
    fun checkFeature(feature: Feature?, callback: (Boolean) -> Unit) {
        launch {
            callback(awaitFlag(feature))
        }
    }
}
