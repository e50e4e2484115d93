/*
 * Wraps the Window.Callback of each installed window in a take built from the four constructor
 * collaborators, and on uninstall puts back the callback it wrapped. Installed windows are tracked
 * in a WeakHashMap, so windows that are garbage-collected drop out without an uninstall.
 */
package o

import android.content.Context
import android.view.Window
import java.util.WeakHashMap

class AvailabilityException(
    private val client: buildClient,
    private val findWindowCache: ApiException,
    private val match: TimeSource2,
    private val status: getValue
) {
    private val windows: WeakHashMap<Window, Any?> = WeakHashMap()

    /**
     * Each window is wrapped as a side effect while its map entry is built; the stored value is
     * always null, and only the key set matters.
     */
    fun install(windows: List<Window>, context: Context) {
        this.windows.putAll(
            windows.associateBy(
                { it },
                {
                    wrap(it, context)
                    null
                }
            )
        )
    }

    fun uninstall(windows: List<Window>) {
        for (window in windows) {
            unwrap(window)
            this.windows.remove(window)
        }
    }

    /**
     * Unwraps every tracked window before clearing, since removing entries inside the loop would
     * break the iteration.
     */
    fun uninstallAll() {
        for ((k, v) in windows) {
            val (window, _) = k to v
            unwrap(window)
        }
        windows.clear()
    }

    private fun wrap(window: Window, context: Context) {
        // A null callback is replaced by a new BatchResultToken so that take always has something
        // to wrap; unwrap relies on this to restore null.
        window.callback = take(context, client, window.callback ?: BatchResultToken(), match, findWindowCache, status)
    }

    private fun unwrap(window: Window) {
        // Only a take callback is unwrapped; if something else replaced it after wrap, the window
        // is left as it is.
        when (val nextCallback = window.callback) {
            is take -> {
                val callback = nextCallback.getWrappedCallback()
                when (callback) {
                    is BatchResultToken -> {
                        window.callback = null
                    }
                    else -> {
                        window.callback = callback
                    }
                }
            }
        }
    }
}
