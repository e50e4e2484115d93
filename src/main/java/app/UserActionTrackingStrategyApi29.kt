/*
 * Attaches the blocking connection to an activity's window in the pre-create lifecycle callback,
 * before that activity's onCreate runs. The target comes from withCustomTab. Equality, hash and
 * text all come from the connection alone.
 */
package app

import android.app.Activity
import android.os.Bundle

class UserActionTrackingStrategyApi29 (
    val connection: BlockingServiceConnection
):
    BaseLifecycleCallbacks(), UserActionTrackingStrategy {

    override val blockingConnection get() = connection

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The value passed to the lambda must be a TrackingTarget, or the cast throws
        // ClassCastException.
        withCustomTab {
            connection.attach(activity.window, activity, it as TrackingTarget)
        }
        super.onActivityPreCreated(activity, savedInstanceState)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check needs an exact class match, so a Legacy strategy holding the same connection
        // never equals this one.
        if (javaClass != other?.javaClass) return false

        other as UserActionTrackingStrategyApi29

        if (connection != other.connection) return false

        return true
    }

    override fun hashCode(): Int = connection.hashCode()

    override fun toString(): String = "UserActionTrackingStrategyApi29($connection)"
}
