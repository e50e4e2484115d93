package common

import android.app.Activity

/** The welcome screen's close button: leaves the welcome screen. */
class WelcomeExitHandler {
    fun exit(activity: Activity) {
        activity.finish()
    }
}
