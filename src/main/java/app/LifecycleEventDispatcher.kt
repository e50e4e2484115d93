/*
 * Feeds lifecycle events into its own LifecycleRegistry through a Handler on the constructing
 * thread's looper. Each event is posted to the front of the queue and kept pending; the next
 * dispatch runs it first, and DispatchRunnable's flag stops the later posted run from delivering
 * it again.
 */
package app

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

public open class LifecycleEventDispatcher(owner: LifecycleOwner) {
    private var pending: DispatchRunnable? = null

    private val registry = LifecycleRegistry(owner)
    private val handler = Handler()

    // Runs the previous event right away so that events are delivered in order.
    private fun dispatch(event: Lifecycle.Event) {
        // This flush matters because front-of-queue posting would otherwise run newer events
        // before older ones.
        pending?.run()
        pending = DispatchRunnable(registry, event).also {
            handler.postAtFrontOfQueue(it)
        }
    }

    public open fun create() { dispatch(Lifecycle.Event.ON_CREATE) }
    public open fun onStart() { dispatch(Lifecycle.Event.ON_START) }
    public open fun restart() { dispatch(Lifecycle.Event.ON_START) }
    public open fun destroy() {
        // ON_STOP is delivered at once by the second dispatch's flush, while ON_DESTROY stays
        // queued.
        dispatch(Lifecycle.Event.ON_STOP)
        dispatch(Lifecycle.Event.ON_DESTROY)
    }

    public open fun getLifecycle(): Lifecycle = registry

    /**
     * Hands [event] to [registry] at most once.
     */
    public class DispatchRunnable(
        private val registry: LifecycleRegistry,
        private val event: Lifecycle.Event,
    ) : Runnable {
        private var wasExecuted = false

        override fun run() {
            if (!wasExecuted) {
                registry.handleLifecycleEvent(event)
                wasExecuted = true
            }
        }
    }
}
