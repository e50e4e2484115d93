package o

import android.content.ComponentName
import android.net.Uri

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

import java.util.concurrent.locks.ReentrantLock

/**
 * Holds one Custom Tabs client and a lazily created session in shared companion state, guarded by
 * one lock. When the service connects, the client is warmed up and stored, and a session is
 * created. takeSession hands the session out and clears it, so the next launch creates a fresh
 * one.
 */
class ServiceBinder : CustomTabsServiceConnection() {
    companion object {
        private val lock = ReentrantLock()
        private var session: CustomTabsSession? = null
        private var client: CustomTabsClient? = null

        private fun connectIfNeeded() {
            lock.lock()
            // A session can only be created after a client has connected; until then this leaves
            // it null.
            if (session == null) {
                val currentClient = client
                if (currentClient != null) {
                    session = currentClient.newSession(null)
                }
            }
            lock.unlock()
        }

        @JvmStatic
        fun launchUri(uri: Uri) {
            connectIfNeeded()
            lock.lock()
            // With no connected client the session is still null, so the URL hint is skipped.
            session?.mayLaunchUrl(uri, null, null)
            lock.unlock()
        }

        @JvmStatic
        fun takeSession(): CustomTabsSession? {
            lock.lock()
            val oldSession = session
            session = null
            lock.unlock()
            return oldSession
        }
    }

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        client.warmup(0L)
        ServiceBinder.client = client
        connectIfNeeded()
    }

    override fun onServiceDisconnected(name: ComponentName) {}
}
