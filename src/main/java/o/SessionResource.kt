package o

import android.content.Context

/**
 * The app lock: once the app has been in the background, a screen that checks authentication asks
 * for the passcode, if the user has set one (stored under [PASSCODE_KEY] in [PREFERENCES]).
 */
class SessionResource(context: Context) : LifecycleTask, FlagChecker {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private var locked = false

    override fun start() = Unit

    override fun stop() {
        locked = !preferences.getString(PASSCODE_KEY, null).isNullOrEmpty()
    }

    override fun check(flag: Boolean): Boolean {
        if (!flag || !locked) return false
        locked = false
        return true
    }

    companion object {
        const val PREFERENCES = "app_lock"
        const val PASSCODE_KEY = "passcode"
    }
}
