package common

import android.content.Context
import o.SessionResource

/** Whether the user has set an app passcode (stored where the app lock reads it). */
class PasscodeSettings(context: Context) {
    private val preferences = context.getSharedPreferences(SessionResource.PREFERENCES, Context.MODE_PRIVATE)

    fun isPasscodeEnabled(): Boolean = !preferences.getString(SessionResource.PASSCODE_KEY, null).isNullOrEmpty()
}
