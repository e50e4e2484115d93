/*
 * Reacts to app-wide visibility changes from ActivityVisibilityTracker by starting or stopping a
 * RUM view through RumActions, and acts only while RumState reports it enabled. The context is
 * held weakly, so once it has been collected the start or stop action is silently skipped. Pause
 * and resume events are ignored.
 */
package shared

import android.content.Context
import java.lang.ref.Reference
import java.lang.ref.WeakReference

class RumViewVisibilityListener(
    private val networkProvider: Messenger,
    context: Context,
    private val rumScope: RumScope
) : ActivityVisibilityTracker.Listener {
    private val contextRef: Reference<Context> = WeakReference(context)

    override fun onVisible() {
        contextRef.get()
            ?.takeIf { RumState.isEnabled() }
            ?.let { context -> RumActions.startView(context, rumScope) }
    }

    override fun onHidden() {
        val currentState = networkProvider.networkInfo.connectionState
        // The view is only stopped while there is no network connection.
        if (currentState == NetworkInfo.ConnectionState.NETWORK_NOT_CONNECTED) {
            contextRef.get()
                ?.takeIf { RumState.isEnabled() }
                ?.let { context -> RumActions.stopView(context, rumScope) }
        }
    }

    override fun onResumed() {
        // Noop
    }

    override fun onPaused() {
        // Noop
    }
}
