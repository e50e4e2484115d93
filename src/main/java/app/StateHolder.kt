/*
 * Keeps one value in a MutableStateFlow, offering reads, a read-only StateFlow view and atomic
 * updates that retry a transform.
 */
package app

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StateHolder<T>(initialValue: T) {
    private val mutableState: MutableStateFlow<T> = MutableStateFlow(initialValue)
    private val readOnlyState: StateFlow<T> = mutableState.asStateFlow()

    fun getValue(): T {
        return mutableState.value
    }

    /**
     * Under contention the transform may run several times, so it should have no side effects.
     */
    fun update(transform: (T) -> T) {
        var oldValue: T
        var newValue: T
        do {
            oldValue = mutableState.value
            newValue = transform(oldValue)
        } while (!mutableState.compareAndSet(oldValue, newValue))
    }

    fun getReadOnlyState(): StateFlow<T> {
        return readOnlyState
    }
}
