/*
 * Writes debug lines to the Android log under the tag App.
 */
package app

import android.util.Log

/** The app's debug log. */
object AppLogger {
    fun debug(message: String) {
        Log.d("App", message)
    }

    fun log(message: () -> String) {
        Log.d("App", message())
    }
}
