/*
 * Holds one logging tag for constraint tracking, built once through WorkManager's
 * Logger.tagWithPrefix.
 */
package o

object ConstraintTrackerTag {
    @JvmStatic
    val tag: String = androidx.work.Logger.tagWithPrefix("ConstraintTracker")
}
