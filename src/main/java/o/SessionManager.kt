/*
 * Keeps the current user in a state flow and forwards user changes to listeners. A coroutine
 * started at construction collects the flow through a collector. The state flow drops values equal
 * to the current one.
 */
package o

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SessionManager @JvmOverloads constructor(
    initial: UserId,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    /**
     * SupervisorJob stops one failed child from cancelling the scope.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    private val mutableState = MutableStateFlow(initial)
    val state: StateFlow<UserId> = mutableState

    // Becomes true once the listeners have been notified for the first time.
    internal var initialized = false

    /**
     * Typed as a read-only List, but the list underneath allows iteration during concurrent
     * changes.
     */
    val sessions: List<UserDataListener> = CopyOnWriteArrayList()

    init {
        scope.launch {
            state.collect(SessionUserCollector(this@SessionManager, initial))
        }
    }

    fun updateUser(user: UserId) {
        // tryEmit on a MutableStateFlow always succeeds.
        mutableState.tryEmit(user)
    }
}
