/*
 * Lazily creates one FirebaseAnalytics instance from the default FirebaseApp context and caches it
 * for later calls.
 */
@file:JvmName("FirebaseAnalyticsHolder")

package o

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics

private val lock = Any()

@Volatile
private var instance: FirebaseAnalytics? = null

internal fun getInstance(firebase: Firebase): FirebaseAnalytics {
    if (instance == null) {
        synchronized(lock) {
            // Checked again under the lock so two threads that pass the first check still create
            // only one instance.
            if (instance == null) {
                instance = FirebaseAnalytics.getInstance(
                    com.google.firebase.FirebaseApp.getInstance().applicationContext
                )
            }
        }
    }
    return instance!!
}
