/*
 * Pairs an activity name with its package name as read-only strings.
 */
package o

class ActivityName(
    val activityName: String,
    val activityPackageName: String
)
