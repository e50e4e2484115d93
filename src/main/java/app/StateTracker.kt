/*
 * Holds one observed value and pushes its changes to registered listeners. The first listener
 * added triggers getInitialState and startObserving, and removing the last one calls
 * stopObserving, so subclasses observe only while someone listens. addListener hands the current
 * state to the new listener at once on the calling thread, while setState notifies through the
 * executor.
 */
package app

import android.content.Context

abstract class StateTracker<T : Any>
protected constructor(
    context: Context,
    private val executors: ExecutorProvider
) {

    private val appContext: Context = context.applicationContext
    private val lock = Any()
    private val listeners: MutableSet<StateListener<T>> = LinkedHashSet<StateListener<T>>()
    private var state: T? = null

    protected fun getContext(): Context {
        return this.appContext
    }

    fun addListener(listener: StateListener<T>) {
        synchronized(lock) {
            // add returns false for a listener already present, so a repeat registration neither
            // restarts observing nor gets another update.
            if (listeners.add(listener)) {
                if (listeners.size == 1) {
                    state = getInitialState()
                    LogWriter
                        .getLogger()
                        .log(LogTags
                            .trackerTag,this@StateTracker::class.java.simpleName + ": initial state = " + state)
                    startObserving()
                }
                listener.update(state as T)
            }
        }
    }

    fun removeListener(listener: StateListener<T>) {
        synchronized(lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopObserving()
            }
        }
    }

    fun setState(newState: T?) {
        synchronized(lock) {
            val currentState = state;
            // A null current state always counts as a change; otherwise equal values are skipped,
            // so setting 5 twice notifies only once.
            if (currentState == null || currentState != newState) {
                state = newState
                // The copy lets the task iterate while listeners are added or removed under the
                // lock.
                val listenersToCall = listeners.toList()
                // Listeners receive the state current at the time the task runs.
                executors.executor().execute {
                    listenersToCall.forEach {
                        it.update(state as T)
                    }
                }
            }
        }
    }

    abstract fun getInitialState(): T
    abstract fun startObserving()
    abstract fun stopObserving()
}
