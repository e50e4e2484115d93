package o

import android.content.SharedPreferences

/**
 * Switches the app reads at run time; "webPaymentMethods" makes adding a card use the hosted page,
 * "ignoreXopState" shows every store open and taking orders.
 */
class AppSettings(private val preferences: SharedPreferences) {
    fun isAddCardWebEnabled(): Boolean = preferences.getBoolean("webPaymentMethods", false)

    fun isIgnoreXopState(): Boolean = preferences.getBoolean("ignoreXopState", false)
}
