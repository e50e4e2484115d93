/*
 * Keeps the passcode attempts left under one preferences key. reset removes the key, so count
 * reads MAX_ATTEMPTS again until set writes a value.
 */
package o

import android.content.Context

/** [PasscodeAttempts] kept in the app's preferences, so the count survives a restart. */
class DefaultPasscodeAttempts(context: Context) : PasscodeAttempts {
    private val prefs = context.getSharedPreferences(SessionResource.PREFERENCES, Context.MODE_PRIVATE)

    override suspend fun reset() {
        // apply changes memory at once and writes to disk in the background.
        prefs.edit().remove(KEY).apply()
    }

    override suspend fun set(value: Int) {
        prefs.edit().putInt(KEY, value).apply()
    }

    override suspend fun count(): Int = prefs.getInt(KEY, MAX_ATTEMPTS)

    companion object {
        const val MAX_ATTEMPTS = 5
        private const val KEY = "attempts_left"
    }
}
