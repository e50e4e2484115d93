package o

import android.content.Context

/**
 * The passcode on this device, in the app lock's preferences: [loadByKey] stores a new one, [loadAll]
 * records the time of an unlock.
 */
class PasscodeStore(context: Context) : StatsSource {
    private val prefs = context.getSharedPreferences(SessionResource.PREFERENCES, Context.MODE_PRIVATE)

    fun passcode(): String? = prefs.getString(KEY_PASSCODE, null)

    fun remove() {
        prefs.edit().remove(KEY_PASSCODE).apply()
    }

    override suspend fun loadAll() {
        prefs.edit().putLong(KEY_UNLOCKED_AT, System.currentTimeMillis()).apply()
    }

    override suspend fun loadByKey(key: String) {
        prefs.edit().putString(KEY_PASSCODE, key).apply()
    }

    private companion object {
        // Where the app lock (SessionResource) looks for a passcode.
        const val KEY_PASSCODE = SessionResource.PASSCODE_KEY
        const val KEY_UNLOCKED_AT = "unlocked_at"
    }
}
