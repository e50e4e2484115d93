/*
 * Holds a permission state that can change at runtime and notifies registered listeners of each
 * real change with the old and new states.
 */
package o

import java.util.LinkedList

class MutablePermissionSource(initialState: PermissionState) : PermissionSource {
    /**
     * Volatile so the state getter sees the latest value without taking the lock writers hold.
     */
    @Volatile
    private var currentState: PermissionState = initialState

    override val state: PermissionState
        get() = currentState

    private val listeners = LinkedList<PermissionListener>()

    override fun setState(state: PermissionState) =
        synchronized(this) {
            // Setting the current state again is ignored, so listeners only hear real transitions.
            if (state != currentState) {
                val oldState = currentState
                currentState = state
                notifyListeners(oldState, state)
            }
        }

    override fun addListener(listener: PermissionListener) = synchronized(this) {
        listeners.add(listener)
        Unit
    }

    override fun removeListener(listener: PermissionListener) = synchronized(this) {
        listeners.remove(listener)
        Unit
    }

    override fun clearListeners() = synchronized(this) {
        listeners.clear()
        Unit
    }

    private fun notifyListeners(oldState: PermissionState, newState: PermissionState) =
        listeners.forEach { listener ->
            listener.onStateChanged(oldState = oldState, newState = newState)
        }
}
