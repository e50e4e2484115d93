package o

import android.content.Context

/** Where the push registration keeps its state on the device: the device token, the last hint and whether the backend has it. */
class Storage(context: Context) {
    private val prefs = context.getSharedPreferences("device_registration", Context.MODE_PRIVATE)

    fun getStoredToken(): String = prefs.getString("token", "").orEmpty()

    fun saveToken(token: String) = prefs.edit().putString("token", token).apply()

    fun setHint(hint: String?) = prefs.edit().putString("hint", hint).apply()

    fun setDirty(registered: Boolean) = prefs.edit().putBoolean("registered", registered).apply()

    /** The device token once the backend has registered it. */
    fun getDeviceToken(): String? = getStoredToken().takeIf { prefs.getBoolean("registered", false) }

    fun clear() = prefs.edit().clear().apply()
}
