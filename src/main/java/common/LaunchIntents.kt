package common

import android.content.Intent

/**
 * Hands the launch on: the intent the app was started with and the scheme its deep links use
 * (the package name).
 */
object LaunchIntents {
    fun resolve(intent: Intent, packageName: String, onResolved: (Intent, String) -> Unit) {
        onResolved(intent, packageName)
    }
}
