package o

import androidx.lifecycle.LiveData
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class SessionController(
    private val settings: SessionCheck,
    private val logoutListener: LogoutHandler,
    private val layoutResId: SessionEvents,
    private val loader: FlagChecker,
    rotate: BaseDependencies,
    delegate: ViewModelDelegate
) : BaseViewModel(rotate, delegate) {
    private val logoutFlow: ObservableState<ViewState> = combine(
        loadingFlow,
        errorFlow
    ) { loading, error ->
        ViewState(loading, error)
    }.asState()

    private val pendingLogout: EventLiveData<Unit> = EventLiveData()
    private val logoutSignal: EventLiveData<Unit> = EventLiveData()
    /**
     * Starts as null so logoutCompleted emits nothing before the first logout() completes.
     */
    private val logoutState: MutableStateFlow<Unit?> = MutableStateFlow(null)
    private var loggedOut = false

    val pendingLogoutEvent: LiveData<Unit> = pendingLogout
    val loggedOutEvent: EventLiveData<Unit> = logoutSignal
    val logoutCompleted: ObservableState<Unit> = logoutState.filterNotNull().asState()

    init {
        observeLogout()
    }

    override fun viewState(): ObservableState<ViewState> = logoutFlow

    fun logout(fullLogout: Boolean = true) {
        launchAction {
            // Clears the flag so tryLogout can signal again.
            loggedOut = false
            logoutListener.execute(fullLogout)
            logoutState.value = Unit
        }
    }

    // Logs out at most once until logout() resets the flag.
    fun tryLogout(): Boolean {
        if (loggedOut) return true

        // Blocks the calling thread until settings.execute finishes; a false result means still
        // logged in, so nothing is signalled.
        val userLoggedIn = runBlocking {
            !settings.execute(Unit)
        }

        if (userLoggedIn) return false

        launchTask {
            logoutListener.execute(true)
        }
        // Observers are signalled at once, without waiting for the launched logout to finish.
        logoutSignal.call()
        loggedOut = true
        return true
    }

    fun checkFlag(flag: Boolean): Boolean = loader.check(flag)

    private fun observeLogout() {
        launchTask {
            layoutResId.collect {
                // Every event from layoutResId posts one pending-logout event.
                pendingLogout.post(null)
            }
        }
    }
}
