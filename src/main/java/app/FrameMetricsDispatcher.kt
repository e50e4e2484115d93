/*
 * Multiplexes one frame-metrics registration on a window out to a caller-supplied list of
 * listeners. Changes made while a callback is being delivered are queued and applied after
 * delivery, so the list is never changed during iteration. When the list goes from non-empty to
 * empty, the dispatcher unregisters itself from the window and clears the decor view's tag under
 * ViewTags.Keys.tagKey.
 */
package app

import android.view.FrameMetrics
import android.view.Window

internal class FrameMetricsDispatcher(private val listeners: MutableList<Window.OnFrameMetricsAvailableListener>) : Window.OnFrameMetricsAvailableListener {
    private val pendingAdds: MutableList<Window.OnFrameMetricsAvailableListener> = ArrayList()
    private val pendingRemoves: MutableList<Window.OnFrameMetricsAvailableListener> = ArrayList()

    // While listeners are being notified, additions and removals are queued and applied afterwards.
    private var dispatching: Boolean = false

    fun addListener(listener: Window.OnFrameMetricsAvailableListener) {
        synchronized (this) {
            if (dispatching) {
                pendingAdds.add(listener)
            } else {
                listeners.add(listener)
            }
        }
    }

    fun removeListener(listener: Window.OnFrameMetricsAvailableListener, window: Window) {
        synchronized (this) {
            if (dispatching) {
                pendingRemoves.add(listener)
            } else {
                // The dispatcher detaches only when the list goes from non-empty to empty.
                // Removing the last listener from [a] detaches once, and a removal from an already
                // empty list does nothing more.
                val needsRemoving = listeners.isNotEmpty()
                listeners.remove(listener)
                if (needsRemoving && listeners.isEmpty()) {
                    window.removeOnFrameMetricsAvailableListener(this)
                    window.decorView.setTag(ViewTags.Keys.tagKey, null)
                }
            }
        }
    }

    override fun onFrameMetricsAvailable(window: Window?, frameMetrics: FrameMetrics?, dropCountSinceLastInvocation: Int) {
        synchronized (this) {
            dispatching = true
            // The lock is reentrant, so a listener that calls addListener or removeListener from
            // inside this loop lands in the pending queues.
            for (listener in listeners) {
                listener.onFrameMetricsAvailable(window, frameMetrics, dropCountSinceLastInvocation)
            }

            // Adds are applied before removes, so a listener that is both added and removed during
            // one dispatch ends up absent.
            if (pendingAdds.isNotEmpty()) {
                pendingAdds.forEach { this.listeners.add(it) }
                pendingAdds.clear()
            }

            if (pendingRemoves.isNotEmpty()) {
                val needsRemoving = listeners.isNotEmpty()
                pendingRemoves.forEach { this.listeners.remove(it) }
                pendingRemoves.clear()
                if (needsRemoving && listeners.isEmpty()) {
                    window?.removeOnFrameMetricsAvailableListener(this)
                    window?.decorView?.setTag(ViewTags.Keys.tagKey, null)
                }
            }

            dispatching = false
        }

        // This runs after the lock is released, on every callback that has a window.
        if (window != null) {
            val bind = ViewMetricsState.lookup.ensureObserver(window.decorView)
            bind.observer()?.release()
        }
    }
}
