package o

import android.content.Context

/**
 * The passcode on this device, in the app's preferences: [loadByKey] stores a new one, [loadAll]
 * records the time of an unlock.
 */
class PasscodeStore(context: Context) : StatsSource {
    private val prefs = context.getSharedPreferences("passcode", Context.MODE_PRIVATE)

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
        const val KEY_PASSCODE = "key_passcode"
        const val KEY_UNLOCKED_AT = "unlocked_at"
    }
}
