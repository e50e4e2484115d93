package util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Simplifies registering a broadcast subscriber.
 */
abstract class RegistrationAwareReceiver : BroadcastReceiver() {

    // Tracks whether the receiver is registered so it is unregistered at most once.
    private val registered = AtomicBoolean(false)

    fun register(context: Context, filter: IntentFilter): Intent? {
        val intent = context.registerReceiver(this, filter)
        // Set only after registerReceiver returns, so a failed registration leaves unregister as a
        // no-op.
        registered.set(true)
        return intent
    }

    fun unregister(context: Context) {
        // Repeated or concurrent calls unregister only once; calling before register does nothing.
        if (registered.compareAndSet(true, false)) {
            context.unregisterReceiver(this)
        }
    }
}
