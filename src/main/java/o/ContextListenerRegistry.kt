/*
 * Keeps the latest attached Context and notifies listeners: new listeners get the current context
 * at once, and each attach reaches every registered listener.
 */
package o

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import java.util.concurrent.CopyOnWriteArraySet

class ContextListenerRegistry {

    @Volatile
    var context: Context? = null
        private set

    private val listeners = CopyOnWriteArraySet<OnContextAvailableListener>()

    fun addListener(listener: OnContextAvailableListener) {
        context
            ?.also(listener::onContextAvailable)

        // The set ignores duplicates, yet a re-added listener is still called above.
        listeners.add(listener)
    }

    fun removeListener(listener: OnContextAvailableListener) {
        listeners.remove(listener)
    }

    fun attachContext(context: Context) {
        this.context = context

        listeners
            .forEach { it.onContextAvailable(context) }
    }

    fun detachContext() {
        context = null
    }
}
