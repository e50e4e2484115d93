/*
 * Manages session logout for a view model. tryLogout checks sessionCheck on the calling thread
 * and, when that check returns true, starts a full logout once. logout runs logoutListener through
 * the base class's launch and marks completion. The loggedOut flag links the two: tryLogout sets
 * it and logout clears it. Events from sessionEvents become pending-logout events.
 */
package o

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

open class SessionController(
    private val sessionCheck: SessionCheck,
    private val logoutListener: LogoutHandler,
    private val sessionEvents: SessionEvents,
    private val flagChecker: FlagChecker,
    analyticsTracker: AnalyticsTracker,
    features: FeatureRepository
) : BaseViewModel(analyticsTracker, features) {
    /**
     * Emits a new ViewState pairing the latest inProgress and errors values whenever either
     * changes, once both have emitted.
     */
    private val viewState: PageSource<ViewState> = combine(
        inProgress,
        errors
    ) { loading, error ->
        ViewState(loading, error)
    }.asState()

    private val pendingLogout: EventLiveData<Unit> = EventLiveData()
    private val logoutSignal: EventLiveData<Unit> = EventLiveData()
    /**
     * Starts at null, which filterNotNull below hides; as a StateFlow it won't re-emit Unit after
     * the first logout finishes.
     */
    private val logoutState: MutableStateFlow<Unit?> = MutableStateFlow(null)
    private var loggedOut = false

    val pendingLogoutEvent: LiveData<Unit> = pendingLogout
    private val errorSignal: EventLiveData<Throwable> = EventLiveData()
    /** Errors of the session's own work (a logout that failed). */
    val errorEvent: LiveData<Throwable> = errorSignal
    val loggedOutEvent: EventLiveData<Unit> = logoutSignal
    val logoutCompleted: PageSource<Unit> = logoutState.filterNotNull().asState()

    /**
     * Stays below the field declarations so pendingLogout exists before collection starts.
     */
    init {
        observeLogout()
    }

    override val pages: PageSource<ViewState> get() = viewState

    fun logout(fullLogout: Boolean = true) {
        launch(errorCall = { errorSignal.post(it); null }) {
            loggedOut = false
            logoutListener.execute(fullLogout)
            // Reached only when execute returns normally; a thrown error goes to errorSignal
            // instead.
            logoutState.value = Unit
        }
    }

    // Logs out at most once until logout() resets the flag.
    fun tryLogout(): Boolean {
        if (loggedOut) return true

        // Blocks the calling thread until sessionCheck.execute finishes; a false result means still
        // logged in, so nothing is signalled.
        val userLoggedIn = runBlocking {
            !sessionCheck.execute(Unit)
        }

        if (userLoggedIn) return false

        launch {
            logoutListener.execute(true)
        }
        // Posted without waiting for the launched logout to finish.
        logoutSignal.post(Unit)
        loggedOut = true
        return true
    }

    fun checkFlag(flag: Boolean): Boolean = flagChecker.check(flag)

    private fun observeLogout() {
        launch {
            sessionEvents.collect {
                // Every event from sessionEvents posts one pending-logout event.
                pendingLogout.post(null)
            }
        }
    }
}
