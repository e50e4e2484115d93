/*
 * Attaches the connection to the activity's window on each resume and detaches it on each pause,
 * so an attachment lasts only while the activity is resumed. Equality, hash and text come only
 * from the connection, with an exact class check.
 */
package app

import android.app.Activity

class UserActionTrackingStrategyLegacy (
    val connection: BlockingServiceConnection
) : BaseLifecycleCallbacks(), UserActionTrackingStrategy {

    override val blockingConnection get() = connection

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        withCustomTab {
            // Attach runs after the superclass callback, only inside withCustomTab, and requires
            // its value to be a TrackingTarget.
            connection.attach(activity.window, activity, it as TrackingTarget)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        // Detach is not wrapped in withCustomTab, so it runs on every pause whether or not attach
        // ran on the matching resume.
        connection.detach(activity.window, activity)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserActionTrackingStrategyLegacy

        if (connection != other.connection) return false

        return true
    }

    override fun hashCode(): Int = connection.hashCode()

    override fun toString(): String = "UserActionTrackingStrategyLegacy($connection)"
}
