package o

internal class SessionUserCollector(
    private val manager: SessionManager,
    private val initialValue: UserId
) : kotlinx.coroutines.flow.FlowCollector<UserId> {
    // The initial value is skipped until the listeners have been notified once.
    override suspend fun emit(value: UserId) {
        // Until the first notification only a non-initial value passes; afterwards every value
        // does.
        if (manager.initialized || value != initialValue) {
            manager.sessions.forEach { session -> session.onUserChanged(value) }
            manager.initialized = true
        }
    }
}
